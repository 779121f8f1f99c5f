/*
 * Maps any ViewState5 to a new ViewState5 built with false, ignoring the values held by the old
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ViewStateFalseMapperDup extends Lambda implements Function1<ViewState5, ViewState5> {
    public ViewStateFalseMapperDup() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ViewState5 $this$copy = (ViewState5) p1;
        // Calling getClass makes a null receiver throw NullPointerException.
        $this$copy.getClass();
        return new ViewState5(false);
    }
}
