/*
 * Creates a rounded background drawable. Its color attribute depends on type: 3 and 4 each select
 * their own attribute, and every other value falls back to a third. The corner radius is shared
 * with PurchaseInfoView.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import online.lihon.tiktok.R;

public final class ThemeDrawables {

    public static Drawable createBackground(int type, Context context) {
        int colorAttr = type == 3 ? R.attr.hq : type == 4 ? R.attr.a0q : R.attr.a0r;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = colorAttr;
        builder.cornerRadius = PurchaseInfoView.cornerRadiusPx;
        Drawable drawable = builder.build(context);
        return drawable;
    }
}
