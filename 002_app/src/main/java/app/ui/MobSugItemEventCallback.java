/*
 * One-argument function bound to an EditEffectSearchFragment for suggestion item events.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobSugItemEventCallback extends FunctionReferenceBase implements Function1 {
    public MobSugItemEventCallback(EditEffectSearchFragment fragment) {
        super(1, fragment, EditEffectSearchFragment.class, "mobSugItemEvent", "mobSugItemEvent(Lcom/ss/android/ugc/aweme/editeffect/util/EditEffectSearchSugMobParam;)V", 0);
    }

    /**
     * Casts the argument to SugMobParam and calls reportSugItemEvent on the fragment, returning
     * Unit.
     */
    @Override
    public final Object invoke(Object value) {
        ((EditEffectSearchFragment) this.receiver).reportSugItemEvent(((SugMobParam) value));
        return Unit.INSTANCE;
    }
}
