/*
 * Replays BubbleRenderer.SendButton with the saved primary and secondary actions when invoked with
 * a composer. The change mask has its low bit set and passes through FlagUtils.updateFlags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SendButtonComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final Function0<Unit> primaryAction;
    public final Function0<Unit> secondaryAction;
    public final int changed;

    /**
     * The change mask comes first in this constructor, followed by the two raw Function0 actions
     * in the order SendButton receives them.
     */
    public SendButtonComposable(int i, Function0 function0, Function0 function02) {
        super(2);
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        BubbleRenderer.SendButton(this.primaryAction, this.secondaryAction, composer, FlagUtils.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
