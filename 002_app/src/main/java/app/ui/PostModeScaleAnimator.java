/*
 * Per-frame update for a post-mode image animation. From a progress value it interpolates the
 * view's translation and scale, moving from captured start values toward the targets in a
 * shared-element snapshot. Alpha is set straight to the snapshot's value. Finally the progress is
 * forwarded to an update callback. Targets are read from the snapshot on every call, so changes
 * made to it during the animation are picked up.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostModeScaleAnimator extends Lambda implements Function1 {
    public final View view;
    public final PostModePhotosComponent component;
    public final float startTranslationX;
    public final ClearModeSharedElementSnapshot endState;
    public final float startTranslationY;
    public final float startScaleX;
    public final float startScaleY;
    public final Function1<Float, Unit> onUpdate;

    public PostModeScaleAnimator(View view, PostModePhotosComponent component, float startTranslationX,
                                 ClearModeSharedElementSnapshot endState, float startTranslationY,
                                 float startScaleX, float startScaleY, Function1<? super Float, Unit> onUpdate) {
        super(1);
        this.view = view;
        this.component = component;
        this.startTranslationX = startTranslationX;
        this.endState = endState;
        this.startTranslationY = startTranslationY;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.onUpdate = (Function1<Float, Unit>) onUpdate;
    }

    @Override
    public Object invoke(Object progress) {
        // Any Number is accepted. Progress 0 gives the start values and 1 gives the snapshot
        // values; values outside 0 to 1 carry on past either end.
        float progressValue = ((Number) progress).floatValue();
        View targetView = view;
        // Linear interpolation: start 10, target 50 and progress 0.25 give 10 + 40 * 0.25 = 20.
        float translationX = startTranslationX + (endState.imageTranslationX - startTranslationX) * progressValue;
        ViewPropertySetter.setTranslationX(targetView, translationX);
        View targetView2 = view;
        float translationY = startTranslationY + (endState.imageTranslationY - startTranslationY) * progressValue;
        ViewPropertySetter.setTranslationY(targetView2, translationY);
        View targetView3 = view;
        // Each scale axis is interpolated separately, so start scales that differ stay different
        // until progress reaches 1.
        float scaleX = startScaleX + (endState.imageScaleX - startScaleX) * progressValue;
        ViewPropertySetter.setScaleX(targetView3, scaleX);
        View targetView4 = view;
        float scaleY = startScaleY + (endState.imageScaleY - startScaleY) * progressValue;
        ViewPropertySetter.setScaleY(targetView4, scaleY);
        // Alpha is not interpolated; it takes the snapshot's value on the first frame.
        ViewPropertySetter.setAlpha(view, endState.imageAlpha);
        // The callback runs after every view property is set, so it sees the view already updated.
        onUpdate.invoke(progressValue);
        return Unit.INSTANCE;
    }
}
