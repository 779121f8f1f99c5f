/*
 * Fills the ItemListConfig it receives with ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries. Every
 * layout step is a no-op. The style steps set titles and the icons eze, ezf and ezf.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripleItemConfig3 extends LambdaBase implements Function1 {
    public TripleItemConfig3() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at the
        // first setEntry.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon3Style()), BindingFactory.createLayout(new Icon3Empty())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText3Style()), BindingFactory.createLayout(new IconText3Empty())));
        config.setEntry(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.createStyle(new Landscape3Style()), BindingFactory.createLayout(new Landscape3Empty())));
        return Unit.INSTANCE;
    }
}
