/*
 * Bound one-argument reference that sets an absolute maximum height on the receiver's Starlight
 * node.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxHeightSetter extends FunctionReferenceBase implements Function1 {
    public MaxHeightSetter(Object receiver) {
        super(1, receiver, StarlightBindings.class, "setMaxHeight", "setMaxHeight(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;F)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument throws when unboxed; any Number works, for example the Integer 300
        // becomes 300.0f.
        float floatValue = ((Number) p1).floatValue();
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        StarlightNode node = resolver.getNodeHolder().node;
        // The node is read from the resolver on each call.
        node.nativeSetMaxHeight(node.LIZ, floatValue);
        return Unit.INSTANCE;
    }
}
