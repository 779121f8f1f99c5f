/*
 * Lambda of arity one whose invoke hands back the same object it receives, with no copy and no
 * check.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughLambda<T> extends Lambda implements Function1<T, T> {

    public PassThroughLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public T invoke(T t) {
        return t;
    }
}
