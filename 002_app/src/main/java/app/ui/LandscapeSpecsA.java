/*
 * Registers all three IconKind entries in an ItemListConfig. Here the style blocks carry the
 * settings and every layout block is a no-op, the reverse of IconSlotSpecsA. LandscapeStyleA,
 * IconTextLandscapeStyleA and LandscapeStyleB set identical iconRes and dimension values, so all
 * three kinds end up styled alike.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeSpecsA extends LambdaBase implements Function1 {
  public LandscapeSpecsA() {
    super(1);
  }

  @Override
  public final Object invoke(Object specsBuilder) {
    // A non-ItemListConfig argument throws ClassCastException before anything is registered.
    ItemListConfig itemListConfig = (ItemListConfig) specsBuilder;
    EntryPair iconSlot = new EntryPair(BindingFactory.buildStyle(new LandscapeStyleA()),
        BindingFactory.buildLayout(new LandscapeEmptyInitD()));
    // Kinds are registered in the order ICON, ICON_WITH_TEXT, LANDSCAPE_ICON.
    itemListConfig.register(IconKind.ICON, iconSlot);
    EntryPair iconWithText = new EntryPair(BindingFactory.buildStyle(new IconTextLandscapeStyleA()),
        BindingFactory.buildLayout(new IconTextLandscapeEmptyInitA()));
    itemListConfig.register(IconKind.ICON_WITH_TEXT, iconWithText);
    EntryPair landscape = new EntryPair(BindingFactory.buildStyle(new LandscapeStyleB()),
        BindingFactory.buildLayout(new LandscapeEmptyInitE()));
    itemListConfig.register(IconKind.LANDSCAPE_ICON, landscape);
    return Unit.INSTANCE;
  }
}
