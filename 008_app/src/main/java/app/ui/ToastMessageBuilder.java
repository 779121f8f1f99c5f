/*
 * One-argument callback that fills a new ToastParams with the held message and a fixed resource
 * id, then shows it through the ToastBuilder passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastMessageBuilder extends LambdaBase implements Function1 {

    public final String message;

    public ToastMessageBuilder(String str) {
        super(1);
        this.message = str;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a ToastBuilder, or the cast throws ClassCastException.
        ToastBuilder toastBuilder = (ToastBuilder) arg;
        ToastParams params = new ToastParams();
        params.text = this.message;
        params.resId = 2131101106;
        toastBuilder.show(params);
        return Unit.INSTANCE;
    }
}
