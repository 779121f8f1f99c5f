/*
 * Builds the capsule background that UpvoteBarView keeps in greyBarCapsuleBG and uses on its touch
 * area when RepostSwitch is on.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class WhiteCapsuleBgFactory extends LambdaBase implements Function0 {
    public final Context $context;
    public final UpvoteBarView $bar;

    public WhiteCapsuleBgFactory(Context context, UpvoteBarView upvoteBarView) {
        super(0);
        this.$context = context;
        this.$bar = upvoteBarView;
    }

    @Override
    public final Object invoke() {
        BackgroundBuilder builder = new BackgroundBuilder();
        TagDimens tagDimens = TagDimensProvider.getDimens(TagLocation.AVATAR);
        int sizeDp = tagDimens.size;
        // An unset size (-1) falls back to 100 dp, as in CapsuleBgFactory; the two differ only in
        // color, which here follows the dark or light theme.
        builder.cornerRadius = (float) DensityUtils.dpToPx(DimensionUtils.toDp(sizeDp == -1 ? 100 : sizeDp));
        int colorAttr = ThemeFlags2.isDarkTheme() ? R.attr.zw : R.attr.eg;
        builder.colorAttr = colorAttr;
        return builder.build(this.$context);
    }
}
