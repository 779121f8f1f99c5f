/*
 * Sizes a view inside a ConstraintLayout to an image's aspect ratio. applyImageRatio reads the
 * image's ratio, defaulting to 1.0 when the image or its ratio is null, and rounds it to two
 * decimals. It stores the reciprocal in inverseRatio and writes it as an "h," dimension ratio on
 * the view's layout params. Height is fixed at 300 dp on tablets and set to 0 otherwise. The
 * tablet check comes from a service that is looked up either with load reporting or directly,
 * depending on a feature flag.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ImageRatioAdjuster {
    /**
     * Last reciprocal ratio applied; stays 1.0 until a view with ConstraintLayout params has been
     * processed.
     */
    public float inverseRatio = 1.0f;

    public final void applyImageRatio(Image image, final View view) {
        Float f;
        ConstraintLayout.LayoutParams layoutParams;
        IApplicationDependencyService iApplicationDependencyService;
        if (image != null) {
            f = image.getRadio();
        } else {
            f = null;
        }
        float f2 = 1.0f;
        if (f != null) {
            f2 = f.floatValue();
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(f2));
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        // Rounds half-up to two decimals via the string form: 0.756 becomes 0.76, so inverseRatio
        // becomes about 1.316.
        float floatValue = bigDecimal.setScale(2, roundingMode).floatValue();
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null && (layoutParams2 instanceof ConstraintLayout.LayoutParams)) {
            layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        // Views whose layout params are not ConstraintLayout params are left untouched, and
        // inverseRatio keeps its previous value.
        if (layoutParams != null) {
            float ratio = 1.0f / floatValue;
            this.inverseRatio = ratio;
            String serviceClassName = null;
            // With the flag on, the lookup is timed from elapsedRealtime and reported with the
            // interface name, the found implementation's class name and whether one was found.
            if (FeatureFlags6.isEnabled()) {
                ServiceLocator6.INSTANCE.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                iApplicationDependencyService = (IApplicationDependencyService) ServiceManager.get().getService(IApplicationDependencyService.class);
                boolean z = false;
                if (iApplicationDependencyService != null) {
                    z = true;
                }
                String name = IApplicationDependencyService.class.getName();
                if (iApplicationDependencyService != null) {
                    serviceClassName = iApplicationDependencyService.getClass().getName();
                }
                ServiceLoadReporter.report(elapsedRealtime, 1, name, serviceClassName, z);
            } else {
                ServiceLocator6.INSTANCE.ensureInit();
                iApplicationDependencyService = (IApplicationDependencyService) ServiceLocator6.provider.getService(IApplicationDependencyService.class);
            }
            if (iApplicationDependencyService.isPad()) {
                layoutParams.height = DensityConverter.dpToPx(300);
            } else {
                // A height of 0 lets the dimension ratio derive the height from the width.
                layoutParams.height = 0;
            }
            layoutParams.dimensionRatio = StringBuilderHelper.finish(StringBuilderHelper.obtain().append("h,").append(ratio));
        }
    }
}
