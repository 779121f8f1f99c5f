/*
 * Gives a text view a soft drop shadow: a 2dp radius, a 2dp downward offset and translucent black
 * #26000000.
 */
package app.ui;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.input.TuxTextView;

public final class TextShadowStyler {
    public static void applyTextShadow(TuxTextView tuxTextView) {
        AppContextProvider.INSTANCE.getClass();
        tuxTextView.setShadowLayer(UIUtils.dip2Px(2.0f, AppContextProvider.getContext()), 0.0f, UIUtils.dip2Px(2.0f, AppContextProvider.getContext()), ColorProtector.parseColor("#26000000"));
    }
}
