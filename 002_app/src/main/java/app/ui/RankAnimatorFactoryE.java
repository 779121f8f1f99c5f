/*
 * Creates a new MarginStartCard on every invoke call, using the captured card view and the
 * animation manager's controller as read at that moment. invoke takes no arguments.
 */
package app.ui;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

public final class RankAnimatorFactoryE extends LambdaBase implements Function0<Object> {
	public final CardView cardView;
	public final AnimationManager animationManager;

	public RankAnimatorFactoryE(CardView cardView, AnimationManager animationManager) {
		super(0);
		this.cardView = cardView;
		this.animationManager = animationManager;
	}

	@Override
	public final Object invoke() {
		MarginStartCard card = new MarginStartCard(this.cardView, this.animationManager.controller);
		return card;
	}
}
