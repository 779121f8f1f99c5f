/*
 * Replays ItemComposables.labelContent with the text, modifier and two flag words captured at
 * construction whenever it is invoked with a composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $composableLambda;
    public final int $expandedLayout;
    public final String text;
    public final Modifier2 state;

    /**
     * Constructor takes the flag words first, then the modifier, then the text.
     */
    public LabelContent(int i, int i2, Modifier2 modifier2, String str) {
        super(2);
        this.text = str;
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
     * The int argument is unused; the first stored word is ORed with 1 and passed through
     * updateChangedFlags, the second is passed as is.
     */
    public final void invoke(Composer composer, int i) {
        String str = this.text;
        Modifier2 shouldClamp = this.state;
        ItemComposables.labelContent(RecomposeScopeImplKt.updateChangedFlags(this.$composableLambda | 1), this.$expandedLayout, composer, shouldClamp, str);
    }
}
