/*
 * Returns the value of a grid spec that GridSpecFactory builds from the screen width and 24 dp
 * converted to pixels.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerDefaultColorProvider extends Lambda implements Function0<Integer> {

    public StickerDefaultColorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return GridSpecFactory.create(ScreenUtils3.getWidth(StringResolver3.INSTANCE), DpConverter.dpToPx(Dimensions.of(24))).value;
    }
}
