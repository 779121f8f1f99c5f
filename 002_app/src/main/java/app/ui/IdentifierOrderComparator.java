/*
 * Orders PolicyNode values so that nodes whose identifier is in a given set sort first, and the
 * rest sort by sort order.
 */
package app.ui;

import java.util.Comparator;
import java.util.Set;

public final class IdentifierOrderComparator<T> implements Comparator {
    public final Set<T> identifiers;

    public IdentifierOrderComparator(final Set<T> identifiers) {
        this.identifiers = identifiers;
    }

    /* Nodes whose identifier is in the set come first; the rest follow their sort order, missing orders last. */
    @Override
    public final int compare(final Object first, final Object second) {
        // Raw Comparator: both arguments are cast to PolicyNode, so any other type throws
        // ClassCastException.
        final PolicyNode node1 = (PolicyNode) first;
        final PolicyNode node2 = (PolicyNode) second;
        final Integer order1;
        final Integer order2;
        // With the set {a}: node a with order 5 maps to MIN_VALUE, node b with order 3 stays 3,
        // and node c with no order maps to MAX_VALUE, giving a, b, c. Two set members compare
        // equal.
        if (this.identifiers.contains(node1.getIdentifier())) {
            order1 = Integer.MIN_VALUE;
        } else {
            final Integer sortOrder1 = node1.getSortOrder();
            order1 = sortOrder1 != null ? sortOrder1 : Integer.MAX_VALUE;
        }
        if (this.identifiers.contains(node2.getIdentifier())) {
            order2 = Integer.MIN_VALUE;
        } else {
            final Integer sortOrder2 = node2.getSortOrder();
            order2 = sortOrder2 != null ? sortOrder2 : Integer.MAX_VALUE;
        }
        return ComparatorUtils.compareNullable(order1, order2);
    }
}
