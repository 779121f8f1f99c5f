/*
 * Closure over a CardResolver and an edge name that sets a percentage margin on that edge of the
 * resolver's node.
 */
package app.ui;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginPercentSetter extends Lambda implements Function1 {
    public MarginPercentSetter(CardResolver manager, String edge) {
        super(1);
        this.manager = manager;
        this.edge = edge;
    }

    public final CardResolver manager;
    public final String edge;

    @Override
    public final Object invoke(Object p1) {
        // Any Number is accepted and narrowed to float, for example the Integer 25 becomes 25.0f;
        // a non-Number argument throws ClassCastException.
        float v = ((Number) p1).floatValue();
        CardResolver target = this.manager;
        String edgeStr = this.edge;
        Float force = v;
        StarlightNode nodeHolder = null;
        if (force != null) {
            float vv = force.floatValue();
            nodeHolder = target.getNodeHolder().node;
            EdgeType type = EdgeParser.parse(edgeStr);
            // The edge is sent to the native call as its EdgeType ordinal.
            nodeHolder.nativeSetMarginPercent(nodeHolder.LIZ, type.ordinal(), vv);
        }
        return Unit.INSTANCE;
    }
}
