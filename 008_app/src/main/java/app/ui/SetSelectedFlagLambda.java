/*
 * Item updater for updateItemAt that returns a copy of the PanelItem2 made by copy$default with
 * the captured flag as its boolean argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSelectedFlagLambda extends LambdaBase implements Function1<PanelItem2, PanelItem2> {
    public final boolean $flag;

    public SetSelectedFlagLambda(boolean z) {
        super(1);
        this.$flag = z;
    }

    @Override
    public final Object invoke(Object $this$updateItemAt) {
        return PanelItem2.copy$default((PanelItem2) $this$updateItemAt, this.$flag, null, null, 4087);
    }
}
