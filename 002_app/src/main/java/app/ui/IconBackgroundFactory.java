/*
 * Builds an icon background with a fixed color attribute and a corner radius that depends on the
 * tier from LayoutDirection2.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class IconBackgroundFactory extends LambdaBase implements Function0 {
    public final Context $context;

    public IconBackgroundFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        int tier = LayoutDirection2.getTier();
        int cornerDp;
        // Any tier outside 1 to 3 falls back to 4 dp; e.g. tier 2 gives a 10 dp radius, which is
        // then converted to pixels.
        if (tier == 1) {
            cornerDp = 200;
        } else if (tier == 2) {
            cornerDp = 10;
        } else if (tier == 3) {
            cornerDp = 8;
        } else {
            cornerDp = 4;
        }
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.cornerRadius = (float) DensityUtils.dpToPx(DimensionUtils.toDp(cornerDp));
        builder.colorAttr = R.attr.er;
        return builder.build(this.$context);
    }
}
