/*
 * Passes a clicked Effect to onPresetItemClick of an AIEffectPresetEditPageComponent through a
 * bound (Effect) -> Unit reference.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewPresetItemClickRef extends FunctionReferenceImpl implements Function1<Effect, Unit> {
    public PreviewPresetItemClickRef(Object obj) {
        super(1, obj, AIEffectPresetEditPageComponent.class, "onPresetItemClick", "onPresetItemClick(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)V", 0);
    }

    /**
     * invoke receives Object from the generic interface and casts it to Effect, so any other type
     * throws ClassCastException before the page is called.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectPresetEditPageComponent) this.receiver).onPresetItemClick((Effect) obj);
        return Unit.INSTANCE;
    }
}
