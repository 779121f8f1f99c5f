/*
 * Wraps a single applyChannel call on a MiddleTouchWidget as a no-argument function, binding the
 * widget and channel at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke() calls applyChannel(expandChannel) on the widget and returns Unit.
 */
public final class MiddleTouchWidgetCallbackLambda extends LambdaBase implements Function0 {
    public final MiddleTouchWidget widget;
    public final ExpandChannel expandChannel;

    public MiddleTouchWidgetCallbackLambda(MiddleTouchWidget middleTouchWidget, ExpandChannel expandChannel) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.widget = middleTouchWidget;
        this.expandChannel = expandChannel;
    }

    @Override
    public final Object invoke() {
        // Any result of applyChannel is dropped; callers get Unit.
        this.widget.applyChannel(this.expandChannel);
        return Unit.INSTANCE;
    }
}
