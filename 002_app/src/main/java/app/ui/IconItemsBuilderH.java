/*
 * Adds ICON and ICON_WITH_TEXT entries to an ItemListConfig, each pairing a BindingFactory.style
 * lambda with a BindingFactory.layout lambda. Both H style lambdas assign identical title,
 * description and icon values, and both H layout lambdas leave ItemLayout unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderH extends LambdaBase implements Function1 {
    public IconItemsBuilderH() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleH()), BindingFactory.layout(new IconLayoutH())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleH()), BindingFactory.layout(new IconWithTextLayoutH())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
