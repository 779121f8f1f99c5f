/*
 * Closure over a CardResolver and an edge name that marks that margin edge as auto on the
 * resolver's Starlight node.
 */
package app.ui;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginAutoSetter extends Lambda implements Function0 {
    public MarginAutoSetter(CardResolver manager, String edge) {
        super(0);
        this.manager = manager;
        this.edge = edge;
    }

    public final CardResolver manager;
    public final String edge;

    @Override
    public final Object invoke() {
        CardResolver target = this.manager;
        String edgeStr = this.edge;
        StarlightNode nodeHolder = target.getNodeHolder().node;
        // The edge string is parsed on every call, and its EdgeType ordinal is what the native
        // call receives, so reordering EdgeType constants changes which edge is set.
        EdgeType type = EdgeParser.parse(edgeStr);
        nodeHolder.nativeSetMarginAuto(nodeHolder.LIZ, type.ordinal());
        return Unit.INSTANCE;
    }
}
