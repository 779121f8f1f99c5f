/*
 * Records a text edit the same way as PutFlagLambda: the text goes into pendingValues under the
 * item index, overwriting earlier edits there, and SetTextLambda updates the shown item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PutTextLambda extends LambdaBase implements Function2<Integer, String, Unit> {
    public final AdvancedSettingComponent owner;

    public PutTextLambda(AdvancedSettingComponent advancedSettingComponent) {
        super(2);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        String text = (String) p2;
        this.owner.pendingValues.put(Integer.valueOf(index), text);
        this.owner.updateItemAt(index, new SetTextLambda(text));
        return Unit.INSTANCE;
    }
}
