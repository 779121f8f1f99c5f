/*
 * Closure over a CardResolver and an edge name that sets an absolute margin value on that edge of
 * the resolver's node.
 */
package app.ui;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginSetter extends Lambda implements Function1 {
    public MarginSetter(CardResolver manager, String edge) {
        super(1);
        this.manager = manager;
        this.edge = edge;
    }

    public final CardResolver manager;
    public final String edge;

    @Override
    public final Object invoke(Object p1) {
        // Accepts any Number, narrowed to float, so a Double of 8.5 arrives as 8.5f.
        float v = ((Number) p1).floatValue();
        CardResolver target = this.manager;
        String edgeStr = this.edge;
        Float force = v;
        StarlightNode nodeHolder = null;
        if (force != null) {
            float vv = force.floatValue();
            nodeHolder = target.getNodeHolder().node;
            EdgeType type = EdgeParser.parse(edgeStr);
            // The edge name goes through EdgeParser on each call and is passed as the ordinal.
            nodeHolder.nativeSetMargin(nodeHolder.LIZ, type.ordinal(), vv);
        }
        return Unit.INSTANCE;
    }
}
