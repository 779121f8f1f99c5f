/*
 * Re-enters ItemComposables.itemSlot with the presenter, two action callbacks and a flag word
 * captured at construction, for each composer passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSlotContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $composableLambda;
    public final AigeHistoryPresenter presenter;
    /**
     * First callback is passed as itemSlot's second argument.
     */
    public final Function0<Unit> onPrimaryAction;
    /**
     * Second callback is passed as itemSlot's third argument.
     */
    public final Function0<Unit> onSecondaryAction;

    public ItemSlotContent(AigeHistoryPresenter presenter, Function0<Unit> function0, Function0<Unit> function02, int i) {
        super(2);
        this.presenter = presenter;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.$composableLambda = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming int is ignored; the stored flag word with bit 0 set, via updateChangedFlags, is
     * passed on.
     */
    public final void invoke(Composer composer, int i) {
        ItemComposables.itemSlot(this.presenter, this.onPrimaryAction, this.onSecondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$composableLambda | 1));
    }
}
