/*
 * Maps each paid-event status onto the V2 full-video button. PREVIEW and MASK hide it. PAY_SUCCESS
 * and NORMAL show it, but only when the widget's shouldShow agrees.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullVideoButtonVisibilityHandler extends LambdaBase implements Function1 {
    public final FullVideoButtonWidgetV2 widget;

    public FullVideoButtonVisibilityHandler(FullVideoButtonWidgetV2 widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object status) {
        if (status == PaidEventStatus.PREVIEW || status == PaidEventStatus.MASK) {
            widget.hide();
        } else if ((status == PaidEventStatus.PAY_SUCCESS || status == PaidEventStatus.NORMAL) && widget.shouldShow()) {
            widget.show();
        }
        return Unit.INSTANCE;
    }
}
