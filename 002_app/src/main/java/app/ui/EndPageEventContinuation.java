/*
 * Resumes after the end page's event lookup and decides which end-page mode to show. It builds
 * EndPageFlags from three inputs: whether the result is a LiveEventModule, whether a scheduled
 * live time exists with the countdown setting on, and the UI delegate's multi-guest answer. It
 * logs the three flags, then posts UI work to the fragment's root view.
 */
package app.ui;

import app.lambdas.PairRunnable;
import app.lambdas.TripleRunnable;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSetting;

import kotlin.coroutines.CoroutineContext;

public final class EndPageEventContinuation implements Continuation<LiveEventModule> {
    public final LiveNewAudienceEndFragmentV2 fragment;

    public EndPageEventContinuation(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final CoroutineContext getContext() {
        return CoroutineContexts.DEFAULT;
    }

    @Override
    public final void resumeWith(Object result) {
        LiveNewAudienceEndFragmentV2 endFragment = this.fragment;
        boolean isMultiGuest = endFragment.getUiDelegate().isMultiGuest();
        boolean settingEnabled = ServiceRegistry.getService(IHostSetting.class).isEndPageCountdownEnabled();
        // Any non-module result, including null or a failure value, counts as no event.
        boolean hasEvent = result instanceof LiveEventModule;
        EndPageFlags flags;
        if (hasEvent) {
            flags = new EndPageFlags(Boolean.TRUE, Boolean.FALSE, isMultiGuest);
        } else if (endFragment.scheduledLiveTime >= 0L && settingEnabled) {
            flags = new EndPageFlags(Boolean.FALSE, Boolean.TRUE, isMultiGuest);
        } else {
            flags = new EndPageFlags(Boolean.FALSE, Boolean.FALSE, isMultiGuest);
        }
        LiveLogger.info("LiveNewAudienceEndFragmentV2",
                StringBuilderPool.release(StringBuilderPool.obtain().append(flags.eventFlag).append(",")
                        .append(flags.secondFlag).append(",").append(flags.thirdFlag)));
        if (hasEvent) {
            LiveEventModule module = (LiveEventModule) result;
            // Binds the event, with the viewer and room-owner ids as strings, before posting, so
            // the binding already exists when the posted task runs.
            this.fragment.eventHelper.bindEvent(String.valueOf(UserService.getInstance().user().getCurrentUserId()),
                    String.valueOf(this.fragment.room.getOwner().getId()), false, module, this.fragment);
            ViewUtils.post(this.fragment.rootView, new TripleRunnable(module, flags, this, 1));
            return;
        }
        // Both tasks run later through the root view; the event branch returns early, so exactly
        // one task is posted per resume.
        ViewUtils.post(this.fragment.rootView, new PairRunnable(flags, this, 10));
    }
}
