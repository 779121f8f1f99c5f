/*
 * Registers ICON, ICON_WITH_TEXT and LANDSCAPE_ICON entries in an ItemListConfig, each pairing a
 * style from createStyle with a slot from createSlot. Every callback passed here returns Unit
 * without touching its argument, so these entries get no style or layout settings from this code.
 */
package app.ui;

import kotlin.Unit;

public final class ToolbarAltThreeItemsSetup extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public ToolbarAltThreeItemsSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$invoke = (ItemListConfig) obj;
        $this$invoke.put(IconKind.ICON, new EntryPair(
                BindingFactory.createStyle(new IconSlotBEmpty()),
                BindingFactory.createSlot(new IconSlotBSlot())));
        $this$invoke.put(IconKind.ICON_WITH_TEXT, new EntryPair(
                BindingFactory.createStyle(new IconWithTextSlotBEmpty()),
                BindingFactory.createSlot(new IconWithTextSlotBSlot())));
        $this$invoke.put(IconKind.LANDSCAPE_ICON, new EntryPair(
                BindingFactory.createStyle(new LandscapeIconSlotBEmpty()),
                BindingFactory.createSlot(new LandscapeIconSlotBSlot())));
        return Unit.INSTANCE;
    }
}
