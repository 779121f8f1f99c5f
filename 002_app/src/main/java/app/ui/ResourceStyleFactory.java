/*
 * Builds the default item style. When the feature check passes, items are 72 by 72 with border 14;
 * otherwise they are 54 by 54 with border 8. The color comes from a theme attribute resolved
 * against context.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public final class ResourceStyleFactory {
    public static final ResourceItemStyle createDefaultStyle(Context context) {
        int itemWidth = FeatureChecker.isEnabled() ? 72 : 54;
        int itemHeight = FeatureChecker.isEnabled() ? 72 : 54;
        int borderWidth = FeatureChecker.isEnabled() ? 14 : 8;
        int x = AttrResolver.getColor(R.attr.bn, context);
        return new ResourceItemStyle(itemWidth, itemHeight, borderWidth, x, R.drawable.bqi, R.drawable.bqi, 0.0f, null, 3969);
    }
}
