/*
 * Reports an "edit" event for "poll" with the model's text each time the view gains focus, and
 * never when it loses focus.
 */
package app.ui;

import android.view.View;

public final class PollTitleFocusListener implements View.OnFocusChangeListener {
    public final PollModel poll;

    public PollTitleFocusListener(PollModel poll) {
        this.poll = poll;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SpaceTopicTracker.INSTANCE.track("edit", "poll", poll.text);
        }
    }
}
