/*
 * Fills the ItemListConfig it receives with ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries. Each
 * entry is an EntryPair of BindingFactory.createStyle and createLayout results. The Icon1,
 * IconText1 and Landscape1 actions supply them, and all three assign layoutRes and clear iconRes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripleItemConfig1 extends LambdaBase implements Function1 {
    public TripleItemConfig1() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at the
        // first setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon1Style()), BindingFactory.createLayout(new Icon1Layout())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText1Style()), BindingFactory.createLayout(new IconText1Layout())));
        config.setEntry(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.createStyle(new Landscape1Style()), BindingFactory.createLayout(new Landscape1Layout())));
        return Unit.INSTANCE;
    }
}
