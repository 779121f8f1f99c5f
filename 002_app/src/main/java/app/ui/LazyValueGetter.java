/*
 * A zero-argument function that returns the source's value field at the moment it is invoked, not
 * at the moment it is created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValueGetter extends LambdaBase implements Function0 {
    public final ValueSource source;

    public LazyValueGetter(ValueSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.value;
    }
}
