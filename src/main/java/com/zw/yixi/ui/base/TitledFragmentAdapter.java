package com.zw.yixi.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.an;
import android.support.v4.app.ay;

import java.util.ArrayList;

public class TitledFragmentAdapter extends ay {

  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<CharSequence> titles = new ArrayList<>();

  public TitledFragmentAdapter(an fm) {
    super(fm);
  }

  @Override public Fragment a(int position) {
    return fragments.get(position);
  }

  @Override public int b() {
    return fragments.size();
  }

  @Override public CharSequence c(int position) {
    return titles.get(position);
  }

  public void addFragment(Fragment fragment, CharSequence title) {
    fragments.add(fragment);
    titles.add(title);
  }

  public String makeFragmentTag(int i, long id) {
    return "android:switcher:" + i + ":" + id;
  }
}
