/*
 * Callback that ignores its event and calls the listener with null, but only while the fragment's
 * full-video button widget has not attached yet.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambdaOnAttached implements Function1<Object, Unit> {
    public final PortraitAudienceInteractionFragment fragment;
    public final MessageListener listener;

    public CallbackLambdaOnAttached(PortraitAudienceInteractionFragment portraitAudienceInteractionFragment, MessageListener messageListener) {
        this.fragment = portraitAudienceInteractionFragment;
        this.listener = messageListener;
    }

    @Override
    public final Unit invoke(Object event) {
        // The attached flag is read each time an event arrives, not when the callback is built.
        if (!fragment.fullVideoButtonWidget.hasAttached) {
            listener.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
