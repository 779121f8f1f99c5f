/*
 * Generic Lambda of arity one whose invoke returns its input unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda<T> extends Lambda implements Function1<T, T> {

    public IdentityLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public T invoke(T t) {
        return t;
    }
}
