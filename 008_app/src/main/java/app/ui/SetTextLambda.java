/*
 * Item updater for updateItemAt that returns a copy of the PanelItem2 made by copy$default with
 * the captured text as its string argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetTextLambda extends LambdaBase implements Function1<PanelItem2, PanelItem2> {
    public final String $text;

    public SetTextLambda(String str) {
        super(1);
        this.$text = str;
    }

    @Override
    public final Object invoke(Object $this$updateItemAt) {
        return PanelItem2.copy$default((PanelItem2) $this$updateItemAt, null, this.$text, null, 4079);
    }
}
