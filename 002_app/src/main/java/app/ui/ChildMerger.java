/*
 * Shared stateless BiConsumer that appends a list of nodes to a ParseTreeNode's children. It skips
 * a null node or an empty list, and the node needs a non-null child list, which flag 32 creates.
 */
package app.ui;

import java.util.List;
import java.util.function.BiConsumer;

public final class ChildMerger<T, U> implements BiConsumer {
    public static final ChildMerger INSTANCE = new ChildMerger<>();

    @Override
    public final void accept(Object obj, Object obj2) {
        ParseTreeNode parseTreeNode = (ParseTreeNode) obj;
        List list = (List) obj2;
        if (parseTreeNode != null && !list.isEmpty()) {
            parseTreeNode.children.addAll(list);
        }
    }

}
