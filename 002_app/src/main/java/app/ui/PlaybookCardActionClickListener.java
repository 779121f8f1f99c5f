/*
 * Click listener that forwards every click to the card action callback held by its view holder,
 * whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class PlaybookCardActionClickListener implements View.OnClickListener {
    public final PlaybookCardViewHolder holder;

    public PlaybookCardActionClickListener(PlaybookCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.callback.onCardAction();
    }
}
