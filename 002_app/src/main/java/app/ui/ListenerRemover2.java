/*
 * One-argument function that unregisters a LineCountLayoutListener2 from a text view's tree
 * observer; the argument is ignored and Unit is returned.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRemover2 extends BaseLambda implements Function1 {
    public final TextView view;
    public final LineCountLayoutListener2 listener;

    public ListenerRemover2(TextView view, LineCountLayoutListener2 listener) {
        super(1);
        this.view = view;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object unused) {
        ViewUtils.removeGlobalLayoutListener(view.getViewTreeObserver(), listener);
        return Unit.INSTANCE;
    }
}
