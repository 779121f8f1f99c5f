/*
 * Bound (Effect) -> Unit reference that forwards a clicked preset Effect to onPresetItemClick of
 * an AIEffectFrameConfigPageComponent.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectorPresetItemClickRef extends FunctionReferenceImpl implements Function1<Effect, Unit> {
    public SelectorPresetItemClickRef(Object obj) {
        super(1, obj, AIEffectFrameConfigPageComponent.class, "onPresetItemClick", "onPresetItemClick(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)V", 0);
    }

    /**
     * PreviewPresetItemClickRef calls the same method name on AIEffectPresetEditPageComponent,
     * while this invoke casts its receiver to the config page.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectFrameConfigPageComponent) this.receiver).onPresetItemClick((Effect) obj);
        return Unit.INSTANCE;
    }
}
