/*
 * When shown, records in shared preferences that the also-comment-post checkbox has appeared for
 * the current user, under a key built from a fixed prefix plus that user's id.
 */
package app.ui;

public final class CommentCheckboxShowHandler implements ShowListener {
    public final CommentInputHost settings;

    public CommentCheckboxShowHandler(CommentInputHost settingsArg) {
        settings = settingsArg;
    }

    @Override
    public final void onShow() {
        // Only raises NullPointerException when settings is null; the result is discarded.
        settings.getClass();
        String curUserId = ((UserService2) ServiceLocator3.getService()).getCurUserId();
        // Keying by user id keeps the flag separate for each account.
        String alsoCommentPostKey = StringBuilders.build(StringBuilders.newBuilder().
                append("key_comment_input_also_comment_post_checkbox_first_show_").
                append(curUserId));
        SharedPrefs2.put(true, alsoCommentPostKey);
    }
}
