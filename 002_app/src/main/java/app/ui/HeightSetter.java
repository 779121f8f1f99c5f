/*
 * Bound one-argument reference that sets a fixed height on the receiver's Starlight node from a
 * Float argument.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightSetter extends FunctionReferenceBase implements Function1 {
    public HeightSetter(Object receiver) {
        super(1, receiver, StarlightBindings.class, "setHeight", "setHeight(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;Ljava/lang/Float;)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument other than a Float or null throws ClassCastException here.
        Float height = (Float) p1;
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        // A null height is ignored and the node stays unchanged; Unit is still returned, so
        // callers cannot tell the two cases apart.
        if (height != null) {
            float floatValue = height;
            StarlightNode node = resolver.getNodeHolder().node;
            node.nativeSetHeight(node.LIZ, floatValue);
        }
        return Unit.INSTANCE;
    }
}
