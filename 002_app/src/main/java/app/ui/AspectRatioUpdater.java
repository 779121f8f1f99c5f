/*
 * Resizes a target image view so that its width keeps the reported content's aspect ratio at the
 * view's current layout height, each time a new content size arrives.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AspectRatioUpdater extends ApiCallback {
    public final AnimatedImageView target;

    public AspectRatioUpdater(AnimatedImageView imageView) {
        this.target = imageView;
    }

    @Override
    public void onSizeChanged(int width, int height, String source) {
        View view = this.target;
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        // Float division: 1920x1080 gives about 1.778, so a layout height of 300 px gives a width
        // of 533 after the cast truncates toward zero.
        float ratio = ((float) width) / ((float) height);
        if (layoutParams != null) {
            layoutParams.width = Integer.valueOf((int) (layoutParams.height * ratio));
        }
        AnimatedImageView imageView = this.target;
        if (imageView != null) {
            ViewUtils.updateLayoutParams(imageView, layoutParams);
        }
    }
}
