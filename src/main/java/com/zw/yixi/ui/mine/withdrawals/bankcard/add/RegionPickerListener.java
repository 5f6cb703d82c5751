/*
 * Applies a three-level picker selection to the host fragment. The first index picks a province,
 * the second a city inside it and the third an area inside that city. Their codes and names are
 * then copied into the fragment's fields and its region button.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

class RegionPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    private final AddFragment host;

    RegionPickerListener(AddFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        host.regionSelected = true;

        // options1 indexes both the provinces list and the outer level of cities and areas, so the
        // three nested lists must line up by position.
        Province province = host.provinces.get(options1);
        City city = host.cities.get(options1).get(options2);
        Area area = host.areas.get(options1).get(options2).get(options3);

        host.provinceIndex = province.getCode();
        host.cityIndex = city.getCode();

        // An area with an empty name stands for "no area"
        if ("".equals(area.getName())) {
            // Area code 0 is recorded in that case, so province and city codes are still kept.
            host.areaIndex = 0;
        } else {
            host.areaIndex = area.getCode();
        }

        host.regionButton.setTitle(province.getName() + " " + city.getName() + " " + area.getName());
    }
}
