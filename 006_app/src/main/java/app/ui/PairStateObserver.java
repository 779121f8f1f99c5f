/*
 * Reacts to a pair of integers by telling the mention controller that the selection changed and
 * then refreshing the recommend strip.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PairStateObserver<T> implements Observer<Pair<? extends Integer, ? extends Integer>> {
    public final AICreationInputLogicComponent component;

    public PairStateObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(Pair<? extends Integer, ? extends Integer> pair) {
        Pair<? extends Integer, ? extends Integer> pair2 = pair;
        MentionController mentionController = this.component.getMentionController();
        ((Number) pair2.getFirst()).intValue();
        pair2.getSecond();
        mentionController.onSelectionChanged();
        this.component.refreshRecommendStrip();
    }
}
