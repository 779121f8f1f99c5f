/*
 * Fills an ItemListConfig with three entries, one per IconKind, each an EntryPair of a style block
 * and a layout block built by BindingFactory. Every style block is a no-op and every layout block
 * sets hd0, so all three kinds are configured alike but hold separate instances.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotSpecsC extends LambdaBase implements Function1 {
  public IconSlotSpecsC() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // The argument must be an ItemListConfig; anything else throws ClassCastException before any
    // entry is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new IconSlotEmptyInitC()),
        BindingFactory.buildLayout(new IconSlotHd0Setter()));
    // Kinds are registered in the order ICON, ICON_WITH_TEXT, LANDSCAPE_ICON.
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new IconWithTextEmptyInitC()),
        BindingFactory.buildLayout(new IconWithTextHd0Setter()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    EntryPair landscape = new EntryPair(BindingFactory.buildStyle(new LandscapeEmptyInitC()),
        BindingFactory.buildLayout(new LandscapeHd0Setter()));
    itemListConfig.register(IconKind.LANDSCAPE_ICON, landscape);
    return Unit.INSTANCE;
  }
}
