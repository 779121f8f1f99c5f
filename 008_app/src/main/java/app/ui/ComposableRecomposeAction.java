/*
 * Function2 that takes a Composer and an int and re-renders the content through
 * ComposeRenderer3.renderContent, using the modifier, content lambda and flags captured at
 * construction. The int argument is unboxed but not used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposableRecomposeAction - Re-invokes the content composable when its scope recomposes.
 */
public final class ComposableRecomposeAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> content;
    public final Modifier2 modifier;
    public final int defaultsMask;
    public final int changed;

    public ComposableRecomposeAction(int defaultsMask, int changed, Modifier2 modifier, Function0<Unit> content) {
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.defaultsMask = defaultsMask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer c = (Composer) o;
        ((Number) o1).intValue();
        // defaultsMask | 1 forces bit 0 on before FlagUtils.computeChangedFlags, so a mask of 4
        // becomes 5. changed is passed through as captured.
        ComposeRenderer3.renderContent(FlagUtils.computeChangedFlags(defaultsMask | 1), changed, c, modifier, content);
        return Unit.INSTANCE;
    }


}
