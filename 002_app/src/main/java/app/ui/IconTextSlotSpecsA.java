/*
 * Registers ICON and ICON_WITH_TEXT in an ItemListConfig. Both entries set iconRes to attr dlh and
 * have no-op layout blocks. Unlike the three-kind specs, this one registers no LANDSCAPE_ICON
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextSlotSpecsA extends LambdaBase implements Function1 {
  public IconTextSlotSpecsA() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // A non-ItemListConfig argument throws ClassCastException before anything is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new IconTextSlotDlhSetterA()),
        BindingFactory.buildLayout(new IconTextSlotEmptyInitA()));
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new IconTextSlotDlhSetterB()),
        BindingFactory.buildLayout(new IconTextSlotEmptyInitB()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    return Unit.INSTANCE;
  }
}
