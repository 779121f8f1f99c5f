/*
 * Function object that takes a FrameLayout, creates a plain View in its context, gives it layout
 * parameters built from several dp sizes, sets its background through SetBackgroundDrawable and
 * adds it as the container's last child.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddBackgroundView extends LambdaBase implements Function1<FrameLayout, Unit> {
    @Override
    public final Unit invoke(FrameLayout frameLayout) {
        View view = new View(frameLayout.getContext());
        ViewUtils.applyParams(view, LayoutParamsFactory.create(DpConverter.dp(24), DpConverter.dp(24), DpConverter.dp(2), 0, DpConverter.dp(16), null, 8388629, 216));
        new SetBackgroundDrawable().invoke(view);
        frameLayout.addView(view);
        return Unit.INSTANCE;
    }

    public AddBackgroundView() {
        super(1);
    }
}
