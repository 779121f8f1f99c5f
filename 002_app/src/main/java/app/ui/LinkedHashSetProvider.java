/*
 * Zero-argument Kotlin factory that returns a new, empty LinkedHashSet on each invoke, which keeps
 * insertion order.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedHashSetProvider extends LambdaBase implements Function0 {
    public LinkedHashSetProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashSet();
    }
}
