/*
 * Predicate that is true when the given string is absent from the captured list, the negation of
 * the list's contains check.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListNotContainsFilterC extends Lambda implements Function1 {
    public final List<String> items;

    public ListNotContainsFilterC(final List<String> items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(final Object s) {
        return !this.items.contains(s);
    }
}
