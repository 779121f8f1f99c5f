/*
 * Layout lambda for the ICON kind in IconItemsBuilderF. It reads the LiveToolbarUIConfigOpt flag
 * on every call, so the chosen layout follows the flag's value at the moment the lambda runs.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconLayoutF extends LambdaBase implements Function1 {
    public IconLayoutF() {
        super(1);
    }

    /**
     * When the flag is false, nothing is written and layoutRes keeps the value the caller's
     * ItemLayout already had.
     */
    public final Unit invoke(ItemLayout itemLayout) {
        // Keeps the default layout unless the share text overlay is enabled
        if (LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) {
            itemLayout.layoutRes = R.layout.i5w;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemLayout) obj);
    }
}
