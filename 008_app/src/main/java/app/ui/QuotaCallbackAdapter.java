/*
 * Binds the stored id as the first argument of a two-argument callback, so it can be used as a
 * one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuotaCallbackAdapter extends Lambda implements Function1 {
    public final Function2 callback;
    public final String id;

    @Override
    public final Object invoke(Object obj) {
        // The incoming value goes through unchanged as the second argument. The callback's result
        // is dropped and Unit is returned.
        this.callback.invoke(this.id, obj);
        return Unit.INSTANCE;
    }

    public QuotaCallbackAdapter(Function2 function2, String str) {
        super(1);
        this.callback = function2;
        this.id = str;
    }
}
