/*
 * Drives one expand or collapse transition of an ExpandedTitleModule. On each progress update it
 * linearly interpolates title height, image offset and title container top between their start and
 * end values, and it can shrink the image container. At the end it snaps height and offset to
 * their targets, may apply a minimum height to the description view, and then runs the completion
 * callback. A negative endOffset or endTop turns off that part of the animation.
 */
package app.ui;

import lambdas.IntObjectRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandTitleTransition implements AnimationListener2 {
    public final int startHeight;
    public final int endHeight;
    public final ExpandedTitleModule titleModule;
    public final int endOffset;
    public final int startOffset;
    public final int endTop;
    public final int startTop;
    public final boolean shrinkImage;
    public final int minHeight;
    public final int maxHeight;
    public final Function0<Unit> onEnd;

    public ExpandTitleTransition(int startHeight, int endHeight, ExpandedTitleModule titleModule, int endOffset,
            int startOffset, int endTop, int startTop, boolean shrinkImage, int minHeight, int maxHeight,
            OnTransitionEndAction onEnd) {
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.titleModule = titleModule;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
        this.endTop = endTop;
        this.startTop = startTop;
        this.shrinkImage = shrinkImage;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.onEnd = onEnd;
    }

    @Override
    public final void onTransitionUpdate(AnimationProgress animation) {
        float progress = animation.getProgress();
        if (startHeight != endHeight) {
            // Linear interpolation between the two heights. For example, startHeight 100,
            // endHeight 300 and progress 0.25 give 150.
            float currentHeight = (endHeight - startHeight) * progress + startHeight;
            titleModule.setTitleHeight((int) currentHeight);
        }
        if (endOffset >= 0) {
            // The offset moves from startOffset to endOffset. For example, 0 to 40 at progress 0.5
            // gives 20.
            int currentOffset = startOffset + (int) ((endOffset - startOffset) * progress);
            titleModule.setImageOffset(currentOffset);
        }
        if (endTop >= 0) {
            // The interpolated top is not applied directly. It is posted to the title container as
            // a task.
            int newTop = startTop + (int) ((endTop - startTop) * progress);
            // 24 为该 Runnable 内部的分支编号
            HandlerHook.viewPost(titleModule.titleContainer, new IntObjectRunnable(newTop, titleModule, 24));
        }
        // 8 is View.GONE, so a gone image container is left untouched. The image container shrinks
        // only when shrinkImage is set.
        if (titleModule.imageContainer.getVisibility() != 8 && shrinkImage) {
            int height = titleModule.imageMeasureView.getMeasuredHeight();
            // The height shrinks from the full measured height at progress 0 to 0 at progress 1.
            // For example, 200 at progress 0.25 gives 150.
            titleModule.imageContainer.getLayoutParams().height = height - (int) (height * progress);
            titleModule.imageContainer.requestLayout();
        }
    }

    @Override
    public final void onTransitionEnd(AnimationProgress animation) {
        // The final height is forced only when endHeight is not negative and the module has no
        // positive fixed height.
        if (endHeight >= 0 && titleModule.heightConfig.fixedHeight <= 0) {
            titleModule.setTitleHeight(endHeight);
        }
        if (endOffset >= 0) {
            titleModule.setImageOffset(endOffset);
        }
        // The description minimum height is set only when minHeight is greater than maxHeight.
        if (minHeight > maxHeight) {
            titleModule.descView.setMinHeight(minHeight);
        }
        // The callback runs last, after the final height and offset have been applied.
        onEnd.invoke();
    }
}
