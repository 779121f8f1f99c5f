/*
 * Function0 that returns a new empty LinkedHashSet on each call, so no two callers share a set.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedHashSetFactory2 extends LambdaBase implements Function0 {
    public LinkedHashSetFactory2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LinkedHashSet();
    }
}
