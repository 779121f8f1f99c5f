/*
 * Redirects a click to the card's action view, which is passed as its own click source; the field
 * is read at click time, not at construction.
 */
package app.ui;

import android.view.View;

public final class InnerPushActionClickListener implements View.OnClickListener {
    public final InnerPushCard card;

    public InnerPushActionClickListener(InnerPushCard innerPushCard) {
        this.card = innerPushCard;
    }

    @Override
    public final void onClick(View view) {
        InnerPushActionView actionView = this.card.actionView;
        actionView.onClick(actionView);
    }
}
