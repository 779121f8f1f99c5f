/*
 * Adds ICON and ICON_WITH_TEXT entries to an ItemListConfig, each pairing a BindingFactory.style
 * lambda with a BindingFactory.layout lambda. The two E styles share title and description ids,
 * but the ICON style sets iconRes to null while the ICON_WITH_TEXT style sets a drawable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderE extends LambdaBase implements Function1 {
    public IconItemsBuilderE() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleE()), BindingFactory.layout(new IconLayoutE())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleE()), BindingFactory.layout(new IconWithTextLayoutE())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
