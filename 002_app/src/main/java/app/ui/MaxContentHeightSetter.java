/*
 * Bound zero-argument reference that sets the receiver's Starlight node height to its max-content
 * size.
 */
package app.ui;

import android.content.Context;

import com.lynx.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaxContentHeightSetter extends FunctionReferenceBase implements Function0 {
    public MaxContentHeightSetter(Object receiver) {
        // The receiver must be a CardResolver; invoke casts it without checking.
        super(0, receiver, StarlightBindings.class, "setHeightMaxContent", "setHeightMaxContent(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;)V", 1);
    }

    @Override
    public final Object invoke() {
        CardResolver resolver = (CardResolver) this.receiver;
        Context context = StarlightBindings.appContext;
        StarlightNode node = resolver.getNodeHolder().node;
        // The node is looked up on each call and its LIZ field is handed to the native method.
        node.nativeSetHeightMaxContent(node.LIZ);
        return Unit.INSTANCE;
    }
}
