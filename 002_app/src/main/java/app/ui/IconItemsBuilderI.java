package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderI extends LambdaBase implements Function1 {
    public IconItemsBuilderI() {
        super(1);
    }

    /**
     * Both kinds set identical text and icon, and their layout steps change nothing.
     */
    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleI()), BindingFactory.layout(new IconLayoutI())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleI()), BindingFactory.layout(new IconWithTextLayoutI())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
