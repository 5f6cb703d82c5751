/*
 * ViewPager adapter that adds and removes fragments from a fixed list. It saves each removed
 * fragment's state so the fragment is rebuilt with that state when its page comes back. fragments,
 * titles and tags are parallel lists indexed by page. savedStates and instantiatedFragments are
 * also indexed by page and are padded with nulls as needed. instantiateItem and destroyItem queue
 * their work on one shared transaction, which finishUpdate commits. saveState and restoreState
 * carry both lists across recreation.
 */
package com.zw.yixi.ui.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 保存Fragment状态的PagerAdapter，每页带标题与tag
 */
public class CachingFragmentPagerAdapter extends PagerAdapter {

  private final FragmentManager fragmentManager;
  /**
   * Open from the first instantiateItem or destroyItem of an update until finishUpdate, and null
   * otherwise.
   */
  private FragmentTransaction transaction = null;
  private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
  private ArrayList<Fragment> instantiatedFragments = new ArrayList<>();
  /**
   * The page currently shown. When it changes, setPrimaryItem flips the menu and user-visible
   * hints, which is what triggers LazyFragment loading.
   */
  private Fragment currentPrimary = null;

  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<CharSequence> titles = new ArrayList<>();
  private ArrayList<String> tags = new ArrayList<>();

  public CachingFragmentPagerAdapter(FragmentManager fm) {
    fragmentManager = fm;
  }

  @Override public void startUpdate(ViewGroup container) {
    // A container id is required because fragments are added into the container by id.
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException(
          "ViewPager with adapter " + this + " requires a view id");
    }
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    // If we already have this item instantiated, there is nothing
    // to do.  This can happen when we are restoring the entire pager
    // from its saved state, where the fragment manager has already
    // taken care of restoring the fragments we previously had instantiated.
    if (instantiatedFragments.size() > position) {
      Fragment f = instantiatedFragments.get(position);
      if (f != null) {
        return f;
      }
    }

    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }

    Fragment fragment = getFragment(position);
    // Applies any state that destroyItem saved for this page before the fragment is added.
    if (savedStates.size() > position) {
      Fragment.SavedState fss = savedStates.get(position);
      if (fss != null) {
        fragment.setInitialSavedState(fss);
      }
    }

    // Pads with nulls so that set(position) works; for example, size 1 and position 3 adds three
    // nulls, giving size 4.
    while (instantiatedFragments.size() <= position) {
      instantiatedFragments.add(null);
    }
    // New pages start hidden; setPrimaryItem turns visibility on for the current page.
    fragment.setMenuVisibility(false);
    fragment.setUserVisibleHint(false);
    instantiatedFragments.set(position, fragment);
    transaction.add(container.getId(), fragment, tags.get(position));

    return fragment;
  }

  /**
   * 返回对应position的Fragment
   */
  public Fragment getFragment(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  /**
   * 注意，不要添加重复tag的Fragment
   */
  public void addFragment(Fragment fragment, CharSequence title, String tag) {
    fragments.add(fragment);
    titles.add(title);
    tags.add(tag);
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;

    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    while (savedStates.size() <= position) {
      savedStates.add(null);
    }
    // Only an added fragment has state to save. Otherwise the slot is cleared so that no stale
    // state is applied later.
    savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
    instantiatedFragments.set(position, null);

    transaction.remove(fragment);
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != currentPrimary) {
      if (currentPrimary != null) {
        currentPrimary.setMenuVisibility(false);
        currentPrimary.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentPrimary = fragment;
    }
  }

  @Override public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // Commits synchronously and tolerates an already-saved activity state. The transaction is
      // reset so the next update opens a new one.
      transaction.commitNowAllowingStateLoss();
      transaction = null;
    }
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override public Parcelable saveState() {
    Bundle state = null;
    if (savedStates.size() > 0) {
      state = new Bundle();
      Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
      savedStates.toArray(fss);
      state.putParcelableArray("states", fss);
    }
    for (int i = 0; i < instantiatedFragments.size(); i++) {
      Fragment f = instantiatedFragments.get(i);
      if (f != null && f.isAdded()) {
        if (state == null) {
          state = new Bundle();
        }
        // Each live fragment is stored under f plus its page index, for example page 2 under f2,
        // so that restoreState can parse the index back.
        String key = "f" + i;
        fragmentManager.putFragment(state, key, f);
      }
    }
    return state;
  }

  @Override public void restoreState(Parcelable state, ClassLoader loader) {
    if (state != null) {
      Bundle bundle = (Bundle) state;
      bundle.setClassLoader(loader);
      Parcelable[] fss = bundle.getParcelableArray("states");
      savedStates.clear();
      instantiatedFragments.clear();
      if (fss != null) {
        for (Parcelable parcelable : fss) {
          savedStates.add((Fragment.SavedState) parcelable);
        }
      }
      Iterable<String> keys = bundle.keySet();
      for (String key : keys) {
        if (key.startsWith("f")) {
          // The index comes from the key, so f2 restores page 2; the list is padded with nulls to
          // reach that index.
          int index = Integer.parseInt(key.substring(1));
          Fragment f = fragmentManager.getFragment(bundle, key);
          if (f != null) {
            while (instantiatedFragments.size() <= index) {
              instantiatedFragments.add(null);
            }
            // Restored pages stay hidden until setPrimaryItem marks the current one.
            f.setMenuVisibility(false);
            instantiatedFragments.set(index, f);
          }
        }
      }
    }
  }
}
