/*
 * Property reference that reads a sticker's horizontal translation: get casts its argument to
 * BaseStickerModel and returns getTranslateX boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerTranslateXProperty
extends PropertyRef {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final StickerTranslateXProperty INSTANCE = new StickerTranslateXProperty();

    public StickerTranslateXProperty() {
        super(BaseStickerModel.class, "translateX", "getTranslateX()F", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((BaseStickerModel)object).getTranslateX();
    }
}
