/*
 * Small view helpers: one swaps a TuxIconView between filled and outline align icons with
 * different tint attributes, the other turns an alpha fraction into a black ARGB color.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

/** 工具方法：alpha 映射与 rec_align 图标切换。 */
public final class AlignIconUtils {

    public static final void setAlignIcon(TuxIconView view, boolean isAlign) {
        if (isAlign) {
            TuxIconParams params = new TuxIconParams();
            params.iconRes = R.raw.icon_rec_align_fill;
            params.tintAttr = R.attr.a00;
            view.setTuxIcon(params);
        } else {
            TuxIconParams params = new TuxIconParams();
            params.iconRes = R.raw.icon_rec_align;
            params.tintAttr = R.attr.a03;
            view.setTuxIcon(params);
        }
    }

    /**
     * alpha is expected in 0..1; for example 0.5 gives (int) 127.5 = 127, so argb(127, 0, 0, 0).
     * Values outside that range are not clamped here.
     */
    public static final int alphaToColor(float alpha) {
        int value = (int) (alpha * 255f);
        return Color.argb(value, 0, 0, 0);
    }
}
