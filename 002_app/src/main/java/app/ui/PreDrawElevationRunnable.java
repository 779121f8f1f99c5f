/*
 * Runnable that, inside a TraceLogger section, removes the icon view's outline provider, sets a
 * small elevation and hands the view to the image stack for setup.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class PreDrawElevationRunnable implements Runnable {

    public final View preDrawView;

    public final LiveIconView imageView;

    public final ImageStack imageStack;

    public PreDrawElevationRunnable(View preDrawView, LiveIconView imageView, ImageStack imageStack) {
        this.preDrawView = preDrawView;
        this.imageView = imageView;
        this.imageStack = imageStack;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ServiceBioImageStackView@525a.loadInto$1$onLoadSuccess$$inlined$doOnPreDraw$1");
        try {
            // Without an outline provider the view has no outline, so the elevation set next casts
            // no shadow.
            this.imageView.setOutlineProvider(null);
            LiveIconView view = imageView;
            Double elevation = 0.5;
            view.setElevation(DensityUtils4.toPixels(elevation));
            imageStack.setupImageView(imageView);
        } catch (Throwable ex) {
            // Throwables that ExceptionFilter reports as recoverable are swallowed, and control
            // reaches the trace end. Any other throwable is rethrown.
            if (!ExceptionFilter.isRecoverable(ex)) {
                throw ex;
            }
        }
        TraceLogger.end("ServiceBioImageStackView@525a.loadInto$1$onLoadSuccess$$inlined$doOnPreDraw$1");
    }
}
