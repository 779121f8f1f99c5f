/*
 * Zero-argument function that returns a new empty LinkedHashSet on each call, so no two callers
 * share a set.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedHashSetFactory extends LambdaBase implements Function0 {
    public LinkedHashSetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashSet<>();
    }
}
