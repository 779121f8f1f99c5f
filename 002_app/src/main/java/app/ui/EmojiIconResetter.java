/*
 * When resetIcon is called, the comment widget's emoji input panel is reset and the emoji button
 * icon goes back to the R.attr.cmi attribute. The widget's emoji dialog fragment must already
 * exist at that point.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;

import online.lihon.tiktok.R;

public final class EmojiIconResetter implements Resettable {
    public final CommentWidget widget;

    public EmojiIconResetter(CommentWidget widget) {
        this.widget = widget;
    }

    @Override
    public void resetIcon() {
        LiveEmojiInputDialogFragment fragment = widget.emojiInputDialogFragment;
        fragment.resetPanel();
        fragment.emojiButton.setIconAttr(R.attr.cmi);
    }
}
