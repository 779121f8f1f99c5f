/*
 * Returns a new, empty LinkedHashSet on each call, so every caller gets its own set that keeps
 * insertion order.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class LinkedSetFactory extends LambdaBase implements Function0<Set<String>> {
    @Override
    public final Object invoke() {
        return new LinkedHashSet<>();
    }

    public LinkedSetFactory() {
        super(0);
    }

}
