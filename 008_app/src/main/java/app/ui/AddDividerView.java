/*
 * Builds a View, applies layout parameters from LayoutParamsFactory that include a one-dp size
 * value, colours it through SetBackgroundColor and adds it to the given FrameLayout. The view is
 * still added when no colour resolves.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddDividerView extends LambdaBase implements Function1<FrameLayout, Unit> {
    @Override
    public final Unit invoke(FrameLayout frameLayout) {
        View view = new View(frameLayout.getContext());
        ViewUtils.applyParams(view, LayoutParamsFactory.create(-1, DpConverter.dp(1), 0, 0, null, DpConverter.dp(9), null, 380));
        new SetBackgroundColor().invoke(view);
        frameLayout.addView(view);
        return Unit.INSTANCE;
    }

    public AddDividerView() {
        super(1);
    }
}
