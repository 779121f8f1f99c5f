/*
 * Captures every argument of one ContentRenderer.render call so that the same call can be replayed
 * later as a two-argument function. Invoking it with a composer re-runs render with the stored
 * slots, distance, sizes, orientation, callback and the four content lambdas. The flags come from
 * the captured seed, not from the caller.
 */
package app.ui;

import X._008Z;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper extends LambdaBase implements Function2 {
    public final Function2<_008Z, Integer, Unit> $body;
    public final DistanceFunction $distance;
    public final Function2<_008Z, Integer, Unit> $footer;
    public final Function2<_008Z, Integer, Unit> $header;
    public final boolean $horizontal;
    public final int $max;
    public final Function2<_008Z, Integer, Unit> $overlay;
    public final int $size;
    public final ThemeColors $slots;
    public final Function1<Integer, Unit> $somethingHappened;
    /**
     * Holds the changed-flags value from the first call; invoke sets bit 1 on top of it, so a seed
     * of 6 is passed on as 7.
     */
    public final int $updateSeed;

    public ComposableContentWrapper(ThemeColors themeColors, DistanceFunction distanceFunction, int i, int i2, boolean z, Function1<? super Integer, Unit> function1, Function2<? super _008Z, ? super Integer, Unit> function2, Function2<? super _008Z, ? super Integer, Unit> function22, Function2<? super _008Z, ? super Integer, Unit> function23, Function2<? super _008Z, ? super Integer, Unit> function24, int i3) {
        // Arity 2 matches Function2, which receives a composer and an int.
        super(2);
        this.$slots = themeColors;
        this.$distance = distanceFunction;
        this.$max = i;
        this.$size = i2;
        this.$horizontal = z;
        // Unchecked casts narrow the wildcard types so the fields can be passed straight back to
        // render.
        this.$somethingHappened = (Function1<Integer, Unit>) function1;
        this.$header = (Function2<_008Z, Integer, Unit>) function2;
        this.$body = (Function2<_008Z, Integer, Unit>) function22;
        this.$footer = (Function2<_008Z, Integer, Unit>) function23;
        this.$overlay = (Function2<_008Z, Integer, Unit>) function24;
        this.$updateSeed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _008Z composer = (_008Z) obj;
        ((Number) obj2).intValue();
        // The order of the arguments must match render's parameter list exactly, because every
        // value is positional.
        ContentRenderer.render(this.$slots, this.$distance, this.$max, this.$size, this.$horizontal, this.$somethingHappened, this.$header, this.$body, this.$footer, this.$overlay, composer, ChangedFlags.of(this.$updateSeed | 1));
        return Unit.INSTANCE;
    }
}
