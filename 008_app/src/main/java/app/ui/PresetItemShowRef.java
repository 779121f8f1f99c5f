/*
 * Bound one-argument reference that hands a String to onPresetItemShow of an
 * AIEffectPresetEditPageComponent, for use as a Kotlin (String) -> Unit callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PresetItemShowRef extends FunctionReferenceImpl implements Function1<String, Unit> {
    public PresetItemShowRef(Object obj) {
        super(1, obj, AIEffectPresetEditPageComponent.class, "onPresetItemShow", "onPresetItemShow(Ljava/lang/String;)V", 0);
    }

    /**
     * The argument is cast to String, and null passes that cast unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectPresetEditPageComponent) this.receiver).onPresetItemShow((String) obj);
        return Unit.INSTANCE;
    }
}
