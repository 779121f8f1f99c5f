/*
 * Sticker style 3, used for text stickers. It supplies three anchor points, a padding derived from
 * density-independent sizes, and factories for a default and a large text sticker. The two
 * factories pass identical literal arguments except for the font size given to TextFontModel,
 * which is 15 for the default and 40 for the large sticker. Both set the same RTL-dependent
 * horizontal value.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class TextStickerStyle extends StickerStyle {
    /**
     * These PointF instances are mutable and shared statics that the getters return directly. A
     * caller that changes one would change it for every sticker.
     */
    public static final PointF DEFAULT_ANCHOR = new PointF(0.16F, 0.22F);
    public static final PointF ALT_ANCHOR = new PointF(0.18F, 0.17F);
    public static final PointF LARGE_ANCHOR = new PointF(0.16F, 0.27F);
    /**
     * Converted from 8 dp and 32 dp to pixels once, when the class loads. A later change of
     * display density is not reflected here.
     */
    public static final PointF PADDING = new PointF(
            DimenUtils.dpToPx(DpConverter.dpToFloat(8)),
            DimenUtils.dpToPx(DpConverter.dpToFloat(32))
    );

    @Override
    public PointF getPadding() {
        return PADDING;
    }

    @Override
    public int getStyleId() {
        // Matches key 3 in StyleRegistry.STYLES.
        return 3;
    }

    @Override
    public PointF getDefaultAnchor() {
        return DEFAULT_ANCHOR;
    }

    @Override
    public PointF getAltAnchor() {
        return ALT_ANCHOR;
    }

    @Override
    public PointF getLargeAnchor() {
        return LARGE_ANCHOR;
    }

    @Override
    public TextStickerModel createDefaultSticker() {
        // The value is -17 for left-to-right layouts and 17 for right-to-left ones, so the
        // sticker's offset is mirrored in RTL.
        float translation = RtlUtils.isRtl() ? 17.0f : -17.0f;
        // Each call builds a new model, so callers may modify the result. Only the font size and
        // translation differ from the large sticker.
        return new TextStickerModel(
                new BaseStickerModel(0, 0, null, 0, 0, 0.0f, 0.0f,
                        0, 0, 0, 0, 0, 0, 0, 0, false, null,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        translation, 0.0f, 0.0f, false, 0.0f, 0.0f,
                        false, 0.0f, null, null, null, false,
                        -16777217, 15, null),
                null, null, null, null, 0, 0, 0, 0.0f,
                new TextFontModel(null, null, null, null, null, null, 15,
                        0, null, null, false, false, false, 0, 16319, null),
                false, false, false, false, false,
                null, null, null, null, null, null,
                null, null, false, null, 0L, 0L,
                null, null, null, false, null, null,
                false, false, null, null, null, null,
                null, null, false, false, null, false,
                false, false, null, -514,
                65535, null
        );
    }

    @Override
    public TextStickerModel createLargeSticker() {
        // The RTL rule is the same as in createDefaultSticker: 17 when right-to-left, otherwise
        // -17.
        float translation = RtlUtils.isRtl() ? 17.0f : -17.0f;
        return new TextStickerModel(
                new BaseStickerModel(0, 0, null, 0, 0, 0.0f, 0.0f,
                        0, 0, 0, 0, 0, 0, 0, 0, false, null,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        translation, 0.0f, 0.0f, false, 0.0f, 0.0f,
                        false, 0.0f, null, null, null, false,
                        -16777217, 15, null),
                null, null, null, null, 0, 0, 0, 0.0f,
                new TextFontModel(null, null, null, null, null, null, 40,
                        0, null, null, false, false, false, 0, 16319, null),
                false, false, false, false, false,
                null, null, null, null, null, null,
                null, null, false, null, 0L, 0L,
                null, null, null, false, null, null,
                false, false, null, null, null, null,
                null, null, false, false, null, false,
                false, false, null, -514,
                65535, null
        );
    }
}
