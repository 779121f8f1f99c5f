/*
 * Re-renders ComposeScreen with the arguments captured at construction, so a Composer can call it
 * again later with only the composer and a flags value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final SessionBinder sessionBinder;
    public final ComposeCallback callback;
    public final ComposeNavigator navigator;
    public final Modifier2 modifier;
    public final String label;
    /**
     * Changed mask captured from the original call; it is combined with bit 0 on every re-render.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposeScreenLambda(SessionBinder sessionBinder,
                        ComposeCallback callback,
                        ComposeNavigator navigator,
                        Modifier2 modifier,
                        String label,
                        int changed,
                        int defaultFlags) {
        super(2);
        this.sessionBinder = sessionBinder;
        this.callback = callback;
        this.navigator = navigator;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        // The flags argument is unboxed but not used; bit 0 is ORed into the captured changed mask
        // before ChangedFlags adjusts it, e.g. a captured 6 goes in as 7, and defaultFlags is
        // passed on unchanged.
        ComposeScreen.render(
            sessionBinder,
            callback,
            navigator,
            modifier,
            label,
            c,
            ChangedFlags.updateChangedFlags(changed | 1),
            defaultFlags);
        return Unit.INSTANCE;
    }
}
