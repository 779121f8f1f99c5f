/*
 * Moves the shared floating overlay into this activity's content view, brings it to the front,
 * reapplies any page type other than NONE and clears isEntering, then arranges for the call room
 * dialog fragment to be dismissed. If there is no overlay or no content view, the fragment is
 * dismissed at once and nothing else happens.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallRoomOverlayAttacher extends LambdaBase implements Function0<Unit> {

    public final Activity activity;
    public final CallRoomDialogFragment fragment;

    public CallRoomOverlayAttacher(HostActivity activity, CallRoomDialogFragment fragment) {
        super(0);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FloatButtonSnapManager snapManager = FloatButtonSnapManager.INSTANCE;
        Activity currentActivity = this.activity;
        CallRoomDialogDismisser dismisser = new CallRoomDialogDismisser(this.fragment);
        snapManager.getClass();

        ViewGroup overlayRootView = FloatButtonSnapManager.rootView;
        ViewGroup contentView = currentActivity.findViewById(android.R.id.content);

        if (overlayRootView == null || contentView == null) {
            dismisser.invoke();
            return Unit.INSTANCE;
        }

        // Move the overlay into this activity's content view
        ViewParent currentParent = overlayRootView.getParent();
        if (currentParent instanceof ViewGroup currentParentGroup) {
            // An overlay already inside this content view is left in place, and one under another
            // parent is detached first so that addView does not reject a view that already has a
            // parent.
            if (currentParentGroup != contentView) {
                if (currentParentGroup != null) {
                    ViewUtils.removeFromParent(overlayRootView, currentParentGroup);
                }
                contentView.addView(overlayRootView);
            }
        } else {
            contentView.addView(overlayRootView);
        }

        overlayRootView.bringToFront();
        CallRoomStatus currentStatus = snapManager.getPageType();
        if (currentStatus != CallRoomStatus.NONE) {
            snapManager.updatePageType(currentStatus, false);
        }

        FloatButtonSnapManager.isEntering = false;

        // The same DelayedDismissRunnable and its BooleanRef go to both a layout listener and a
        // 100 ms delayed post, so either the next layout or the timeout can drive the dismissal.
        BooleanRef layoutPosted = new BooleanRef();
        DelayedDismissRunnable delayedDismiss = new DelayedDismissRunnable(layoutPosted, dismisser);
        ViewPoster.addLayoutListener(overlayRootView, new ViewLayoutListener2(overlayRootView, overlayRootView, delayedDismiss));
        HandlerHook.viewPostDelay(overlayRootView, delayedDismiss, 100L);
        return Unit.INSTANCE;
    }
}
