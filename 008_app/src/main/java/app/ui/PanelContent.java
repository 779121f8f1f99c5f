/*
 * Replays ItemComposables.panel with two booleans, four callbacks, a modifier and two flag words
 * stored at construction, each time a composer is supplied.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $composableLambda;
    public final int $expandedLayout;
    public final boolean $visible;
    public final Function0<Unit> onFirst;
    public final Function0<Unit> onSecond;
    public final Function0<Unit> onThird;
    public final Function0<Unit> onFourth;
    public final boolean $worker;
    public final Modifier2 state;

    /**
     * First boolean goes to $worker and the second to $visible; panel receives them in that same
     * order.
     */
    public PanelContent(boolean z, boolean z2, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Modifier2 modifier2, int i, int i2) {
        super(2);
        this.$worker = z;
        this.$visible = z2;
        // The four callbacks keep their constructor order when forwarded to panel.
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.state = modifier2;
        this.$composableLambda = i;
        this.$expandedLayout = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; the first stored word is ORed with 1 and run through
     * updateChangedFlags, and the second is forwarded unchanged.
     */
    public final void invoke(Composer composer, int i) {
        ItemComposables.panel(this.$worker, this.$visible, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$composableLambda | 1), this.$expandedLayout);
    }
}
