/*
 * Reads the comment_reply_avatar_align boolean setting, with true as the default, each time invoke
 * runs; CommentReplyAvatarAlignFlag wraps it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarAlignSupplier extends Lambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getBoolean(31744, "comment_reply_avatar_align", true, false);
    }

    public AvatarAlignSupplier() {
        super(0);
    }
}
