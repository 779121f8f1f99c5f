/*
 * Fills an ItemListConfig with ICON and ICON_WITH_TEXT entries. Each entry is an EntryPair of a
 * style lambda passed through BindingFactory.style and a layout lambda passed through
 * BindingFactory.layout. Both style lambdas used here leave ItemStyle unchanged, so the two
 * entries differ only in layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderA extends LambdaBase implements Function1 {
    public IconItemsBuilderA() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleA()), BindingFactory.layout(new IconLayoutA())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleA()), BindingFactory.layout(new IconWithTextLayoutA())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Untyped Function1 entry point; the cast means any argument that is not an ItemListConfig
        // throws ClassCastException.
        return invoke((ItemListConfig) obj);
    }
}
