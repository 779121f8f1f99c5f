/*
 * Adds ICON and ICON_WITH_TEXT entries to an ItemListConfig, pairing a BindingFactory.style lambda
 * with a BindingFactory.layout lambda for each kind. The C style lambdas change nothing, so each
 * kind is defined only by the layout resource its C layout lambda sets.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderC extends LambdaBase implements Function1 {
    public IconItemsBuilderC() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleC()), BindingFactory.layout(new IconLayoutC())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleC()), BindingFactory.layout(new IconWithTextLayoutC())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
