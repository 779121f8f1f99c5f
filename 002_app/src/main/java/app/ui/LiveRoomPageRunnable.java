/*
 * Refreshes a live room fragment after its room list changes, and runs as a traced task. While the
 * hosting activity is alive, it re-sends the current page selection, reports the list change, runs
 * and clears any pending action, and opens an onboarding page when the session's rooms data asks
 * for one. Exceptions the filter marks as ignorable are swallowed.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

public final class LiveRoomPageRunnable implements Runnable {
    public final LiveRoomFragmentHolder owner;

    public LiveRoomPageRunnable(LiveRoomFragmentHolder liveRoomFragment) {
        this.owner = liveRoomFragment;
    }

    public final void notifyDataSetChanged() {
        // If the activity is missing or finishing, all of this work is skipped.
        if (this.owner.fragment.getActivity() != null && !this.owner.fragment.getActivity().isFinishing()) {
            if (this.owner.fragment.getCurrentFragment() != null) {
                LiveRoomFragment fragment = this.owner.fragment;
                RoomPageChangeListener listener = fragment.pageChangeListener;
                if (listener != null) {
                    // Firing onPageSelected again with the current index lets the listener react
                    // to the changed data without the user swiping.
                    listener.onPageSelected(fragment.viewPager.getCurrentItem());
                }
            }
            this.owner.fragment.onRoomListChanged();
            PendingAction pendingAction = this.owner.fragment.pendingAction;
            if (pendingAction != null) {
                pendingAction.run();
                // The pending action is cleared after it runs, so a later refresh does not run it
                // again.
                this.owner.fragment.pendingAction = null;
            }
            LiveSessionManager sessionManager = LiveSessionStore.instance;
            String openOnboardingPage = sessionManager.currentSession().mEnterRoomConfig.mRoomsData.openOnboardingPage;
            // Only the exact value "1" triggers onboarding. The flag is reset to "" before the
            // page opens, so later refreshes do not open it again unless the flag is set once
            // more.
            if (openOnboardingPage != null && "1".equals(openOnboardingPage)) {
                sessionManager.currentSession().mEnterRoomConfig.mRoomsData.openOnboardingPage = "";
                ServiceProvider.get(ISubscribeService.class).prepareOnboarding();
                OnboardingLauncher.open(this.owner.fragment.getContext(),
                        this.owner.fragment.getCurrentFragment().getEnterRoomInfo(), "", null);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveRoomFragment@108c.setup$4$notifyDataSetChanged$1");
        try {
            notifyDataSetChanged();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LiveRoomFragment@108c.setup$4$notifyDataSetChanged$1");
    }
}
