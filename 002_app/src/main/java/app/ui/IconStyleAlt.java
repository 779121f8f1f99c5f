/*
 * Style callback that fills the ItemStyle it receives with one drawable for both the normal and
 * selected states, the alternate tint attribute, and five-argument dimensions that pass no size
 * attribute.
 */
package app.ui;

import kotlin.Unit;
import online.lihon.tiktok.R;

public final class IconStyleAlt extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconStyleAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$invoke = (ItemStyle) obj;
        $this$invoke.selectedIconRes = $this$invoke.iconRes = 2131858193;
        $this$invoke.tintAttr = R.attr.toolbar_alt_icon_tint;
        $this$invoke.dimensions = new ItemDimensions(
                -1, null, null,
                1.0f, 1.0f
        );
        return Unit.INSTANCE;
    }
}
