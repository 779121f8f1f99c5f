/*
 * Looks up its argument in the held keyed source and wraps each result in a new ResultWrapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ProviderMapFunction implements Function1 {
    public final KeyedSource source;

    /**
     * The constructor takes the concrete KeyedSourceImpl, but the field keeps only the KeyedSource
     * type.
     */
    public ProviderMapFunction(KeyedSourceImpl source) {
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyedSource keyedSource = this.source;
        return new ResultWrapper<>(keyedSource.get(obj));
    }
}
