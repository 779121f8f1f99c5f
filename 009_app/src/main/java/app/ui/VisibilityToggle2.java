/*
 * Maps a StickerVisibilityState to a new one with visible inverted; the input object is only read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class VisibilityToggle2 extends LambdaBase implements Function1 {
    public VisibilityToggle2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new StickerVisibilityState(!((StickerVisibilityState) obj).visible);
    }
}
