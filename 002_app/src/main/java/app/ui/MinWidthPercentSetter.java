/*
 * Bound one-argument reference that sets a percentage minimum width on the receiver's Starlight
 * node.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinWidthPercentSetter extends FunctionReferenceBase implements Function1 {
    public MinWidthPercentSetter(Object receiver) {
        super(1, receiver, StarlightBindings.class, "setMinWidthPercent", "setMinWidthPercent(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;F)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        // Requires a non-null Number, which is narrowed to float, so 33.3 stays 33.3f.
        float floatValue = ((Number) p1).floatValue();
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        StarlightNode node = resolver.getNodeHolder().node;
        // The value is forwarded unchanged, with no clamping to 0–100.
        node.nativeSetMinWidthPercent(node.LIZ, floatValue);
        return Unit.INSTANCE;
    }
}
