/*
 * Returns true when the int setting public_comment_to_story is nonzero.
 */
package app.ui;

public final class PublicCommentStorySwitch {
    public static final boolean isPublicCommentToStoryEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "public_comment_to_story", true) != 0;
    }
}
