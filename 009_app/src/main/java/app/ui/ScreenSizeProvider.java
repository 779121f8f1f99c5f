/*
 * Supplier that returns a width and height pair: the screen's resWidth, and a height derived from
 * it using the source's aspect ratio.
 */
package app.ui;

import X._02pH;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ScreenSizeProvider extends _02pH implements Function0<Pair<? extends Integer, ? extends Integer>> {
    public final StickerRenderContext2 source;

    public ScreenSizeProvider(StickerRenderContext2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public Pair invoke() {
        int screenWidth = ScreenMetrics.get().resWidth;
        // Height is width divided by the ratio, then truncated to int; for example, width 1080
        // with ratio 0.75 gives 1440.
        int screenHeight = (int) (screenWidth / Video2StickerUtils.toAspectRatio(source.getSourceRatio()));
        return new Pair(screenWidth, screenHeight);
    }
}
