/*
 * Builds two ready-made icons: a small star drawable wrapped in an IconSpan for inline text, and a
 * close-mark TuxIconView laid out for a RelativeLayout's top-end corner. The close icon's size,
 * margin and padding switch with the icon style setting.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class IconFactory {

    public static final IconFactory INSTANCE = new IconFactory();

    public IconFactory() {
    }

    public static final IconSpan createStoryIcon(Context context) {
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.resId = R.raw.icon_story_star;
        tuxIconParams.attrId = R.attr.a2a;
        tuxIconParams.height = DimenUtils.px(DpConverter.dp(10));
        tuxIconParams.width = DimenUtils.px(DpConverter.dp(10));
        TuxIconDrawable iconDrawable = tuxIconParams.build(context);
        // Bounds are set before the span uses the drawable; they match the drawable's own icon
        // size, with the origin at 0,0.
        iconDrawable.setBounds(0, 0, iconDrawable.iconWidth, iconDrawable.iconHeight);
        return new IconSpan(iconDrawable, 2);
    }

    public static final TuxIconView createCloseIcon(Context context) {
        int size = DimenUtils.px(DpConverter.dp(20));
        int iconSize = DimenUtils.px(DpConverter.dp(20));
        int endMargin = DimenUtils.px(DpConverter.dp(4));

        int paddingVal = 0;
        int styleMode = ((Number) IconStyleSetting.iconStyle.getValue()).intValue();
        // Style 1 enlarges the view box to largeSize and adds mediumSize padding while the glyph
        // keeps iconSize; before conversion 32 − 2×6 = 20, so the padding frames a glyph of the
        // original size.
        if (styleMode == 1) {
            size = LayoutDimens.largeSize;
            endMargin = LayoutDimens.smallSize;
            paddingVal = LayoutDimens.mediumSize;
        }

        TuxIconView iconView = new TuxIconView(context, null, 0, 6, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        // 10 and 21 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_END, which pin the icon
        // to the parent's top-end corner.
        layoutParams.addRule(10);
        layoutParams.addRule(21);
        // The same value serves as both top and end margin, so the inset is equal on the two
        // sides.
        layoutParams.topMargin = endMargin;
        layoutParams.setMarginEnd(endMargin);
        DrawableUtils.setPadding(iconView, paddingVal, paddingVal, paddingVal, paddingVal, 16);
        ViewUtils.setLayoutParams(iconView, layoutParams);

        TuxIconParams iconParams = new TuxIconParams();
        iconParams.resId = R.raw.icon_x_mark_small;
        iconParams.attrId = R.attr.a2i;
        iconParams.width = iconSize;
        iconParams.height = iconSize;
        iconView.setTuxIcon(iconParams);

        return iconView;
    }
}
