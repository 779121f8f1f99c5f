/*
 * Constructs a fresh RankEntranceProcessor for its CardView on every call, passing the controller
 * taken from the AnimationManager.
 */
package app.ui;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

public final class RankTertiaryCardFactory extends LambdaBase implements Function0 {
    public final CardView cardView;
    public final AnimationManager animationManager;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RankEntranceProcessor(this.cardView, this.animationManager.controller);
    }

    /**
     * Stores both references only; nothing is built until invoke.
     */
    public RankTertiaryCardFactory(CardView cardView, AnimationManager animationManager) {
        super(0);
        this.cardView = cardView;
        this.animationManager = animationManager;
    }
}
