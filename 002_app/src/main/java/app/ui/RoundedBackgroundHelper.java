/*
 * Builds and applies rounded bubble backgrounds. In dark mode, and always through
 * applyRoundedBackground, the view gets a layered drawable: a themed fill with a 1 dp border
 * composed with a dashed 2 dp stroke, after which clipping is relaxed on the view and nearby
 * ancestors. In light mode applyBackground sets a plain ShapeDrawable instead, colored from the
 * config's fill and leaving clipping untouched.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import online.lihon.tiktok.R;

public final class RoundedBackgroundHelper {

    /**
     * Converted once at class load, from 1 dp through DimensionUtils and DensityUtils.
     */
    public static final int RADIUS_PX = DensityUtils.toPx(DimensionUtils.dp(1));

    public static final void applyRoundedBackground(View view, float recommendRadius) {
        // The same radius goes to all four corners; the default ColorValue fill is never read by
        // buildRoundedDrawable, which uses only the radii.
        RoundingParams2 rp = new RoundingParams2(recommendRadius, recommendRadius, recommendRadius, recommendRadius);
        BackgroundConfig2 config = new BackgroundConfig2(rp, new ColorValue());
        Context context = view.getContext();
        view.setBackground(buildRoundedDrawable(config, context));
        disableClipping(view);
    }

    public static final void applyBackground(View view, BackgroundConfig2 config) {
        // The dark mode check is made on every call, so the drawable chosen follows the current
        // mode at the time of applying.
        if (DarkModeHelper.isDarkMode()) {
            view.setBackground(buildRoundedDrawable(config, view.getContext()));
            disableClipping(view);
        } else {
            view.setBackground(buildShapeDrawable(config, view.getContext()));
        }
    }

    public static final GradientDrawableResult buildStroke(float radius, Context context) {
        StrokeBuilder builder = new StrokeBuilder();
        // Width 2 dp with a 10 dp dash gap; the color is a theme attribute resolved against the
        // given context.
        builder.width = DimensionUtils.dp(2);
        builder.dashGap = DimensionUtils.dp(10);
        builder.colorAttr = R.attr.pg;
        builder.cornerRadius = radius;
        return builder.build(context);
    }

    // Relaxes clipping on up to four ancestors so the background can draw outside the view.
    public static final void disableClipping(View view) {
        view.setClipToOutline(false);
        ViewParent parent = view.getParent();
        int depth = 0;

        // The walk stops at a non-ViewGroup parent or after four ViewGroups, so a view nested five
        // ViewGroups deep has only its four nearest parents changed.
        for (ViewGroup currentView = null; parent instanceof ViewGroup && depth < 4; parent = currentView.getParent()) {
            currentView = (ViewGroup)parent;
            int id = currentView.getId();
            // Reaching ikr stops before touching it, while u25 is changed and then ends the walk,
            // so u25 is the last ancestor affected.
            if (id == R.id.ikr) {
                break;
            }

            currentView.setClipChildren(false);
            currentView.setClipToPadding(false);
            if (id == R.id.u25) {
                break;
            }

            ++depth;
        }

    }

    public static final Drawable buildRoundedDrawable(BackgroundConfig2 config, Context context) {
        RoundingParams2 rp = config.radii;
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.colorAttr = R.attr.a27;
        builder.strokeWidth = (int)DimensionUtils.dp(1);
        builder.strokeColorAttr = R.attr.a0q;
        builder.topLeftRadius = rp.topLeftRadius;
        builder.bottomLeftRadius = rp.bottomLeftRadius;
        builder.bottomRightRadius = rp.bottomRightRadius;
        builder.bottomLeftRadius2 = rp.bottomLeftRadius2;
        Drawable drawable = builder.build(context);
        // The dashed stroke uses only topLeftRadius, so its corners follow that single value even
        // when the fill's corners differ.
        GradientDrawableResult stroke = buildStroke(rp.topLeftRadius, context);
        return DrawableUtils.compose(drawable, stroke);
    }

    public static final ShapeDrawable buildShapeDrawable(BackgroundConfig2 config, Context context) {
        RoundingParams2 r = config.radii;
        // RoundRectShape takes an x and a y radius per corner, so each config radius is repeated;
        // radius 8 everywhere gives eight 8s.
        float[] radii = new float[]{r.topLeftRadius, r.topLeftRadius, r.bottomLeftRadius, r.bottomLeftRadius, r.bottomRightRadius, r.bottomRightRadius, r.bottomLeftRadius2, r.bottomLeftRadius2};
        RoundRectShape rect = new RoundRectShape(radii, null, null);
        PaintSource fill = config.fill;
        Integer color;
        if (fill instanceof ColorValue) {
            color = ((ColorValue)fill).color;
        } else {
            // A PaintSource other than ColorValue or ColorAttrRef throws NoWhenBranchError.
            if (!(fill instanceof ColorAttrRef)) {
                throw new NoWhenBranchError();
            }

            color = AttrResolver.resolveColor(((ColorAttrRef)fill).attr, context);
        }

        ShapeDrawable drawable = new ShapeDrawable(rect);
        // A null color paints 0, which is fully transparent.
        drawable.getPaint().setColor(color != null ? color.intValue() : 0);
        return drawable;
    }
}
