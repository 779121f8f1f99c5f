/*
 * Zero-argument function that builds a new GiftGalleryStore on every invocation, so it never hands
 * out a shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GiftGalleryStoreSupplier extends LambdaBase implements Function0 {
    public GiftGalleryStoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GiftGalleryStore();
    }
}
