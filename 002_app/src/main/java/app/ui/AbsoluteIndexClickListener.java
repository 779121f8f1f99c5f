/*
 * Forwards a view click to a callback, passing the paragraph's absolute index.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbsoluteIndexClickListener implements View.OnClickListener {
    public final Function1<Integer, Unit> onClick;
    public final ParagraphView paragraphView;

    public AbsoluteIndexClickListener(Function1<? super Integer, Unit> function1, ParagraphView paragraphView) {
        this.onClick = (Function1<Integer, Unit>) function1;
        this.paragraphView = paragraphView;
    }

    @Override
    public final void onClick(View view) {
        // The index is read when the click happens, so a paragraph that moved after this listener
        // was built reports its current position.
        this.onClick.invoke(this.paragraphView.getAbsoluteIndex());
    }
}
