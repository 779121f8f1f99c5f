/*
 * Sets the ICON and ICON_WITH_TEXT entries of the ItemListConfig it receives. Each EntryPair pairs
 * a style from Icon6Style or IconText6Style with a no-op layout action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleItemConfig2 extends LambdaBase implements Function1 {
    public DoubleItemConfig2() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at
        // setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon6Style()), BindingFactory.createLayout(new Icon6Empty())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText6Style()), BindingFactory.createLayout(new IconText6Empty())));
        return Unit.INSTANCE;
    }
}
