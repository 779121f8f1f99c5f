/*
 * Adapts a one-argument callback to MiddleTouchWidget.updateChannel, binding the widget, channel
 * and animation flag at construction and taking the int value at call time.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 invoked with an int; calls updateChannel(channel, null, value, animated)
 * on the widget and returns Unit.
 */
public final class MiddleTouchWidgetUpdateLambda extends LambdaBase implements Function1 {
    public final MiddleTouchWidget widget;
    public final ExpandChannel expandChannel;
    public final boolean animated;

    public MiddleTouchWidgetUpdateLambda(MiddleTouchWidget middleTouchWidget, ExpandChannel expandChannel, boolean z) {
        super(1);
        this.widget = middleTouchWidget;
        this.expandChannel = expandChannel;
        this.animated = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Number, not Integer, so any numeric box is accepted, and a
        // Double 2.7 becomes 2. A non-Number argument throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        // The second argument to updateChannel is null on every call.
        this.widget.updateChannel(this.expandChannel, null, intValue, this.animated);
        return Unit.INSTANCE;
    }
}
