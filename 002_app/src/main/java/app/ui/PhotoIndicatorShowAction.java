/*
 * Fades the indicator view to full opacity over 150 ms with a linear curve. It stores the animator
 * on the assem so that a later call can cancel it first.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoNumIndicatorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoIndicatorShowAction extends LambdaBase implements Function0 {
    public final PhotoNumIndicatorAssem assem;
    public final PhotoCountCallback view;

    @Override
    public final Object invoke() {
        ViewPropertyAnimator viewPropertyAnimator = this.assem.indicatorAnimator;
        if (viewPropertyAnimator != null) {
            // Stops whatever animator was stored in the shared field, so only one fade drives the
            // view at a time.
            viewPropertyAnimator.cancel();
        }
        // setListener(null) removes a listener that an earlier animation left on this view's
        // reused ViewPropertyAnimator.
        this.assem.indicatorAnimator = this.view.animate().alpha(1.0f).setDuration(150L).setInterpolator(new LinearInterpolator()).setListener(null);
        ViewPropertyAnimator viewPropertyAnimator2 = this.assem.indicatorAnimator;
        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.start();
        }
        return Unit.INSTANCE;
    }

    public PhotoIndicatorShowAction(PhotoNumIndicatorAssem photoNumIndicatorAssem, PhotoCountCallback view) {
        super(0);
        this.assem = photoNumIndicatorAssem;
        this.view = view;
    }
}
