/*
 * Function0 that returns Boolean.TRUE on every call, for callers that take a condition.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrueFlag extends _02pH implements Function0<Boolean> {
    public AlwaysTrueFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
