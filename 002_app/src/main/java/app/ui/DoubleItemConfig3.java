/*
 * Sets the ICON and ICON_WITH_TEXT entries of the ItemListConfig it receives. Unlike the other
 * two-entry configs, the style step is a no-op here, and the layout comes from Icon7Layout or
 * IconText7Layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleItemConfig3 extends LambdaBase implements Function1 {
    public DoubleItemConfig3() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at
        // setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon7Empty()), BindingFactory.createLayout(new Icon7Layout())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText7Empty()), BindingFactory.createLayout(new IconText7Layout())));
        return Unit.INSTANCE;
    }
}
