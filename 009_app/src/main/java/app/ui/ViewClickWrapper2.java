/*
 * Adapts a view callback to ClickEvent listeners. On invoke, it ignores the event and calls the
 * wrapped function with the view captured at construction, then returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickWrapper2 extends Lambda implements Function1<ClickEvent, Unit> {
    public final Function1<View, Unit> onClick;
    public final View view;

    public ViewClickWrapper2(View view, Function1<View, Unit> function1) {
        super(1);
        this.onClick = function1;
        this.view = view;
    }

    @Override
    public final Unit invoke(ClickEvent event) {
        this.onClick.invoke(this.view);
        return Unit.INSTANCE;
    }
}
