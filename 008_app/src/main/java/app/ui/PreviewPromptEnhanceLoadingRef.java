/*
 * Forwards a loading flag to onPromptEnhanceLoading of an AIEffectPresetEditPageComponent through
 * a bound (Boolean) -> Unit reference.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewPromptEnhanceLoadingRef extends FunctionReferenceImpl implements Function1<Boolean, Unit> {
    public PreviewPromptEnhanceLoadingRef(Object obj) {
        super(1, obj, AIEffectPresetEditPageComponent.class, "onPromptEnhanceLoading", "onPromptEnhanceLoading(Z)V", 0);
    }

    /**
     * The boxed Boolean is unboxed here, so a null argument throws NullPointerException before the
     * page is called.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectPresetEditPageComponent) this.receiver).onPromptEnhanceLoading(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
