/*
 * Function0 factory that builds a rounded background drawable for the captured context, with a
 * fixed 4 dp corner radius.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class BarBackgroundFactory extends LambdaBase implements Function0 {
    public final Context $context;

    public BarBackgroundFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.cornerRadius = (float) DensityUtils.dpToPx(DimensionUtils.toDp(4));
        // The theme is checked on each invoke, so a drawable built after a theme change picks the
        // matching color attribute.
        int colorAttr = ThemeFlags2.isDarkTheme() ? R.attr.zw : R.attr.eg;
        builder.colorAttr = colorAttr;
        return builder.build(this.$context);
    }
}
