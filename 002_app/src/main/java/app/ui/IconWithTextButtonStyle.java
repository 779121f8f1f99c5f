/*
 * Style callback that fills the ItemStyle it receives with one drawable for both the normal and
 * selected states, the toolbar icon tint attribute, and seven-argument dimensions that carry the
 * toolbar icon size attribute.
 */
package app.ui;

import kotlin.Unit;
import online.lihon.tiktok.R;

public final class IconWithTextButtonStyle extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconWithTextButtonStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$invoke = (ItemStyle) obj;
        $this$invoke.selectedIconRes = $this$invoke.iconRes = 2131845753;
        $this$invoke.tintAttr = R.attr.toolbar_icon_tint;
        $this$invoke.dimensions = new ItemDimensions(
                -1, null, null, null,
                1.0f, 1.0f,
                R.attr.toolbar_icon_size
        );
        return Unit.INSTANCE;
    }
}
