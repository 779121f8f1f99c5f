/*
 * Redirects a click to the card's tertiary action view, passing that view as its own source; the
 * field is read when the click happens.
 */
package app.ui;

import android.view.View;

public final class InnerPushTertiaryClickListener implements View.OnClickListener {
    public final InnerPushCard card;

    public InnerPushTertiaryClickListener(InnerPushCard innerPushCard) {
        this.card = innerPushCard;
    }

    @Override
    public final void onClick(View view) {
        InnerPushActionView actionView = this.card.tertiaryActionView;
        actionView.onClick(actionView);
    }
}
