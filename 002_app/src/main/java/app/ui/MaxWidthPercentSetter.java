/*
 * Bound one-argument reference that sets a percentage maximum width on the receiver's Starlight
 * node.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxWidthPercentSetter extends FunctionReferenceBase implements Function1 {
    public MaxWidthPercentSetter(Object receiver) {
        super(1, receiver, StarlightBindings.class, "setMaxWidthPercent", "setMaxWidthPercent(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;F)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        // Requires a non-null Number; Integer, Long and Double are all narrowed to float.
        float floatValue = ((Number) p1).floatValue();
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        StarlightNode node = resolver.getNodeHolder().node;
        // The value goes to the native setter as given, with no clamping.
        node.nativeSetMaxWidthPercent(node.LIZ, floatValue);
        return Unit.INSTANCE;
    }
}
