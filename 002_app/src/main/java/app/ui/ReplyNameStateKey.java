/*
 * Read-only property object for the visible flag of a CommentStickerModel, shared through
 * INSTANCE. get boxes the boolean as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class ReplyNameStateKey extends PropertyAccessor {
    public static final ReplyNameStateKey INSTANCE = new ReplyNameStateKey();

    public ReplyNameStateKey() {
        super(CommentStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((CommentStickerModel) receiver).getVisible());
    }
}
