/*
 * Fills an ItemListConfig with entries for ICON and ICON_WITH_TEXT only, each pairing a style from
 * createStyle with a slot from createSlot. The styles apply the alternate tint and size-free
 * dimensions, while both slot callbacks do nothing.
 */
package app.ui;

import kotlin.Unit;

public final class ToolbarAltIconsSetup extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public ToolbarAltIconsSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$invoke = (ItemListConfig) obj;
        $this$invoke.put(IconKind.ICON, new EntryPair(
                BindingFactory.createStyle(new IconStyleAlt()),
                BindingFactory.createSlot(new IconSlotAltEmpty())));
        $this$invoke.put(IconKind.ICON_WITH_TEXT, new EntryPair(
                BindingFactory.createStyle(new IconWithTextStyleAlt()),
                BindingFactory.createSlot(new IconWithTextSlotAltEmpty())));
        return Unit.INSTANCE;
    }
}
