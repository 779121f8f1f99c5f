/*
 * Fills the ItemListConfig it receives with ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries. Every
 * style step is a no-op. The layout steps set layoutRes to i51, i52 and i51.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripleItemConfig2 extends LambdaBase implements Function1 {
    public TripleItemConfig2() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at the
        // first setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon2Empty()), BindingFactory.createLayout(new Icon2Layout())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText2Empty()), BindingFactory.createLayout(new IconText2Layout())));
        config.setEntry(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.createStyle(new Landscape2Empty()), BindingFactory.createLayout(new Landscape2Layout())));
        return Unit.INSTANCE;
    }
}
