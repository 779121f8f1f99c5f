/*
 * Read-only property object for the alpha of an AICaptionTagStickerModel, shared through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel;

public final class AICaptionTagAlphaProperty extends PropertyAccessor {
    public static final AICaptionTagAlphaProperty INSTANCE = new AICaptionTagAlphaProperty();

    public AICaptionTagAlphaProperty() {
        super(AICaptionTagStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The float is boxed because get must return Object, and a non-matching receiver throws
        // ClassCastException.
        return Float.valueOf(((AICaptionTagStickerModel) receiver).getAlpha());
    }
}
