/*
 * Builds the two entries of a list configuration. It sets the ICON and ICON_WITH_TEXT entries of
 * the ItemListConfig it receives, and each EntryPair pairs a style from Icon5Style or
 * IconText5Style with a layout action that does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleItemConfig1 extends LambdaBase implements Function1 {
    public DoubleItemConfig1() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any other type. A null argument fails at the
        // setEntry call instead.
        ItemListConfig config = (ItemListConfig) target;
        config.setEntry(IconKind.ICON, new EntryPair(BindingFactory.createStyle(new Icon5Style()), BindingFactory.createLayout(new Icon5Empty())));
        config.setEntry(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.createStyle(new IconText5Style()), BindingFactory.createLayout(new IconText5Empty())));
        return Unit.INSTANCE;
    }
}
