/*
 * Replays ItemComposables.toggle with a captured close callback, flag, content function and two
 * flag words whenever it is given a composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $bins;
    public final boolean $composableLambda;
    public final Function2<Composer, Integer, Unit> $content;
    public final int $index;
    public final Function0<Unit> onClose;

    public ToggleContent(Function0<Unit> function0, boolean z, Function2<? super Composer, ? super Integer, Unit> function2, int i, int i2) {
        super(2);
        this.onClose = function0;
        this.$composableLambda = z;
        // The cast only changes the generic type; nothing is checked at run time.
        this.$content = (Function2<Composer, Integer, Unit>) function2;
        this.$bins = i;
        this.$index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The incoming int is ignored; the first stored word is ORed with 1 and run through
        // updateChangedFlags, and the second is passed as is.
        ItemComposables.toggle(this.onClose, this.$composableLambda, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$bins | 1), this.$index);
    }
}
