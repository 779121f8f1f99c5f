/*
 * Function1 adapter bound to one AnimPanel. invoke casts its single argument to FeatureFlag13,
 * passes it to invokeFunc and returns that Boolean result to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class InvokeFuncFunction extends FunctionReferenceBase implements Function1 {
    public InvokeFuncFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "invokeFunc", "invokeFunc(Lcom/ss/android/ugc/gamora/editor/volume/InvokeType;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AnimPanel) this.receiver).invokeFunc((FeatureFlag13) obj);
    }
}
