/*
 * Layout lambda for the LANDSCAPE_ICON kind in IconItemsBuilderF. It checks the same
 * LiveToolbarUIConfigOpt flag as IconLayoutF, but when the flag is on it selects a different
 * layout resource.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class LandscapeIconLayoutF extends LambdaBase implements Function1 {
    public LandscapeIconLayoutF() {
        super(1);
    }

    /**
     * The flag is read on every call, and when it is false the ItemLayout's current layoutRes is
     * left untouched.
     */
    public final Unit invoke(ItemLayout itemLayout) {
        // Keeps the default layout unless the share text overlay is enabled
        if (LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) {
            itemLayout.layoutRes = R.layout.i5x;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemLayout) obj);
    }
}
