/*
 * Forwards a click to the card's left view, passing that same view as the source; the getter is
 * called at click time.
 */
package app.ui;

import android.view.View;

public final class InnerPushLeftClickListener implements View.OnClickListener {
    public final InnerPushCard card;

    public InnerPushLeftClickListener(InnerPushCard innerPushCard) {
        this.card = innerPushCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.getInnerPushLeftView().onClick(this.card.getInnerPushLeftView());
    }
}
