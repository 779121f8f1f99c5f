/*
 * Task that refreshes the fragment's tab layout with the first flag true and the second false.
 * InitTabLayoutRunnable passes true for both. The call sits inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.FriendsTabContainerFragment;

public final class ModifyTabLayoutRunnable implements Runnable {
    public final FriendsTabContainerFragment fragment;
    public final TabLayout tabLayout;

    @Override
    public void run() {
        TraceLogger.begin("FriendsTabContainerFragment@e370.modifyTabLayout$1$1");
        try {
            FriendsTabContainerFragment tabFragment = fragment;
            TabLayout tabTarget = tabLayout;
            String pageId = FriendsTabContainerFragment._pnsPageId;
            tabFragment.updateTabLayout(tabTarget, true, false);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FriendsTabContainerFragment@e370.modifyTabLayout$1$1");
    }

    public ModifyTabLayoutRunnable(FriendsTabContainerFragment fragment, TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }
}
