/*
 * Shared callback that makes the given view visible through ViewUtils and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityVisibleAction extends FunctionBase implements Function1<Object, Object> {

    public static final VisibilityVisibleAction INSTANCE = new VisibilityVisibleAction();

    @Override
    public Object invoke(Object obj) {
        // Value 0 is View.VISIBLE; a non-View argument throws ClassCastException.
        ViewUtils.setVisibility(0, (View) obj);
        return Unit.INSTANCE;
    }

    public VisibilityVisibleAction() {
        super(1);
    }
}
