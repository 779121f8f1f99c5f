/*
 * Action that calls the chat holder's markMentionRead each time it runs.
 */
package app.ui;

public final class MentionMarkReadRetryAction extends LongPressListener {

    public final ChatHolder holder;

    public MentionMarkReadRetryAction(ChatHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.markMentionRead();
    }
}
