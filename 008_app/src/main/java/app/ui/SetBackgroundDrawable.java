/*
 * Replaces a View's background with a drawable that DrawableHelper loads from the view's resources
 * by a fixed id, passing null as the third argument.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBackgroundDrawable extends LambdaBase implements Function1<View, Unit> {
    @Override
    public final Unit invoke(View view) {
        view.setBackground(DrawableHelper.getDrawable(view.getContext().getResources(), 1678049323, null));
        return Unit.INSTANCE;
    }

    public SetBackgroundDrawable() {
        super(1);
    }
}
