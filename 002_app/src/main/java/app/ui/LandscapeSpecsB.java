/*
 * Registers three IconKind entries in an ItemListConfig. ICON pairs a no-op style with layout i5k,
 * while ICON_WITH_TEXT and LANDSCAPE_ICON take their blocks from NoOpStepOne with SetItemLayoutA
 * and from NoOpStepTwo with SetItemLayoutB.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeSpecsB extends LambdaBase implements Function1 {
  public LandscapeSpecsB() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // A non-ItemListConfig argument throws ClassCastException before anything is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new IconSlotEmptyInitD()),
        BindingFactory.buildLayout(new IconSlotI5kSetter()));
    // Kinds are registered in the same order as the other three-kind specs: ICON, ICON_WITH_TEXT,
    // LANDSCAPE_ICON.
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new NoOpStepOne()),
        BindingFactory.buildLayout(new SetItemLayoutA()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    EntryPair landscape = new EntryPair(BindingFactory.buildStyle(new NoOpStepTwo()),
        BindingFactory.buildLayout(new SetItemLayoutB()));
    itemListConfig.register(IconKind.LANDSCAPE_ICON, landscape);
    return Unit.INSTANCE;
  }
}
