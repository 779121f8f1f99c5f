/*
 * A Function1 that shows or hides one held ComposeView from a Boolean.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeViewVisibilityCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final ComposeView view;


    @Override
    public Object invoke(Object o2) {
        boolean booleanValue = (Boolean) o2;
        // 0 is View.VISIBLE and 8 is View.GONE, so false also removes the view from layout.
        ViewUtils.setVisibility(view, booleanValue ? 0 : 8);
        return Unit.INSTANCE;
    }

    public ComposeViewVisibilityCallback(ComposeView view) {
        super(1);
        this.view = view;
    }
}
