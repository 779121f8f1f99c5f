/*
 * When the view gains focus, tracks an "edit" of "poll" with the model's current text; losing
 * focus does nothing.
 */
package app.ui;

import android.view.View;

public final class PollOptionFocusListener implements View.OnFocusChangeListener {
    public final PollModel poll;

    public PollOptionFocusListener(PollModel poll) {
        this.poll = poll;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SpaceTopicTracker.INSTANCE.track("edit", "poll", poll.text);
        }
    }
}
