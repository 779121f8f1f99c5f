/*
 * Receives an Effect, ignores it, and smoothly scrolls the view's RecyclerView to the controller's
 * selected position.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToEffectCallback extends LambdaBase implements Function1<Effect, Unit> {
    public final AIStyleController controller;
    public final AIStyleView recyclerHolder;

    @Override
    public final Object invoke(Object value) {
        // The position is read from selection.selectedPosition at call time, so the scroll goes to
        // whatever is selected then.
        this.recyclerHolder.recyclerView.smoothScrollToPosition(this.controller.selection.selectedPosition);
        return Unit.INSTANCE;
    }

    public ScrollToEffectCallback(AIStyleController aIStyleController, AIStyleView aIStyleView) {
        super(1);
        this.recyclerHolder = aIStyleView;
        this.controller = aIStyleController;
    }
}
