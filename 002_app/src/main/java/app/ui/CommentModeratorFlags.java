/*
 * Exposes a moderator flag read once from a setting during class initialization.
 */
package app.ui;

import com.bytedance.android.live.settings.CommentAfterApplyModeratorEnableSetting;

public final class CommentModeratorFlags {
    public static final boolean moderatorEnabled = CommentAfterApplyModeratorEnableSetting.INSTANCE.enable();
}
