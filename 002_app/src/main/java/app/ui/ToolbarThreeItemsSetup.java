/*
 * Registers ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries in an ItemListConfig, each pairing a
 * style from createStyle with a slot from createSlot. The style callbacks are empty, while each
 * slot callback sets the toolbar layout resource for its kind, so LANDSCAPE_ICON, for example,
 * gets the landscape icon layout.
 */
package app.ui;

import kotlin.Unit;

public final class ToolbarThreeItemsSetup extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public ToolbarThreeItemsSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$invoke = (ItemListConfig) obj;
        $this$invoke.put(IconKind.ICON, new EntryPair(
                BindingFactory.createStyle(new IconSlotEmpty()),
                BindingFactory.createSlot(new IconLayout())));
        $this$invoke.put(IconKind.ICON_WITH_TEXT, new EntryPair(
                BindingFactory.createStyle(new IconWithTextSlotEmpty()),
                BindingFactory.createSlot(new IconWithTextLayout())));
        $this$invoke.put(IconKind.LANDSCAPE_ICON, new EntryPair(
                BindingFactory.createStyle(new LandscapeIconSlotEmpty()),
                BindingFactory.createSlot(new LandscapeIconLayout())));
        return Unit.INSTANCE;
    }
}
