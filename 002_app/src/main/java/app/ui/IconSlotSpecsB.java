/*
 * Fills an ItemListConfig with three entries, one per IconKind, each an EntryPair of a style block
 * and a layout block built by BindingFactory. Every style block here is a no-op, so the entries
 * differ only in layout: ICON and LANDSCAPE_ICON get i5m, while ICON_WITH_TEXT gets i5n.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotSpecsB extends LambdaBase implements Function1 {
  public IconSlotSpecsB() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // The argument must be an ItemListConfig; anything else throws ClassCastException before any
    // entry is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new IconSlotEmptyInitB()),
        BindingFactory.buildLayout(new IconSlotLayoutI5mSetter()));
    // Kinds are registered in the order ICON, ICON_WITH_TEXT, LANDSCAPE_ICON, and each call builds
    // fresh block instances.
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new IconWithTextEmptyInitB()),
        BindingFactory.buildLayout(new IconWithTextLayoutI5nSetter()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    EntryPair landscape = new EntryPair(BindingFactory.buildStyle(new LandscapeEmptyInitB()),
        BindingFactory.buildLayout(new LandscapeLayoutI5mSetter()));
    itemListConfig.register(IconKind.LANDSCAPE_ICON, landscape);
    return Unit.INSTANCE;
  }
}
