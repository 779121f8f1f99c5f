/*
 * Expands the widget with a channel, then posts a follow-up runnable on a shared handler. The
 * delay comes from LiveMainFrameworkExpandShowSetting, and the widget serves as the post token.
 */
package app.ui;

import Y.ARunnableS63S0200000_12_I1;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandShowSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandShowAction extends LambdaBase implements Function0 {
    public final ExpandChannel $channel;
    public final MiddleTouchWidget this$0;

    public ExpandShowAction(MiddleTouchWidget $receiver, ExpandChannel channel) {
        super(0);
        this.this$0 = $receiver;
        this.$channel = channel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MiddleTouchWidget middleTouchWidget = this.this$0;
        // The expansion happens at once; only the follow-up runnable is delayed.
        middleTouchWidget.expandWith(this.$channel);
        // The widget is passed as the token, and the delay is read from the setting each time
        // invoke runs.
        HandlerUtils.postDelayed(HandlerProvider.getHandler(), new ARunnableS63S0200000_12_I1(middleTouchWidget, this.$channel, 4), middleTouchWidget, LiveMainFrameworkExpandShowSetting.INSTANCE.value());
        return Unit.INSTANCE;
    }
}
