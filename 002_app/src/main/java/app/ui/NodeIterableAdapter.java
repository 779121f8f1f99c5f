/*
 * Adapts an iterable of GraphNode for grouping by node name: iterator passes straight through to
 * the wrapped iterable and keyOf returns each node's nodeName(). keyOf throws ClassCastException
 * for any element that is not a GraphNode.
 */
package app.ui;

import java.util.Iterator;

public final class NodeIterableAdapter implements GroupingSource {
    public final Iterable $this_groupBy;

    public NodeIterableAdapter(Iterable $this_groupBy) {
        this.$this_groupBy = $this_groupBy;
    }

    @Override
    public final Iterator iterator() {
        return this.$this_groupBy.iterator();
    }

    @Override
    public final Object keyOf(Object node) {
        return ((GraphNode) node).nodeName();
    }
}
