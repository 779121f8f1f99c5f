/*
 * Function of one Effect that forwards it to insertToCarouselHead on an EffectSearchPanel receiver
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertCarouselHeadRef extends FunctionReferenceBase implements Function1<Effect, Unit> {
    public InsertCarouselHeadRef(Object obj) {
        // The receiver is typed Object, so a wrong type only shows up as a ClassCastException on
        // the first invoke.
        super(1, obj, EffectSearchPanel.class, "insertToCarouselHead", "insertToCarouselHead(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)V", 0);
    }

    @Override
    public final Unit invoke(Effect effect) {
        Effect effect2 = effect;
        ((EffectSearchPanel) this.receiver).insertToCarouselHead(effect2);
        return Unit.INSTANCE;
    }
}
