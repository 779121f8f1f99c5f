/*
 * Builds a layered avatar badge in one FrameLayout: an avatar image with a 2 dp colored border, a
 * hidden oval ring, and two round icon chips. Every color comes from AttrResolver.resolveColor,
 * and a hard-coded fallback replaces any null result, so drawing never depends on the theme
 * defining the attribute. The children are added in a fixed order, and that order sets which one
 * draws on top. Because addView gets no params, each child receives FrameLayout's default
 * match-parent layout params.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

import X._05pP;
import X._09JJ;

public final class AvatarBadgeView extends FrameLayout {
    public int lastWidth;
    public int lastHeight;
    public final View ringView;
    public final AvatarImageView imageView;
    public final TuxIconView leadingIcon;
    public final TuxIconView trailingIcon;

    public AvatarBadgeView(Context context) {
        super(context);

        AvatarImageView avatarImageView = new AvatarImageView(context);
        _05pP hierarchy = avatarImageView.getHierarchy();
        _09JJ roundingParams = _09JJ.LIZ();
        Integer ringColor = AttrResolver.resolveColor(2131100558, context);
        // Opaque black is the fallback when the ring color attribute does not resolve. The same
        // attribute and fallback are reused for every stroke below, so all borders share one
        // color.
        int avatarRingColor = ringColor != null ? ringColor : 0xFF000000;
        roundingParams.LJ(DpConverter.dpToPx(2), avatarRingColor);
        roundingParams.LJIIIZ(0f);
        hierarchy.LJJIIJ(roundingParams);
        imageView = avatarImageView;

        // An oval with a 2 dp stroke in the ring color over a fill from a second attribute. The
        // fill attribute and its fallback match the leading icon's background.
        View ringDrawable = new View(context);
        GradientDrawable ringBg = new GradientDrawable();
        ringBg.setShape(GradientDrawable.OVAL);
        Integer ringBgColor = AttrResolver.resolveColor(2131100644, context);
        ringBg.setColor(ringBgColor != null ? ringBgColor : 0xFF3A3A3A);
        int strokeWidth = DimenUtils.roundToPx((float) DpConverter.dpToPx(2));
        Integer ringStrokeColor = AttrResolver.resolveColor(2131100558, context);
        ringBg.setStroke(strokeWidth, ringStrokeColor != null ? ringStrokeColor : 0xFF000000);
        ringDrawable.setBackground(ringBg);

        // Starts GONE, so it is neither drawn nor measured until its visibility is changed.
        ViewUtils.setVisibility(View.GONE, ringDrawable);
        ringView = ringDrawable;

        TuxIconView leftIcon = new TuxIconView(context, null, 0, 6, null);
        leftIcon.setIconRes(2130772892);
        leftIcon.setTintColorRes(2131100655);

        GradientDrawable leftBg = new GradientDrawable();
        leftBg.setShape(GradientDrawable.OVAL);
        Integer leftIconBgColor = AttrResolver.resolveColor(2131100644, context);
        leftBg.setColor(leftIconBgColor != null ? leftIconBgColor : 0xFF3A3A3A);
        int leftStrokeWidth = DimenUtils.roundToPx((float) DpConverter.dpToPx(2));
        Integer leftStrokeColor = AttrResolver.resolveColor(2131100558, context);
        leftBg.setStroke(leftStrokeWidth, leftStrokeColor != null ? leftStrokeColor : 0xFF000000);
        leftIcon.setBackground(leftBg);
        leadingIcon = leftIcon;

        TuxIconView topIcon = new TuxIconView(context, null, 0, 6, null);
        topIcon.setIconRes(2130774650);
        // A fixed near-black tint, not resolved from an attribute, so it is the same in every
        // theme.
        topIcon.setTintColor(0xFF111111);

        Integer gradientSide1 = AttrResolver.resolveColor(2131099694, context);
        int gradientColorSide1 = gradientSide1 != null ? gradientSide1 : 0xFF00EDEA;

        // Uses the same attribute and fallback as the first stop, so the first two gradient colors
        // are always equal.
        Integer gradientSide2 = AttrResolver.resolveColor(2131099694, context);
        int gradientColorSide2 = gradientSide2 != null ? gradientSide2 : 0xFF00EDEA;

        Integer gradientCenter = AttrResolver.resolveColor(2131099692, context);
        int gradientColorCenter = gradientCenter != null ? gradientCenter : 0xFF00F1C8;

        Integer gradientEnd = AttrResolver.resolveColor(2131099706, context);
        int gradientColorEnd = gradientEnd != null ? gradientEnd : 0xFF9EFFC8;

        Integer topIconStrokeColor = AttrResolver.resolveColor(2131100558, context);
        int topIconStroke = topIconStrokeColor != null ? topIconStrokeColor : 0xFF000000;

        int[] gradientColors = {
                gradientColorSide1,
        gradientColorSide2,
        gradientColorCenter,
        gradientColorEnd
        };

        // TR_BL runs the four colors from the top-right corner to the bottom-left; with no
        // positions given, GradientDrawable spaces them evenly.
        GradientDrawable topIconGradient = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                gradientColors
        );
        topIconGradient.setShape(GradientDrawable.OVAL);
        topIconGradient.setStroke(
                DimenUtils.roundToPx(DpConverter.dpToPx(2)),
                topIconStroke
        );

        topIcon.setBackground(topIconGradient);
        trailingIcon = topIcon;

        // Turning off both clipping flags lets children draw outside this view's bounds and into
        // its padding.
        setClipChildren(false);
        setClipToPadding(false);

        // The image is added first and sits at the bottom, then the ring, then the leading icon,
        // with the trailing icon on top.
        addView(imageView);
        addView(ringView);

        addView(leadingIcon);
        addView(trailingIcon);
    }

}
