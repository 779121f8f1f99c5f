/*
 * Predicate that is true for strings of length one or more, so a single space passes. A null
 * argument throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonEmptyStringPredicate extends LambdaBase implements Function1 {
    public NonEmptyStringPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((String) obj).length() > 0);
    }
}
