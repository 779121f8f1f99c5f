/*
 * Wraps two two-argument callbacks that forward a captured position, payload and effect message to
 * a captured receiver. The receiver is either a GiftSender handling a GiftMessage or a
 * StickerGiftPreDownloader handling a FlowRequest. Both bodies ignore the two arguments passed to
 * invoke() and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.EffectMessage;
import app.ui.FlowRequest;
import app.ui.GiftSender;
import app.ui.LambdaBase;
import app.ui.StickerGiftPreDownloader;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS55S0301000_39_I1 extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int type;
    public Object receiver;
    public int position;
    public Object payload;
    public Object effect;

    /**
     * Both constructors take position first and the body selector last. A receiver or payload of a
     * type other than what the selected body expects fails with ClassCastException on invoke().
     */
    public AwS55S0301000_39_I1(int i, GiftSender giftSender, GiftMessage giftMessage, EffectMessage effectMessage, int i2) {
        super(2);
        this.type = i2;
        this.receiver = giftSender;
        this.position = i;
        this.payload = giftMessage;
        this.effect = effectMessage;
    }

    public AwS55S0301000_39_I1(int i, StickerGiftPreDownloader stickerGiftPreDownloader, FlowRequest flowRequest, EffectMessage effectMessage, int i2) {
        super(2);
        this.type = i2;
        this.receiver = stickerGiftPreDownloader;
        this.position = i;
        this.payload = flowRequest;
        this.effect = effectMessage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch(this.type) {
            case 0: return dispatchGiftMessage(this, obj, obj2);
            case 1: return dispatchFlowRequest(this, obj, obj2);
            default: return null;
        }
    }

    public static final Object dispatchGiftMessage(AwS55S0301000_39_I1 lambda, Object obj, Object obj2) {
        ((GiftSender) lambda.receiver).handleGiftMessage(lambda.position, (GiftMessage) lambda.payload, (EffectMessage) lambda.effect);
        return Unit.INSTANCE;
    }

    public static final Object dispatchFlowRequest(AwS55S0301000_39_I1 lambda, Object obj, Object obj2) {
        ((StickerGiftPreDownloader) lambda.receiver).handleFlowRequest(lambda.position, (FlowRequest) lambda.payload, (EffectMessage) lambda.effect);
        return Unit.INSTANCE;
    }
}
