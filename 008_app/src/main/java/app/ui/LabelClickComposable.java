/*
 * Replays BubbleRenderer.ClickableLabel with the saved label and click action when invoked with a
 * composer. The change mask has its low bit set and passes through FlagUtils.updateFlags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelClickComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final String label;
    public final Function0<Unit> onClick;
    public final int changed;

    public LabelClickComposable(String str, int i, Function0 function0) {
        super(2);
        this.label = str;
        this.onClick = function0;
        // No default mask is stored, since ClickableLabel is called without one.
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        BubbleRenderer.ClickableLabel(this.label, this.onClick, composer, FlagUtils.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
