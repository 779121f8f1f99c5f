/*
 * Wraps EffectResolver.update as a three-argument function object, so code that only knows
 * TriFunction can forward an effect, a download state and an integer to one fixed resolver.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

public final class CarouselUpdateRef extends FunctionReferenceBase implements TriFunction {
    public CarouselUpdateRef(EffectResolver effectResolver) {
        // Arity 3 and the resolver as receiver; the name and signature strings identify update for
        // reflection.
        super(3, effectResolver, EffectResolver.class, "update", "update(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;Lcom/ss/android/ugc/tools/repository/api/CommonDataState;Ljava/lang/Integer;)V", 0);
    }

    @Override
    public final Object invoke(Object effect, Object downloadState, Object num) {
        // Each cast throws ClassCastException if a caller passes another type, while null
        // arguments pass through unchanged.
        Effect effect2 = (Effect) effect;
        DownloadState3 downloadState2 = (DownloadState3) downloadState;
        Integer num2 = (Integer) num;
        ((EffectResolver) this.receiver).update(effect2, downloadState2, num2);
        return Unit.INSTANCE;
    }
}
