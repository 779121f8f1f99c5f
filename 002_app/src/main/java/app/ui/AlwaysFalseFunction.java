/*
 * No-argument Function0 whose invoke returns Boolean.FALSE on every call, for callers that need a
 * never-true predicate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseFunction extends Lambda implements Function0 {

    public AlwaysFalseFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
