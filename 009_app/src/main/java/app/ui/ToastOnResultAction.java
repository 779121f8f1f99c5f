/*
 * Shows a toast through the consumer using one of two string resources, chosen by whether the
 * boolean result is true.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastOnResultAction extends LambdaBase implements Function1<Boolean, Unit> {
    public final ToastConsumer consumer;
    public final Context context;

    @Override
    public final Object invoke(Object v) {
        // A null argument throws NullPointerException when it is unboxed on the next line.
        Boolean bool = (Boolean) v;
        boolean success = bool.booleanValue();
        this.consumer.show(this.context.getString(success ? 2131831539 : 2131831540));
        return Unit.INSTANCE;
    }

    public ToastOnResultAction(ToastConsumer toastConsumer, Context context) {
        super(1);
        this.consumer = toastConsumer;
        this.context = context;
    }
}
