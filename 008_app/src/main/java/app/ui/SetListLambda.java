/*
 * Same behaviour as SetItemsLambda: the current state is dropped and a new PropertyListState is
 * built from the captured list on each call.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SetListLambda extends LambdaBase implements Function1<PropertyListState, PropertyListState> {
    public final List<PanelItem2> $items;

    public SetListLambda(List<PanelItem2> list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return new PropertyListState(this.$items);
    }
}
