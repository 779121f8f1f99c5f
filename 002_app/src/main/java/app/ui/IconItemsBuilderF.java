/*
 * Adds three entries to an ItemListConfig: ICON, ICON_WITH_TEXT and LANDSCAPE_ICON. Each is an
 * EntryPair of a BindingFactory.style lambda and a BindingFactory.layout lambda. The ICON and
 * LANDSCAPE_ICON layout lambdas change layoutRes only when
 * LiveToolbarUIConfigOpt.overlayTextOnTheShare() is true, while the ICON_WITH_TEXT layout lambda
 * is a no-op.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemsBuilderF extends LambdaBase implements Function1 {
    public IconItemsBuilderF() {
        super(1);
    }

    public final Unit invoke(ItemListConfig itemListConfig) {
        itemListConfig.put(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleF()), BindingFactory.layout(new IconLayoutF())));
        itemListConfig.put(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconWithTextStyleF()), BindingFactory.layout(new IconWithTextLayoutF())));
        // LANDSCAPE_ICON gets the same title, description and icon values as ICON_WITH_TEXT, but
        // its layout lambda is the flag-dependent one.
        itemListConfig.put(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.style(new LandscapeIconStyleF()), BindingFactory.layout(new LandscapeIconLayoutF())));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemListConfig) obj);
    }
}
