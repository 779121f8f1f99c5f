/*
 * Shows or hides the tab page's header view as the app bar moves. Fully expanded (offset 0) shows
 * it, fully collapsed hides it, and any offset in between shows it again. A null header view is
 * skipped in every branch.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.music.mymusic.tab.TabPageAssem;

public final class AppBarOffsetListener2 implements ItemActionListener {
    public final TabPageAssem tabPage;

    public final void onOffsetChanged(AppBarLayoutHost appBarLayout, int verticalOffset) {
        int appBarLayoutHeight = appBarLayout.getTotalScrollRange();
        if (verticalOffset == 0) {
            View view = tabPage.headerView;
            if (view != null) {
                ViewVisibility3.show(view);
                return;
            }
            return;
        }
        // The absolute value is compared, so negative offsets count too. With a scroll range of
        // 200, an offset of -200 or -250 hides the header, while -120 falls through and shows it.
        if (Math.abs((double) verticalOffset) >= appBarLayoutHeight) {
            View view = tabPage.headerView;
            if (view != null) {
                ViewVisibility3.hide(view);
                return;
            }
            return;
        }
        View view = tabPage.headerView;
        if (view != null) {
            ViewVisibility3.show(view);
        }
    }

    public AppBarOffsetListener2(TabPageAssem tabPage) {
        this.tabPage = tabPage;
    }
}
