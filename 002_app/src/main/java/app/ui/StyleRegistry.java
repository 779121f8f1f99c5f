/*
 * Maps each style id 0 to 3 to a sticker style provider, built once when the class initialises by
 * passing the four pairs to _02oX.LJIILIIL. Key 3 holds TextStickerStyle, whose getStyleId also
 * returns 3.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

import X._02oX;

public final class StyleRegistry {
    /**
     * Each provider is created once and shared by every lookup, so providers must not hold
     * per-sticker state.
     */
    public static final Map<Integer, OnThisDayStickerProvider> STYLES = _02oX.LJIILIIL(
            new Pair<>(0, new ClassicStickerStyle()),
            new Pair<>(1, new BoldStickerStyle()),
            new Pair<>(2, new OutlineStickerStyle()),
            new Pair<>(3, new TextStickerStyle())
    );
}
