/*
 * Restores the comment widget's emote input. The panel and emoji icon are reset unless the held
 * emote belongs to scene 1, and the held emote is then selected in the fragment in every case.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;

import online.lihon.tiktok.R;

public final class EmoteInputResetter implements Resettable {
    public final CommentWidget widget;
    public final EmoteHolder emoteHolder;

    public EmoteInputResetter(CommentWidget widget, EmoteHolder emoteHolder) {
        this.widget = widget;
        this.emoteHolder = emoteHolder;
    }

    @Override
    public final void resetIcon() {
        EmoteModel model = emoteHolder.emoteModel;
        // A null emote also takes the reset path. Only a non-null model with emoteScene 1 skips
        // it, yet that model is still selected below.
        if (model == null || model.emoteScene != 1) {
            LiveEmojiInputDialogFragment fragment = widget.emojiInputDialogFragment;
            fragment.resetPanel();
            fragment.emojiButton.setIconAttr(R.attr.cmi);
        }
        widget.emojiInputDialogFragment.selectEmote(emoteHolder.emoteModel);
    }
}
