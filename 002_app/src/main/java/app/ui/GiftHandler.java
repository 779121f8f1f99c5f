/*
 * Contract for gift handlers: accept incoming gift messages, expose the playing effect and waiting
 * queue, react to effect events, and stop or release.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.jvm.functions.Function1;

public interface GiftHandler {
    void iterateQueue(Function1<? super EffectMessage, Boolean> function1);

    void onEffectEvent(Object obj, GiftMessageContext giftMessageContext, EffectMessage effectMessage);

    void handleGiftMessage(GiftMessage giftMessage, GiftMessageContext giftMessageContext, EffectMessage effectMessage);

    EffectMessage getCurrentGift();

    void stop();

    void release();
}
