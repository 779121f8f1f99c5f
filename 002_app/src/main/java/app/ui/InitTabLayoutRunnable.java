/*
 * Task that refreshes the fragment's tab layout, passing true for both flags, inside matching
 * trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.FriendsTabContainerFragment;

public final class InitTabLayoutRunnable implements Runnable {
    public final FriendsTabContainerFragment fragment;
    public final TabLayout tabLayout;

    @Override
    public void run() {
        TraceLogger.begin("FriendsTabContainerFragment@e370.initTabLayout$1$1");
        try {
            fragment.updateTabLayout(tabLayout, true, true);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FriendsTabContainerFragment@e370.initTabLayout$1$1");
    }

    public InitTabLayoutRunnable(FriendsTabContainerFragment fragment, TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }
}
