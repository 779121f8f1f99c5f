/*
 * Zero-argument action that builds an android.widget.Magnifier for the controller's anchor view
 * from the controller's MagnifierConfig. It stores the result in controller.magnifier, which the
 * show and dismiss actions read. When anchorView is null it does nothing, and any earlier
 * magnifier stays in place; the action always returns Unit.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Magnifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class MagnifierBuildAction extends LambdaBase implements Function0 {

    public final MagnifierController controller;

    @Override
    public final Object invoke() {
        MagnifierController controller = this.controller;
        View anchor = controller.anchorView;
        if (anchor != null) {
            // Magnifier.Builder exists only from Android API level 29.
            Magnifier.Builder builder = new Magnifier.Builder(anchor);
            MagnifierConfig config = controller.config;
            Magnifier.Builder builder1 = builder
                    .setSize(config.width, config.height)
                    .setInitialZoom(controller.config.initialZoom);
            // The overlay is a rounded background with color attribute v1 and a 1.5 dp stroke in
            // the config's stroke color. It uses the same cornerRadius as the magnifier, so its
            // corners match the magnifier's clipped corners.
            BackgroundBuilder overlayBuilder = new BackgroundBuilder();
            overlayBuilder.colorAttr = R.attr.v1;
            overlayBuilder.cornerRadius = controller.config.cornerRadius;
            overlayBuilder.strokeWidth = DensityUtils.dpToPx(DimensionUtils.toDp(Double.valueOf(1.5)));
            overlayBuilder.strokeColorAttr = controller.config.strokeColorAttr;
            Drawable overlay = overlayBuilder.build(anchor.getContext());
            controller.magnifier = builder1
                    .setOverlay(overlay)
                    .setElevation(controller.config.elevation)
                    .setCornerRadius(controller.config.cornerRadius)
                    .setClippingEnabled(controller.config.clippingEnabled)
                    .build();
        }
        return Unit.INSTANCE;
    }

    public MagnifierBuildAction(MagnifierController controller) {
        super(0);
        this.controller = controller;
    }
}
