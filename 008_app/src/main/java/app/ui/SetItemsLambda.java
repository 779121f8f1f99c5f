/*
 * Reducer that ignores the current PropertyListState and returns a new one built from the captured
 * item list, replacing the previous items wholesale.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SetItemsLambda extends LambdaBase implements Function1<PropertyListState, PropertyListState> {
    public final List<PanelItem2> $items;

    public SetItemsLambda(List<PanelItem2> list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return new PropertyListState(this.$items);
    }
}
