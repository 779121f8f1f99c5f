/*
 * Sets the ICON and ICON_WITH_TEXT entries of the ItemListConfig it receives. Each EntryPair pairs
 * Icon9Style or IconText9Style, which also replace dimensions, with a no-op layout action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleItemConfig4 extends LambdaBase implements Function1 {
    public DoubleItemConfig4() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at
        // setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon9Style()), BindingFactory.createLayout(new Icon9Empty())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText9Style()), BindingFactory.createLayout(new IconText9Empty())));
        return Unit.INSTANCE;
    }
}
