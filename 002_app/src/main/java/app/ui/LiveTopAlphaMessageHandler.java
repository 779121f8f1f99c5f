/*
 * One-argument callback that casts its argument to a privilege dynamic effect message, passes it
 * to the widget's onPrivilegeEffectMessage and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.android.livesdk.topeffect.LiveTopAlphaVideoWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveTopAlphaMessageHandler extends LambdaBase implements Function1 {
    public final LiveTopAlphaVideoWidget widget;

    public LiveTopAlphaMessageHandler(LiveTopAlphaVideoWidget liveTopAlphaVideoWidget) {
        super(1);
        this.widget = liveTopAlphaVideoWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other non-null type fails here with a ClassCastException.
        this.widget.onPrivilegeEffectMessage((PrivilegeDynamicEffectMessage) obj);
        return Unit.INSTANCE;
    }
}
