/*
 * Holds the inputs of one project history row and replays ItemComposables.itemRow with them each
 * time it is invoked with a composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowContentAlt extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $composableLambda;
    public final int $expandedLayout;
    public final ProjectHistoryItem item;
    public final Modifier2 $shouldClamp;
    public final Function0<Unit> onClick;

    /**
     * Constructor order matches itemRow's parameter order, except that the composer is inserted
     * before the flag words.
     */
    public ItemRowContentAlt(ProjectHistoryItem projectHistoryItem, Function0<Unit> function0, Modifier2 modifier2, int i, int i2) {
        super(2);
        this.item = projectHistoryItem;
        this.onClick = function0;
        this.$shouldClamp = modifier2;
        this.$composableLambda = i;
        this.$expandedLayout = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Only the captured flag words reach itemRow; the incoming int is dropped and the first word
     * is ORed with 1 first.
     */
    public final void invoke(Composer composer, int i) {
        ItemComposables.itemRow(this.item, this.onClick, this.$shouldClamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.$composableLambda | 1), this.$expandedLayout);
    }
}
