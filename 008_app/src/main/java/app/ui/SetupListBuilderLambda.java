/*
 * Fills a lazy column with exactly 10 items. It passes no key function, the function from
 * SwitchLambda.instanceAt(120) in the content-type slot, and ListItemHolder2 as the item content.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupListBuilderLambda extends LambdaBase implements Function1<LazyListScope, Unit> {
    @Override
    public final Object invoke(Object p1) {
        LazyListScope lazyColumn = (LazyListScope) p1;
        lazyColumn.items(10, null, (Function1) SwitchLambda.instanceAt(120), ListItemHolder2.instance);
        return Unit.INSTANCE;
    }

    public SetupListBuilderLambda() {
        super(1);
    }
}
