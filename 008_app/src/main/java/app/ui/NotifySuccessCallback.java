/*
 * Wraps a Boolean callback. It forwards the flag to that callback, logs the flag under the label
 * timeOut, and then signals success on the shared CKEffectEditorContext.envReadyNotifier.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifySuccessCallback extends LambdaBase implements Function1<java.lang.Boolean,kotlin.Unit> {
    public final Function1<Boolean, Unit> callback;

    public NotifySuccessCallback(Function1<? super java.lang.Boolean,kotlin.Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>)callback;
    }

    
    @java.lang.Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException before anything runs.
        boolean boolean2 = ((java.lang.Boolean)obj).booleanValue();
        // The wrapped callback runs first. The notifier then signals success whether the flag is
        // true or false.
        this.callback.invoke(boolean2);
        Logger41.info("CKEffectEditorContext", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttDoAfterResLoad innerBlock: effectEnvReady notifySuccess. timeOut=").append(boolean2).append(", ")));
        CKEffectEditorContext.envReadyNotifier.notifySuccess();
        return kotlin.Unit.INSTANCE;
    }
}
