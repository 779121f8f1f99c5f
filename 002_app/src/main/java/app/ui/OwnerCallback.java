/*
 * Adapts ChannelHolder2 to a Kotlin one-argument function: invoke hands its argument, as a
 * GiftInfo, to the owner's onGiftInfo and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnerCallback extends LambdaBase implements Function1 {
    public final ChannelHolder2 owner;

    public OwnerCallback(final ChannelHolder2 u) {
        super(1);
        this.owner = u;
    }

    @Override
    public final Object invoke(final Object o) {
        // An argument of any other type throws ClassCastException before the owner is called.
        final GiftInfo giftInfo = (GiftInfo) o;
        owner.onGiftInfo(giftInfo);
        return Unit.INSTANCE;
    }
}
