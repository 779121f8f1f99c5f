/*
 * Supplies a new, empty LinkedHashSet on each call, so each caller gets its own set, which keeps
 * insertion order and drops duplicates.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedSetFactory2 extends Lambda implements Function0<Set<SetItem>> {
    @Override
    public final Object invoke() {
        return new LinkedHashSet<>();
    }

    public LinkedSetFactory2() {
        super(0);
    }
}
