/*
 * Property reference with the same receiver, name and signature as StickerTranslateXProperty; get
 * returns the sticker's translateX boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class ContentKey
extends PropertyRef {
    public static final ContentKey INSTANCE = new ContentKey();

    public ContentKey() {
        super(BaseStickerModel.class, "translateX", "getTranslateX()F", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((BaseStickerModel)object).getTranslateX();
    }
}
