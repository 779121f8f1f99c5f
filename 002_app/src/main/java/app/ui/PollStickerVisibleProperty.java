/*
 * Read-only property object for the visible flag of a PollStickerModel, shared through INSTANCE.
 * get boxes the boolean as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollStickerVisibleProperty extends PropertyAccessor {
    public static final PollStickerVisibleProperty INSTANCE = new PollStickerVisibleProperty();

    public PollStickerVisibleProperty() {
        super(PollStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((PollStickerModel) receiver).getVisible());
    }
}
