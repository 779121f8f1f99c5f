/*
 * Applies a theme color to a view's background; the color attribute is resolved through a themed
 * wrapper of the view's context.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBackgroundColorAction extends FunctionBase implements Function1<View, Unit> {
    public SetBackgroundColorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Integer color = AttrResolver.resolveColor(2131099775, new ThemedContext(it.getContext(), 2131886996));
        // When the attribute does not resolve, the background is left unchanged.
        if (color != null) {
            it.setBackgroundColor(color);
        }
        return Unit.INSTANCE;
    }
}
