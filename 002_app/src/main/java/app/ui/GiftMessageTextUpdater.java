/*
 * Callback that copies a room message's content into the gift message holder's default text view.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.model.message.RoomMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftMessageTextUpdater extends LambdaBase implements Function1 {
    public final GiftMessageHolder giftMessage;

    public GiftMessageTextUpdater(GiftMessageHolder giftMessageHolder) {
        this.giftMessage = giftMessageHolder;
        // Arity 1 matches the single argument that invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RoomMessage roomMessage = (RoomMessage) obj;
        // Null or empty content leaves whatever text is already shown untouched.
        if (!TextUtils.isEmpty(roomMessage.content)) {
            this.giftMessage.getDefaultGiftMessageFromXml().setText(roomMessage.content);
        }
        return Unit.INSTANCE;
    }
}
