/*
 * Fills an ItemListConfig with two entries, ICON and ICON_WITH_TEXT, each pairing a style from
 * createStyle with a slot from createSlot. Both styles use the regular tint and the icon size
 * attribute, while both slot callbacks do nothing.
 */
package app.ui;

import kotlin.Unit;

public final class ToolbarIconsSetup extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public ToolbarIconsSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$invoke = (ItemListConfig) obj;
        $this$invoke.put(IconKind.ICON, new EntryPair(
                BindingFactory.createStyle(new IconButtonStyle()),
                BindingFactory.createSlot(new IconButtonSlot())));
        $this$invoke.put(IconKind.ICON_WITH_TEXT, new EntryPair(
                BindingFactory.createStyle(new IconWithTextButtonStyle()),
                BindingFactory.createSlot(new IconWithTextButtonSlot())));
        return Unit.INSTANCE;
    }
}
