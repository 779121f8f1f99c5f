/*
 * Wraps a callback that takes a map of int keys to strings, passing each map unchanged to it and
 * returning Unit. The unchecked cast only adjusts the callback's declared parameter type.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallbackAdapter extends LambdaBase implements Function1<Map<Integer, ? extends String>, Unit> {
    public final Function1<Map<Integer, String>, Unit> callback;

    public MapCallbackAdapter(Function1<? super Map<Integer, String>, Unit> function) {
        super(1);
        this.callback = (Function1<Map<Integer, String>, Unit>) (Function1) function;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Function1) this.callback).invoke(obj);
        return Unit.INSTANCE;
    }
}
