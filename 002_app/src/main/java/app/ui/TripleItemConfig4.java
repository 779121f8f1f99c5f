/*
 * Fills the ItemListConfig it receives with ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries. Every
 * style step is a no-op. The layout steps set layoutRes to i4z, i50 and i4z.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripleItemConfig4 extends LambdaBase implements Function1 {
    public TripleItemConfig4() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at the
        // first setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon4Empty()), BindingFactory.createLayout(new Icon4Layout())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText4Empty()), BindingFactory.createLayout(new IconText4Layout())));
        config.setEntry(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.createStyle(new Landscape4Empty()), BindingFactory.createLayout(new Landscape4Layout())));
        return Unit.INSTANCE;
    }
}
