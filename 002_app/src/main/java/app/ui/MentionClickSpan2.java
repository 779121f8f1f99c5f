/*
 * Clickable text span for a mention. It draws in a fixed color with no underline. On click it
 * gives the mention user id from the repost extra to a listener.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.friendstab.repo.RepostTextExtra;

public final class MentionClickSpan2 extends ClickableSpan {

    public final MentionClickListener2 listener;

    public final int color;

    public final RepostTextExtra extra;

    @Override
    public final void onClick(View view) {
        // Nothing happens when the extra has no mention user id or no listener is set; extra
        // itself is dereferenced, so it must not be null.
        String mentionUserId = this.extra.mentionUserId;
        if (mentionUserId != null) {
            MentionClickListener2 mentionClickListener = this.listener;
            if (mentionClickListener != null)
                mentionClickListener.onMentionClick(mentionUserId);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The underline is turned off, so only the color sets the mention apart from the text
        // around it.
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }

    public MentionClickSpan2(MentionClickListener2 listener, int i, RepostTextExtra repostTextExtra) {
        this.listener = listener;
        this.color = i;
        this.extra = repostTextExtra;
    }
}
