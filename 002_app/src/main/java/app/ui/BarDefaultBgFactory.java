/*
 * Builds the default touch-area background that UpvoteBarView keeps in greyBarDefaultBG, with a
 * theme-dependent color attribute.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class BarDefaultBgFactory extends LambdaBase implements Function0 {
    public final Context $context;
    public final UpvoteBarView $bar;

    public BarDefaultBgFactory(Context context, UpvoteBarView upvoteBarView) {
        super(0);
        this.$context = context;
        this.$bar = upvoteBarView;
    }

    @Override
    public final Object invoke() {
        BackgroundBuilder builder = new BackgroundBuilder();
        TagDimens tagDimens = TagDimensProvider.getDimens(TagLocation.AVATAR);
        int sizeDp = tagDimens.size;
        // A tag size of -1 means unset and falls back to 4 dp; any other value is used as the
        // radius in dp, e.g. 12 gives a 12 dp radius converted to pixels.
        builder.cornerRadius = (float) DensityUtils.dpToPx(DimensionUtils.toDp(sizeDp == -1 ? 4 : sizeDp));
        int colorAttr = ThemeFlags2.isDarkTheme() ? R.attr.zw : R.attr.eg;
        builder.colorAttr = colorAttr;
        return builder.build(this.$context);
    }
}
