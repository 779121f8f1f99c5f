/*
 * Read-only property object for the visible flag of an AICaptionTagStickerModel, shared through
 * INSTANCE. get boxes the boolean as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel;

public final class AICaptionTagVisibleProperty extends PropertyAccessor {
    public static final AICaptionTagVisibleProperty INSTANCE = new AICaptionTagVisibleProperty();

    public AICaptionTagVisibleProperty() {
        super(AICaptionTagStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((AICaptionTagStickerModel) receiver).getVisible());
    }
}
