/*
 * Creates a new StickerConfigHolder on every call; no instance is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerConfigHolderFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new StickerConfigHolder();
    }

    public StickerConfigHolderFactory() {
        super(0);
    }
}
