/*
 * Binds a rank change by painting the card with the controller's color for the current rank type
 * id, then calls animateProgress(false). The previous rank info is not read.
 */
package app.ui;

import androidx.cardview.widget.CardView;

public final class BackgroundColorCard extends AnimationConfig5 {
    public BackgroundColorCard(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
    }

    @Override
    public final void bindRankChange(RankInfo2 current, RankInfo2 previous) {
        Integer rankId = current.data.rankType.type;
        int backgroundColor = controller.resolveRankColor(rankId);
        cardView.setCardBackgroundColor(backgroundColor);
        animateProgress(false);
    }
}
