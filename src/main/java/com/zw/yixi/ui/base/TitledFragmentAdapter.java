/*
 * FragmentPagerAdapter over parallel fragment and title lists that addFragment fills; pages are
 * indexed in the order they were added.
 */
package com.zw.yixi.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<CharSequence> titles = new ArrayList<>();

  public TitledFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  public void addFragment(Fragment fragment, CharSequence title) {
    fragments.add(fragment);
    titles.add(title);
  }

  public String makeFragmentTag(int i, long id) {
    // Uses the same tag format that FragmentPagerAdapter gives the fragments it adds, with i as
    // the pager's view id and id as the item id, which is the position by default. For example,
    // (5, 1) gives android:switcher:5:1, which can be passed to findFragmentByTag.
    return "android:switcher:" + i + ":" + id;
  }
}
