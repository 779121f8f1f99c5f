/*
 * Records a flag edit for the item at an index: pendingValues keeps it under that index, replacing
 * any earlier edit, and the shown item updates at once via SetSelectedFlagLambda.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PutFlagLambda extends LambdaBase implements Function2<Integer, Boolean, Unit> {
    public final AdvancedSettingComponent owner;

    public PutFlagLambda(AdvancedSettingComponent advancedSettingComponent) {
        super(2);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        boolean flag = ((Boolean) p2).booleanValue();
        this.owner.pendingValues.put(Integer.valueOf(index), Boolean.valueOf(flag));
        this.owner.updateItemAt(index, new SetSelectedFlagLambda(flag));
        return Unit.INSTANCE;
    }
}
