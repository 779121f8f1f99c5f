/*
 * Captures a key, an index and a two-argument callback. Each invoke passes that same key and index
 * to the callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeWithArgsLambda extends LambdaBase implements Function0<Unit> {
    public final String key;
    public final int index;
    public final Function2<String, Integer, Unit> callback;

    public InvokeWithArgsLambda(String key, int index, Function2 callback) {
        super(0);
        this.key = key;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke(key, index);
        return Unit.INSTANCE;
    }
}
