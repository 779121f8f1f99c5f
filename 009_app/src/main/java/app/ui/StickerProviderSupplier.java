/*
 * Returns the sticker provider from the holder's sticker providers on each call, whereas
 * GroupStickerProviderSupplier reaches one through the group.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerProviderSupplier extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public StickerProviderSupplier(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.stickerProviders.getStickerProvider();
    }
}
