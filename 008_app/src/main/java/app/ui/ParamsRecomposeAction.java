/*
 * Function2 that takes a Composer and re-renders the params section through
 * ComposeRenderer3.renderParams, using the captured store, modifier and flags. The int argument is
 * unboxed but unused.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ParamsRecomposeAction - Re-invokes the params composable when its scope recomposes.
 */
public final class ParamsRecomposeAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final ChatStateHolder2 store;
    public final Modifier2 modifier;
    public final int defaultsMask;
    public final int changed;

    public ParamsRecomposeAction(ChatStateHolder2 store, Modifier2 modifier, int defaultsMask, int changed) {
        super(2);
        this.store = store;
        this.modifier = modifier;
        this.defaultsMask = defaultsMask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer c = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is forced on in defaultsMask before the changed flags are computed, so 6 becomes
        // 7. Unlike renderContent, the argument order here is store, modifier, composer, flags,
        // changed.
        ComposeRenderer3.renderParams(store, modifier, c, FlagUtils.computeChangedFlags(defaultsMask | 1), changed);
        return Unit.INSTANCE;
    }


}
