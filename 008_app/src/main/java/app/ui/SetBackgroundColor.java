/*
 * Sets a View's background to the colour AttrResolver resolves from a fixed attribute in the
 * view's context. If resolution yields null, the existing background is left unchanged.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBackgroundColor extends LambdaBase implements Function1<View, Unit> {
    @Override
    public final Unit invoke(View view) {
        Integer color = AttrResolver.resolveColor(2131101281, view.getContext());
        if (color != null) {
            view.setBackgroundColor(color.intValue());
        }
        return Unit.INSTANCE;
    }

    public SetBackgroundColor() {
        super(1);
    }
}
