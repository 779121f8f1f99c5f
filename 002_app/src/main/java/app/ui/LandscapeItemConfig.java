/*
 * Sets only the LANDSCAPE_ICON entry of the ItemListConfig it receives, pairing a no-op style with
 * Landscape8Layout. ICON and ICON_WITH_TEXT are not set here.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeItemConfig extends LambdaBase implements Function1 {
    public LandscapeItemConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemListConfig) target).setEntry(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.createStyle(new Landscape8Empty()), BindingFactory.createLayout(new Landscape8Layout())));
        return Unit.INSTANCE;
    }
}
