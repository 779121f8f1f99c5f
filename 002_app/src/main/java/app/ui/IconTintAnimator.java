/*
 * Animates a navigation icon and its circular background between two looks, one for isBottomNav
 * and one otherwise, and only while FeatureFlags25 is enabled. onTintChange tints the icon from a
 * theme attribute and cancels any animator already running for the same view. It then either sizes
 * the icon at once or starts a 250 ms decelerating animator whose update listener gets the view,
 * the icon and the target size. Running animators are kept in animatorsByView, keyed by the
 * background view or by the icon when there is no view, so a later call can cancel them. On small
 * screens with compactIconLazy on, smaller sizes are used.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.tux.icon.TuxIconView;

import java.util.LinkedHashMap;
import java.util.Map;

import online.lihon.tiktok.R;

public final class IconTintAnimator {
    /**
     * Holds the latest animator started for each view, so it can be cancelled before a new one
     * begins.
     */
    public static final Map<View, ValueAnimator> animatorsByView = new LinkedHashMap<View, ValueAnimator>();
    public static final int   largeIconSize  = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(42)));
    public static final int   smallIconSize  = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(24)));
    public static final int   mediumIconSize = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(26)));
    public static final int   tinyIconSize   = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(16)));
    /**
     * compactIconSize has no initializer here; the static block at the end sets it to the 18 dp
     * value, while defaultIconSize gets the 32 dp value.
     */
    public static final int   compactIconSize, defaultIconSize = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(32)));

    /**
     * Acts only when the background is an InsetDrawable wrapping a GradientDrawable, which is the
     * shape onTintChange installs. The fill becomes black with the given alpha out of 255, so 102
     * gives about 40 percent opacity. Any other background is left unchanged.
     */
    public static void setBackgroundAlpha(int alpha, View bg) {
        DrawableWrapper drw = bg.getBackground() instanceof InsetDrawable ? (DrawableWrapper) bg.getBackground() : null;
        Drawable drawable = drw != null ? drw.getDrawable() : null;
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    public static void onTintChange(TuxIconView tuxIcon, View costumeView, boolean isBottomNav) {
        Context ctx;
        int iconSize;
        ValueAnimator curAnim;
        if (!FeatureFlags25.isEnabled())
            return;
        // When the icon is null or has no context, the background view's context is used; ctx
        // stays null if both are missing.
        if (tuxIcon == null || (ctx = tuxIcon.getContext()) == null)
            ctx = costumeView != null ? costumeView.getContext() : null;
        // isEnable picks the smaller sizes: tinyIconSize instead of compactIconSize for the icon,
        // and mediumIconSize instead of defaultIconSize for the circle.
        boolean isEnable = (Boolean) FeatureFlags25.compactIconLazy.getValue() && ScreenUtils.isSmallScreen(ctx);
        if (isBottomNav) {
            if (tuxIcon != null) {
                Context iconContext = tuxIcon.getContext();
                Integer color = iconContext != null ? AttrResolver.resolveColor(R.attr.aid, iconContext) : null;
                // Falls back to -1 when the attribute cannot be resolved.
                tuxIcon.setTintColor(color != null ? color : -1);
            }
            // Animations are tracked per background view, or per icon when there is none
            View targetView = costumeView != null ? costumeView : tuxIcon;
            if (targetView == null)
                return;
            iconSize = isEnable ? tinyIconSize : compactIconSize;
            curAnim = animatorsByView.get(targetView);
            // Cancelling first keeps two animators from driving the same view.
            if (curAnim != null)
                curAnim.cancel();
            if (costumeView != null) {
                // A background that is already there means the circle was set up earlier, so it is
                // darkened and the icon is sized at once, with no animation.
                if (costumeView.getBackground() != null) {
                    setBackgroundAlpha(102, costumeView);
                    if (tuxIcon != null) {
                        tuxIcon.setIconHeight(iconSize);
                        tuxIcon.setIconWidth(iconSize);
                    }
                    return;
                }
                int pixelSize = isEnable ? mediumIconSize : defaultIconSize;
                int width = costumeView.getWidth();
                // An unmeasured view falls back to its layout params width, or to largeIconSize
                // when it has none; MATCH_PARENT or WRAP_CONTENT give negative widths, and the
                // clamp below turns those into zero insets.
                if (width <= 0) {
                    ViewGroup.LayoutParams layoutParams = costumeView.getLayoutParams();
                    width = layoutParams != null ? layoutParams.width : largeIconSize;
                }
                int height = costumeView.getHeight();
                if (height <= 0) {
                    ViewGroup.LayoutParams layoutParams = costumeView.getLayoutParams();
                    height = layoutParams != null ? layoutParams.height : largeIconSize;
                }
                // Center a transparent circle of pixelSize inside the view
                int insetX = (width - pixelSize) / 2;
                // For a 120 px wide view and a 96 px circle, insetX is (120 - 96) / 2 = 12; a view
                // narrower than the circle would give a negative inset, which is clamped to 0.
                if (insetX < 0)
                    insetX = 0;
                int insetY = (height - pixelSize) / 2;
                if (insetY < 0)
                    insetY = 0;
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL; the alpha-0 fill starts invisible, and
                // setBackgroundAlpha can darken it later.
                gradientDrawable.setShape(1);
                gradientDrawable.setColor(Color.argb(0, 0, 0, 0));
                InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable,
                        insetX, insetY, insetX, insetY);
                costumeView.setBackground(insetDrawable);
            }
            // This animator also runs when costumeView is null, with the icon as the map key and a
            // null view passed to the listener.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 0, 1 });
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new SelectAnimatorUpdateListener(costumeView, tuxIcon, iconSize));
            // Stored before it starts, so a call that arrives mid-animation can find and cancel
            // it.
            animatorsByView.put(targetView, animator);
            animator.start();
            return;
        }

        if (tuxIcon != null) {
            Context iconContext = tuxIcon.getContext();
            Integer color = iconContext != null ? AttrResolver.resolveColor(R.attr.a2a, iconContext) : null;
            tuxIcon.setTintColor(color != null ? color : -16777216);
        }
        View targetView = costumeView != null ? costumeView : tuxIcon;
        if (targetView == null)
            return;
        iconSize = isEnable ? tinyIconSize : compactIconSize;
        curAnim = animatorsByView.get(targetView);
        if (curAnim != null)
            curAnim.cancel();
        // Only a view with a background gets the reverse animation, whose animator listener also
        // receives the view; otherwise the icon is set to smallIconSize at once.
        if ((costumeView != null) && costumeView.getBackground() != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 0, 1 });
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new DeselectAnimatorUpdateListener(costumeView, tuxIcon, iconSize));
            animator.addListener(new DeselectAnimatorListener(costumeView));
            animatorsByView.put(targetView, animator);
            animator.start();
        } else if (tuxIcon != null) {
            tuxIcon.setIconHeight(smallIconSize);
            tuxIcon.setIconWidth(smallIconSize);
        }
    }

    static {
        // Static initializers run in source order, so this assignment happens after the other
        // sizes above are computed.
        int targetBtnWidth = DimenConverter.toInt(DensityUtils.toPx(DimensionUtils.dp(18)));
        compactIconSize = targetBtnWidth;
    }
}
