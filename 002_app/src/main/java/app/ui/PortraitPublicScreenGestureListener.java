/*
 * Gesture listener for the portrait public screen. A double tap sends a like analytics event, then
 * falls through to the base listener. A single tap can close the input dialog: the keyboard
 * setting must allow blank taps to close it for the current scene, and the input must be visible.
 * If so, it posts DismissInputDialogEvent on the widget's data channel and consumes the tap.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.live.publicscreen.impl.widget.PortraitPublicScreenWidget;
import com.bytedance.android.livesdk.dataChannel.DismissInputDialogEvent;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenClickCloseKeyboardSetting;

public final class PortraitPublicScreenGestureListener extends BaseGestureListener {

    public final PortraitPublicScreenWidget widget;

    public PortraitPublicScreenGestureListener(PortraitPublicScreenWidget portraitPublicScreenWidget) {
        this.widget = portraitPublicScreenWidget;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // The event is built, given the common parameters, given its action parameter and only
        // then reported, so every step must come before report().
        EventBuilder event = EventFactory.create("livesdk_live_like_long_press");
        event.appendCommonParams();
        event.param("like", "action_type");
        event.report();
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        LivePublicScreenClickCloseKeyboardSetting livePublicScreenClickCloseKeyboard = LivePublicScreenClickCloseKeyboardSetting.INSTANCE;
        boolean z;
        z = false;
        // Both conditions must hold, so a tap with the input hidden never posts a dismiss event.
        if (livePublicScreenClickCloseKeyboard.blankCanCloseKeyboard(DataChannelUtils.getSceneParam(widget.dataChannel))
                && widget.inputVisible) {
            widget.dataChannel.post(DismissInputDialogEvent.class);
            z = true;
        }
        // Returning true consumes the tap, so the base onSingleTapUp is skipped once the dialog
        // has been dismissed.
        if (z) {
            return true;
        }
        return super.onSingleTapUp(motionEvent);
    }
}
