/*
 * Adds ICON and ICON_WITH_TEXT entries to an ItemListConfig, each an EntryPair of a
 * BindingFactory.style lambda and a BindingFactory.layout lambda. The ICON style sets only an icon
 * and nulls title and description, and both G layout lambdas are no-ops.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderG extends LambdaBase implements Function1 {
    public IconItemsBuilderG() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleG()), BindingFactory.layout(new IconLayoutG())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleG()), BindingFactory.layout(new IconWithTextLayoutG())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
