/*
 * Connects a pager's loading events to its load animation. onLoadStarted shows the animation when
 * the pager permits it and it is not already showing, and queues a one-time show event on the
 * tracker's executor. onLoadEnded hides it, unless the pager honors fragment state and its
 * fragment is not resumed. onAnimationCancel stops the just-watched icon's animation. The pager's
 * loadAnimationShowing flag keeps show and hide calls paired.
 */
package app.ui;

import app.runnables.StringArgsRunnable;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2;

public final class UserAwemePageListener implements LoadAnimationListener {
    public final UserAwemePagerAssemV2 pagerAssem;

    public UserAwemePageListener(UserAwemePagerAssemV2 userAwemePagerAssemV2) {
        this.pagerAssem = userAwemePagerAssemV2;
    }

    @Override
    public final void onLoadStarted(boolean z) {
        if (this.pagerAssem.canShowLoadAnimation()) {
            UserAwemePagerAssemV2 userAwemePagerAssemV2 = this.pagerAssem;
            // loadAnimationRequested is set even when the animation is already showing.
            userAwemePagerAssemV2.loadAnimationRequested = true;
            if (!userAwemePagerAssemV2.loadAnimationShowing) {
                userAwemePagerAssemV2.loadAnimationShowing = true;
                userAwemePagerAssemV2.showLoadAnimation(z);
                String userId = this.pagerAssem.getEventUserId();
                String enterFrom = this.pagerAssem.getEventEnterFrom();
                String previousPage = this.pagerAssem.getPreviousPage();
                if (previousPage == null) {
                    // A null previous page is sent as an empty string.
                    previousPage = "";
                }
                // The show event is reported only once
                if (!LoadAnimationEvents.reported) {
                    // The reported flag is static, so it is shared by every pager and the event is
                    // queued only once.
                    LoadAnimationEvents.reported = true;
                    // The event itself is built and logged later, on the tracker's executor.
                    EventTracker2.getExecutor().execute(new StringArgsRunnable(previousPage, userId, enterFrom, 2));
                }
            }
        }
    }

    @Override
    public final void onAnimationCancel() {
        JustWatchedView justWatchedView = this.pagerAssem.getJustWatchedView();
        justWatchedView.getJustWatchedIconFromXml().clearAnimation();
        justWatchedView.animating = false;
    }

    @Override
    public final void onLoadEnded() {
        UserAwemePagerAssemV2 pager = this.pagerAssem;
        // When fragment state is honored, a fragment that is not resumed keeps the animation
        // visible; a missing fragment does not block hiding.
        if (!pager.ignoreFragmentState) {
            Fragment fragment = FragmentUtils3.findFragment(pager);
            if (fragment != null && !fragment.isResumed()) {
                return;
            }
        }
        UserAwemePagerAssemV2 userAwemePagerAssemV2 = this.pagerAssem;
        if (userAwemePagerAssemV2.loadAnimationShowing) {
            userAwemePagerAssemV2.loadAnimationShowing = false;
            userAwemePagerAssemV2.hideLoadAnimation();
        }
    }
}
