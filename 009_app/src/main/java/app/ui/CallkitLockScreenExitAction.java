/*
 * Runs when the lock-screen call activity is left: it tries to move the shared floating overlay
 * into the current foreground activity, hides it otherwise, and then always finishes the lock
 * screen without a transition. A host is accepted only if it resolves to an Activity that is not
 * the lock screen itself and is neither finishing nor destroyed. On success FloatButtonSnapManager
 * is bound to that host, its page type is reposted, and both isEntering and pendingFadeIn are
 * cleared; on failure the overlay's animation is cancelled, its alpha is set to 0 and
 * pendingFadeIn is set.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallkitLockScreenExitAction extends LambdaBase implements Function0<Unit> {

    public final CallkitLockScreenActivity activity;

    public CallkitLockScreenExitAction(CallkitLockScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FloatButtonSnapManager snapManager = FloatButtonSnapManager.INSTANCE;
        CallkitLockScreenActivity lockScreen = this.activity;
        snapManager.getClass();

        ViewGroup overlayRootView = FloatButtonSnapManager.rootView;
        if (overlayRootView != null) {
            ActivityHolder holder = ActivityTracker.currentHolder();
            Activity topActivity = holder != null ? holder.getActivity() : null;

            // ContextUtils.resolveActivity turns the tracked holder's activity into the Activity
            // whose content view is used, and a missing holder leaves this null.
            Activity realActivity = topActivity != null ? ContextUtils.resolveActivity(topActivity) : null;

            if (realActivity != null && realActivity != lockScreen && !realActivity.isFinishing() && !realActivity.isDestroyed()) {
                ViewGroup contentView = realActivity.findViewById(android.R.id.content);
                if (contentView != null) {
                    ViewParent currentParent = overlayRootView.getParent();
                    if (currentParent instanceof ViewGroup currentParentGroup) {
                        if (currentParentGroup != contentView) {
                            if (currentParentGroup != null) {
                                ViewUtils.removeFromParent(overlayRootView, currentParentGroup);
                            }
                            contentView.addView(overlayRootView);
                        }
                    } else {
                        contentView.addView(overlayRootView);
                    }

                    FloatButtonSnapManager.setActivity(realActivity);
                    FloatButtonSnapManager.activityHelper.bind(realActivity);
                    CallRoomStatus currentStatus = snapManager.getPageType();
                    if (currentStatus != CallRoomStatus.NONE) {
                        // The page type is posted rather than applied inline, so it is reapplied
                        // on a later pass of the overlay's message queue, after the re-parenting
                        // above.
                        HandlerHook.viewPost(overlayRootView, new CallRoomDelayedAction(currentStatus));
                    }
                    FloatButtonSnapManager.isEntering = false;
                    FloatButtonSnapManager.pendingFadeIn = false;
                } else {
                    // Host activity has no content view, hide the overlay
                    overlayRootView.animate().cancel();
                    ViewUtils.setViewAlpha(0.0f, overlayRootView);
                    FloatButtonSnapManager.pendingFadeIn = true;
                }
            } else {
                // No valid host activity, hide the overlay
                overlayRootView.animate().cancel();
                ViewUtils.setViewAlpha(0.0f, overlayRootView);
                FloatButtonSnapManager.pendingFadeIn = true;
            }
        }

        ((AssemActivityBase) this.activity).finish();

        Activity lockScreenActivity = this.activity;
        try {
            // Any failure while applying the exit transition is swallowed so that the
            // zero-animation override below still runs.
            ActivityHelper2.applyExitTransition(lockScreenActivity);
        } catch (Throwable ignored) {}
        lockScreenActivity.overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }
}
