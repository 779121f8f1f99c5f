/*
 * Builds, for one node, the set of its key plus the keys reached through its dependencies. It
 * records that set under the node's key in the shared map and merges it into the caller's result
 * set. Nested collectors share one map, but each fills its own closure set.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Collects the transitive closure of a node's dependencies into the enclosing result set. */
public final class ClosureCollector implements Function1 {
    public final LinkedHashSet result;
    public final LinkedHashMap map;

    public ClosureCollector(LinkedHashSet linkedHashSet, LinkedHashMap linkedHashMap) {
        this.result = linkedHashSet;
        this.map = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkedHashSet linkedHashSet = this.result;
        LinkedHashMap linkedHashMap = this.map;
        ClosureNode closureNode = (ClosureNode) obj;
        // The node's own key goes in first, so every recorded closure contains its own key.
        LinkedHashSet closure = new LinkedHashSet();
        closure.add(closureNode.key);
        // The nested collector's result is this node's closure, so each dependency's closure is
        // merged here. For example, if A's dependency is B and B's is C, the map gets C={C}, then
        // B={B,C}, then A={A,B,C}.
        closureNode.forEachDependency(new ClosureCollector(closure, linkedHashMap));
        Set closureSet = ListUtils2.toSet(closure);
        linkedHashMap.put(closureNode.key, closureSet);
        ListUtils.addAll(linkedHashSet, closureSet);
        return Unit.INSTANCE;
    }
}
