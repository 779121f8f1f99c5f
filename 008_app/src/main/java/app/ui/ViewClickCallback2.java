/*
 * On a view click, ignores the View and calls the onClick handler of the captured controller's
 * editor state, which it reads at click time.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickCallback2 extends LambdaBase implements Function1<View, Unit> {
    public final AIStyleController holder;

    @Override
    public final Object invoke(Object value) {
        ((EffectEditorState) this.holder.getEditorState()).onClick.invoke();
        return Unit.INSTANCE;
    }

    public ViewClickCallback2(AIStyleController aIStyleController) {
        super(1);
        this.holder = aIStyleController;
    }
}
