/*
 * Stores a modifier plus change and default masks, and replays BubbleRenderer.Placeholder with
 * them when invoked with a composer. The change mask gains its low bit and passes through
 * FlagUtils.updateFlags. The integer argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public PlaceholderComposable(int i, int i2, Modifier2 modifier2) {
        super(2);
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        BubbleRenderer.Placeholder(this.modifier, composer, FlagUtils.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
