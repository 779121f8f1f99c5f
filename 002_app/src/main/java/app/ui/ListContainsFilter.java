/*
 * Predicate that is true when the given string is in the captured list, using the list's own
 * contains check, returned boxed.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContainsFilter extends Lambda implements Function1 {
    public final List<String> items;

    public ListContainsFilter(final List<String> items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(final Object s) {
        return this.items.contains(s);
    }
}
