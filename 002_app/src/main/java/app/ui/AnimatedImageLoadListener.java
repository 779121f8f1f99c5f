/*
 * Reacts only to the final image of a Fresco load shown in a CountdownTask, and ignores every
 * other controller event. With wrap-content on, it resizes the task's layout to match the image's
 * aspect ratio. An AnimatedDrawable2 result gets the task's loopCount, is started if autoStart is
 * set, and is stored on the task.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimatedImageLoadListener implements ControllerListener2 {
    public final CountdownTask target;

    @Override
    public final void onFailure(String str, Throwable th) {
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public final void onIntermediateImageSet(Object obj, String str) {
    }

    @Override
    public final void onRelease(Object obj, String str) {
    }

    @Override
    public final void onSubmit(String str) {
    }

    public AnimatedImageLoadListener(CountdownTask countdownTask) {
        this.target = countdownTask;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        int width;
        int height;
        ImageInfo2 imageInfo2 = (ImageInfo2) obj;
        // Sizing needs both the flag and non-null image info; otherwise it is skipped and only the
        // drawable is handled.
        if (this.target.getUseWrapContent() && imageInfo2 != null) {
            width = imageInfo2.getWidth();
            height = imageInfo2.getHeight();
            int measuredWidth = this.target.getMeasuredWidth();
            int measuredHeight = this.target.getMeasuredHeight();
            // Keep the view's longer side and fit the other one to the image's aspect ratio
            if (measuredHeight > measuredWidth) {
                measuredWidth = (int) ((float) width / height * measuredHeight);
            } else {
                // Square views take this branch: a 200x100 image in a 300x300 view gives height
                // 100/200*300 = 150, and the width stays 300.
                measuredHeight = (int) ((float) height / width * measuredWidth);
            }
            this.target.getLayoutParams().height = measuredHeight;
            this.target.getLayoutParams().width = measuredWidth;
            ViewUtils.updateLayoutParams(this.target, this.target.getLayoutParams());
        }
        // A null result or a result that is not an AnimatedDrawable2 leaves the task's drawable
        // untouched.
        if (animatable instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
            animatedDrawable2.LJII(this.target.loopCount);
            if (this.target.autoStart) {
                animatedDrawable2.start();
            }
            this.target.setAnimatedDrawable2(animatedDrawable2);
        }
    }
}
