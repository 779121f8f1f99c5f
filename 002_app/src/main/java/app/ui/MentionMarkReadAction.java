/*
 * Long-press action that only calls markMentionRead on its chat holder.
 */
package app.ui;

public final class MentionMarkReadAction extends LongPressListener {

    public final ChatHolder holder;

    public MentionMarkReadAction(ChatHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.markMentionRead();
    }
}
