/*
 * Read-write property object for the visible flag of a TextStickerModel, shared through INSTANCE.
 * get boxes the flag, and set unboxes it and forwards it to setVisible.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class TextStickerVisiblePropertyC extends MutablePropertyAccessor {
    public static final TextStickerVisiblePropertyC INSTANCE = new TextStickerVisiblePropertyC();

    public TextStickerVisiblePropertyC() {
        super(TextStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((TextStickerModel) receiver).getVisible());
    }

    /**
     * The value is cast to Boolean and unboxed, so null throws NullPointerException and any other
     * type throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((TextStickerModel) receiver).setVisible(((Boolean) value).booleanValue());
    }
}
