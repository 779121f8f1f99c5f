/*
 * Inflates the hint layout into the page state's container and styles its bar, returning the hint
 * container view, or null when there is no container. The bar gets two layers sharing a 14 dp
 * corner radius: a stroke layer with a 12 dp vertical offset and a 50 dp blur, and a solid fill on
 * top. Both colors come from theme attributes, with fixed fallbacks. The bar's bottom margin is
 * then set from the shared bottom-margin setting.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PageStateHintViewFactory extends LambdaBase implements Function0  {
    public final FYPPageStateImp pageState;

    public PageStateHintViewFactory(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public Object invoke() {
        StatusView view = pageState.stateContainer;
        if (view != null) {
            Context context = view.getContext();
            LayoutInflater inflater = ViewUtils.getInflater(context);
            // The layout is attached to the container, so the hint is then looked up by id on the
            // container itself.
            ViewUtils.inflate(inflater, R.layout.bb3, view, true);
            View hintContainer = view.findViewById(R.id.tuc);
            if (hintContainer != null) {
                View bar = hintContainer.findViewById(R.id.tub);
                if (bar != null) {
                    Integer solidValue = AttrResolver.resolveColor(R.attr.ob, bar.getContext());
                    // A fixed fallback color is used when the theme attribute does not resolve.
                    int solid = solidValue != null ? solidValue.intValue() : -11382190;
                    float cornerRadius = DimensionUtils.dpToPx(14.0F);
                    Background background = new Background();
                    background.cornerRadius = cornerRadius;
                    background.color = solid;
                    Drawable drawable = background.build(bar.getContext());
                    Integer strokeValue = AttrResolver.resolveColor(R.attr.pd, bar.getContext());
                    int stroke = strokeValue != null ? strokeValue.intValue() : 637534208;
                    float radius = cornerRadius;
                    StrokeResource strokeResource = new StrokeResource();
                    strokeResource.cornerRadius = radius;
                    strokeResource.offsetX = 0.0F;
                    strokeResource.offsetY = DimensionUtils.dpToPx(12);
                    strokeResource.blurRadius = DimensionUtils.dpToPx(50);
                    strokeResource.color = stroke;
                    Context context2 = bar.getContext();
                    GradientDrawableResult strokeDrawable = strokeResource.build(context2);
                    // Layer order matters: the stroke drawable is drawn first, so the solid fill
                    // sits over it.
                    LayerDrawable layers = new LayerDrawable(new Drawable[]{strokeDrawable, drawable});
                    bar.setBackground(layers);
                    int recommendBarBottomMargin = DensityUtils.roundToInt(DimensionUtils.dpToPx(BottomMarginConfig.bottomMarginDp));
                    BottomMarginAdjuster.updateMargins(bar, 0, 0, 0, recommendBarBottomMargin, false, 16);
                }
            }
            // The hint container is returned even when the bar is absent; it is null if the layout
            // lacks that id.
            return hintContainer;
        } else {
            return null;
        }
    }

}
