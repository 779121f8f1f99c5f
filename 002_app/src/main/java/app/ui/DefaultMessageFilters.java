/*
 * Supplies the default message filters, chat, gift, like, emoji and spam, passed in that order to
 * _02r0.LJ, whose result is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultMessageFilters extends LambdaBase implements Function0 {

    public DefaultMessageFilters() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return _02r0.LJ(new MessageFilter[]{ChatFilter.INSTANCE, GiftFilter.INSTANCE, LikeFilter.INSTANCE, EmojiFilter.INSTANCE, SpamFilter.INSTANCE});
    }
}
