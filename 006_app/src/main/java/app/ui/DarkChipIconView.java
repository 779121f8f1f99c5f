/*
 * A dark, translucent rounded chip with one 32 dp square icon centered in it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class DarkChipIconView extends FrameLayout {
    public DarkChipIconView(Context context) {
        super(context);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(DpConverter.dpToPx(18));
        // Alpha 102 of 255 gives about 40 percent opaque black, so content behind the chip stays
        // partly visible.
        background.setColor(Color.argb(102, 0, 0, 0));

        setBackground(background);

        TuxIconView iconView = new TuxIconView(context, null, 0, 6, null);
        iconView.setIconRes(2130774541);
        iconView.setTintColorRes(2131100567);

        int iconSize = DimenUtils.roundToPx((float) DpConverter.dpToPx(32));
        // Explicit square params with CENTER gravity keep the icon centered whatever size the chip
        // is given.
        LayoutParams params = new LayoutParams(iconSize, iconSize);
        params.gravity = Gravity.CENTER;

        addView(iconView, params);
    }
}
