/*
 * Adds ICON and ICON_WITH_TEXT entries to an ItemListConfig, each an EntryPair of a
 * BindingFactory.style lambda and a BindingFactory.layout lambda. Both D style lambdas set the
 * same title, description and icon values, and both D layout lambdas are no-ops.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderD extends LambdaBase implements Function1 {
    public IconItemsBuilderD() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleD()), BindingFactory.layout(new IconLayoutD())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleD()), BindingFactory.layout(new IconWithTextLayoutD())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
