/*
 * A Kotlin no-argument function that builds a new RankingTypeTwoCardView for the stored card view
 * on each invoke, using the animation manager's controller as read at that moment.
 */
package app.ui;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

public final class TypeTwoProcessorSupplier extends LambdaBase implements Function0 {
    public final AnimationManager animationManager;
    public final CardView cardView;

    public TypeTwoProcessorSupplier(CardView cardView, AnimationManager animationManager) {
        super(0);
        this.cardView = cardView;
        this.animationManager = animationManager;
    }

    @Override
    public final Object invoke() {
        return new RankingTypeTwoCardView(cardView, animationManager.controller);
    }
}
