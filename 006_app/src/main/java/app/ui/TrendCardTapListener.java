/*
 * On each click, fetches onTrendCardClick from the card's host and calls it with the stored item
 * and card.index, doing nothing when it is null.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrendCardTapListener implements View.OnClickListener {
    public final CardPlaybackArgs card;
    public final StageCarouselItem item;
    public TrendCardTapListener(CardPlaybackArgs card, StageCarouselItem item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2<StageCarouselItem, Integer, Unit> clickListener = card.host.getOnTrendCardClick();
        if (clickListener != null) {
            clickListener.invoke(item, card.index);
        }
    }
}
