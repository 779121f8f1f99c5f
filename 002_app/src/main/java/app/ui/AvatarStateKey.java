/*
 * Read-only property object for the alpha of a CommentStickerModel, shared through INSTANCE. get
 * boxes the float as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class AvatarStateKey extends PropertyAccessor {
    public static final AvatarStateKey INSTANCE = new AvatarStateKey();

    public AvatarStateKey() {
        super(CommentStickerModel.class, "alpha", "getAlpha()F", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Float.valueOf(((CommentStickerModel) receiver).getAlpha());
    }
}
