/*
 * Bound zero-argument reference that makes the receiver's Starlight node fit its content height.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FitContentHeightSetter extends FunctionReferenceBase implements Function0 {
    public FitContentHeightSetter(Object receiver) {
        // The receiver must be a CardResolver, because invoke casts it without a check.
        super(0, receiver, StarlightBindings.class, "setHeightFitContent", "setHeightFitContent(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;)V", 1);
    }

    @Override
    public final Object invoke() {
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        StarlightNode node = resolver.getNodeHolder().node;
        // The node is fetched from the resolver on every call, not cached, and its LIZ field is
        // passed to the native setter.
        node.nativeSetHeightFitContent(node.LIZ);
        return Unit.INSTANCE;
    }
}
