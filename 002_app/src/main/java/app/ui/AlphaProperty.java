/*
 * Exposes BaseStickerModel's alpha as a property reference whose shared INSTANCE reads the value
 * through getAlpha.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/**
 * BaseStickerModel.alpha 的属性引用
 */
public final class AlphaProperty extends PropertyReference {

    public static final AlphaProperty INSTANCE = new AlphaProperty();

    public AlphaProperty() {
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BaseStickerModel throws ClassCastException, and the float
        // result is returned boxed.
        return (((BaseStickerModel) obj).getAlpha());
    }
}
