/*
 * Registers ICON and ICON_WITH_TEXT in an ItemListConfig. The style blocks IconTwoSlotStyleB and
 * IconTextTwoSlotStyleB assign identical values, and both layout blocks are no-ops, so the two
 * entries are configured the same but hold separate instances.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTwoSlotSpecsB extends LambdaBase implements Function1 {
  public IconTwoSlotSpecsB() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // A non-ItemListConfig argument throws ClassCastException before anything is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new IconTwoSlotStyleB()),
        BindingFactory.buildLayout(new IconTwoSlotEmptyInitB()));
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new IconTextTwoSlotStyleB()),
        BindingFactory.buildLayout(new IconTextTwoSlotEmptyInitB()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    return Unit.INSTANCE;
  }
}
