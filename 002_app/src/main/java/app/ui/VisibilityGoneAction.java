/*
 * Shared callback that hides the given view by setting its visibility to GONE through ViewUtils,
 * returning Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityGoneAction extends FunctionBase implements Function1<Object, Object> {

    public static final VisibilityGoneAction INSTANCE = new VisibilityGoneAction();

    public VisibilityGoneAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Value 8 is View.GONE; the argument must be a View or the cast throws.
        ViewUtils.setVisibility(8, (View) obj);
        return Unit.INSTANCE;
    }
}
