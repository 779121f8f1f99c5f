/*
 * Single-argument function that ignores its argument, shows a fixed text resource as a toast on
 * the captured view and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowErrorToastAction extends LambdaBase implements Function1 {
    public final View view;

    public ShowErrorToastAction(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(final Object obj) {
        new ToastBuilder(this.view)
                .setText(2131835191)
                .show();
        return Unit.INSTANCE;
    }
}
