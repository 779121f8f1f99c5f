/*
 * Vertically centres a view inside its RelativeLayout parent, then passes the view to an optional
 * callback.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutRuleAction extends LambdaBase implements Function1 {
    public final Function1<FrameLayout, Unit> callback;

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(15);
        Function1<FrameLayout, Unit> function = this.callback;
        // The callback is optional; the rule is added either way.
        if (function != null) {
            ((Function1) function).invoke(view);
        }
        return Unit.INSTANCE;
    }

    public LayoutRuleAction(Function1<? super FrameLayout, Unit> callback) {
        super(1);
        this.callback = (Function1<FrameLayout, Unit>) callback;
    }
}
