/*
 * One-argument callback that unwraps a ValueHolder5, then the ValueHolder7 inside it, then that
 * holder's String, and passes the string to the stored callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringResultAction extends LambdaBase implements Function1 {
    public final Function1<String, Unit> callback;
    @Override
    public final Object invoke(Object value) {
        ValueHolder5 result = (ValueHolder5) value;
        // A null result, a null inner holder or a null string ends the call quietly, so the
        // callback only ever receives non-null strings. Arguments of the wrong type throw
        // ClassCastException.
        if (result != null) {
            ValueHolder7 holder = (ValueHolder7) result.value;
            if (holder != null) {
                String ret = holder.value;
                if (ret != null) {
                    this.callback.invoke(ret);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StringResultAction(StringSink stringSink) {
        super(1);
        this.callback = stringSink;
    }
}
