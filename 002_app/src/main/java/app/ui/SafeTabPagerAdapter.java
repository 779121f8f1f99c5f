/*
 * Pager adapter over a possibly null page list that never indexes past the end. With no pages it
 * reports zero and hands out a blank Fragment. Positions at or past the size are clamped to the
 * last page.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SafeTabPagerAdapter extends BasePagerAdapter {
  public final List<PageHolder2> pages;

  public SafeTabPagerAdapter(FragmentManager fragmentManager, List list) {
    super(fragmentManager, 0);
    this.pages = list;
  }

  @Override
  public int getCount() {
    List<PageHolder2> list = this.pages;
    if (list == null || list.isEmpty()) {
      return 0;
    } else {
      return this.pages.size();
    }
  }

  @Override
  public Fragment getItem(int i) {
    List<PageHolder2> list = this.pages;
    if (list == null || list.isEmpty()) {
      return new Fragment();
    } else if (i >= this.pages.size()) {
      // Out-of-range positions fall back to the last page.
      List<PageHolder2> lastList = this.pages;
      // For example, with three pages a request for position 5 returns the fragment at index 2;
      // negative positions are not clamped.
      return ListProtector.get(lastList, lastList.size() - 1).getFragment();
    } else {
      return ListProtector.get(this.pages, i).getFragment();
    }
  }
}
