/*
 * Builds two identifier lists from the nodes: every identifier as a candidate, and an active
 * subset shaped by the spec's limit and by which node types count toward it or may be skipped.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DefaultIdentifierSelector implements IdentifierSelector {
    @Override
    public final ExpandResult select(ExpandSpec spec, List<? extends PolicyNode> nodes) {
        ArrayList<String> candidateIds = new ArrayList<>(IterableUtils.collectionSizeHint(nodes, 10));
        for (IdentifiableNode identifiableNode : nodes) {
            candidateIds.add(identifiableNode.getIdentifier());
        }

        List<String> activeIds;
        // A limit of 0 makes the active list the very same list object as the candidates, and -1
        // makes it empty.
        switch (spec.limit()) {
            case 0:
                activeIds = candidateIds;
                break;
            case -1:
                activeIds = EmptyList.INSTANCE;
                break;
            default:
                ArrayList<String> local = new ArrayList<>();
                activeIds = local;
                int remaining = spec.limit();
                for (PolicyNode node : nodes) {
                    boolean isSkip = spec.skipTypes().contains(node.getNodeType());
                    boolean shouldCount = spec.countTypes().contains(node.getNodeType());
                    // A skip-type node is dropped only once the budget is spent; with limit 1 and
                    // nodes A (counted), B (skip), C (other), the active list is A and C.
                    if (isSkip && remaining <= 0) {
                        continue;
                    }
                    local.add(node.getIdentifier());
                    remaining = shouldCount ? remaining - 1 : remaining;
                }
        }
        return new ExpandResult(candidateIds, activeIds);
    }
}
