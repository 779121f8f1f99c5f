/*
 * Applies the paid-event status to FullVideoButtonWidget. The button is hidden during PREVIEW or
 * MASK and shown after PAY_SUCCESS or during NORMAL when shouldShow allows it.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullVideoButtonVisibilityListener implements Function1 {
    public final FullVideoButtonWidget widget;

    public FullVideoButtonVisibilityListener(FullVideoButtonWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object status) {
        FullVideoButtonWidget button = widget;
        button.getClass();

        if (status == PaidEventStatus.PREVIEW || status == PaidEventStatus.MASK) {
            button.hide();
        } else if ((status == PaidEventStatus.PAY_SUCCESS || status == PaidEventStatus.NORMAL)
                && button.shouldShow()) {
            button.show();
        }
        return Unit.INSTANCE;
    }
}
