/*
 * Draws a round themed backdrop and centers a 20dp icon on it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

/**
 * A FrameLayout that combines a rounded background shape with a TuxIconView.
 */
public final class IconBadgeView extends FrameLayout {

    /**
     * Computed once, when the class loads, from 20dp; it sets both the icon's size and the corner
     * radius.
     */
    public static final int iconSizePx = DimenExtensionsKt.toPixels(
            DpExtensionsKt.dp(20));

    public IconBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // A new holder's iconView is null, so the branch below always creates a fresh icon here.
        IconHolder holder = new IconHolder();

        // Apply a rounded background.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = R.attr.a0q;
        builder.cornerRadius = (float) iconSizePx;
        setBackground(builder.build(context));

        TuxIconView icon = holder.iconView;
        if (icon == null) {
            icon = new TuxIconView(context, null, 0, 6, null);
            LayoutParams lp = new LayoutParams(iconSizePx, iconSizePx);
            // Gravity 17 (CENTER) places the icon in the middle of the frame.
            lp.gravity = 17;
            Holder.applyLayoutParams(icon, lp);
        }

        addView(icon);
    }
}
