/*
 * Creates a new StickerScoreHolder on every call; no instance is kept here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerScoreHolderFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new StickerScoreHolder();
    }

    public StickerScoreHolderFactory() {
        super(0);
    }
}
