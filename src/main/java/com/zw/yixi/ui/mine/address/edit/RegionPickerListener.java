/*
 * Applies a three-column picker selection to the address form. The three indexes pick a province,
 * one of its cities, and one of that city's areas from the fragment's lists. The chosen codes are
 * stored on the fragment and the three names appear in the region field.
 */
package com.zw.yixi.ui.mine.address.edit;

class RegionPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {

    final AddressEditFragment view;

    RegionPickerListener(AddressEditFragment view) {
        this.view = view;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        Province province = view.provinces.get(options1);
        // cities is indexed by province position and areas by province and then city position, so
        // those lists must be built in the same order as provinces.
        City city = view.cities.get(options1).get(options2);
        Area area = view.areas.get(options1).get(options2).get(options3);

        view.provinceCode = province.getCode();
        view.cityCode = city.getCode();
        // an empty area name stands for "no area"
        if ("".equals(area.getName())) {
            view.areaCode = 0;
        } else {
            view.areaCode = area.getCode();
        }
        // The names are joined with single spaces, e.g. province A, city B and area C show as "A B
        // C".
        view.regionText.setText(province.getName() + " " +
                city.getName() + " " + area.getName());
    }
}
