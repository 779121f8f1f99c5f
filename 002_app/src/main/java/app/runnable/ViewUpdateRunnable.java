/*
 * Groups three view tasks, picked by taskKind in run(). Task 0 sizes a selling-points carousel
 * from its first child's height, 1 opens the soft keyboard for an input assem, and 2 recomputes a
 * player's vertical offset for a touch-scaling controller. The host and payload fields are cast
 * per task, and bindFlag means, in order, start the carousel, show the input panel first, or force
 * the update. Each task runs inside a TraceLogger wrapper that rethrows exceptions ExceptionFilter
 * does not swallow.
 */
package app.runnable;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ViewHooks;
import app.ui.LiveLogger;
import app.ui.ExceptionFilter;
import app.ui.TouchScalingController;
import app.ui.SellingPointsCarouselView;
import app.ui.SoftInputTarget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem;

import kotlin.jvm.functions.Function1;

public class ViewUpdateRunnable implements Runnable {
    public Object host;
    public Object payload;
    public boolean bindFlag;

    public final int taskKind;

    public ViewUpdateRunnable(Object host, Object payload, boolean bindFlag, int taskKind) {
        this.taskKind = taskKind;
        this.host = host;
        this.payload = payload;
        this.bindFlag = bindFlag;
    }

    /**
     * Sizes the carousel and its item container from one step, the first child's height plus
     * spacing, then reports that step and optionally starts scrolling.
     */
    public final void updateData() {
        SellingPointsCarouselView carousel = (SellingPointsCarouselView) this.host;
        // Needs an attached container with at least one child; otherwise nothing is measured and
        // measured stays as it was.
        if (carousel.itemContainer.getParent() == null || carousel.itemContainer.getChildCount() == 0) {
            return;
        }
        View childAt = carousel.itemContainer.getChildAt(0);
        if (childAt == null) {
            return;
        }
        int itemSpacing = SellingPointsCarouselView.itemSpacing;
        // Every item is treated as having the first child's height.
        carousel.setItemHeightWithSpace(childAt.getHeight() + itemSpacing);
        int itemHeightWithSpace = carousel.getItemHeightWithSpace() * carousel.visibleCount;
        // Example: child 40 and spacing 8 give a step of 48. With visibleCount 3 that is 48 * 3 +
        // 48 = 192, so the carousel becomes 184 tall and the container 192.
        int itemHeightWithSpace2 = itemHeightWithSpace + carousel.getItemHeightWithSpace();
        View view = carousel;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Subtracting spacing drops the gap after the last visible row.
        layoutParams.height = itemHeightWithSpace2 - itemSpacing;
        ViewHooks.beforeSetLayoutParams(view);
        view.setLayoutParams(layoutParams);
        LinearLayout linearLayout = carousel.itemContainer;
        ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
        layoutParams2.height = itemHeightWithSpace2;
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        if (marginLayoutParams != null) {
            // The container's top margin becomes one step, 48 in the example above; this only
            // applies when its params support margins.
            marginLayoutParams.topMargin = carousel.getItemHeightWithSpace();
        }
        ViewUtils.setLayoutParams(linearLayout, layoutParams2);
        // Set before the callback and the carousel start, so both see a measured carousel.
        carousel.measured = true;
        Function1 function1 = (Function1) this.payload;
        if (function1 != null) {
            // The optional callback receives the step height in pixels.
            function1.invoke(Integer.valueOf(carousel.getItemHeightWithSpace()));
        }

        if (this.bindFlag) {
            carousel.startCarousel();
        }
    }

    /**
     * Sets the controller's target translation to the player's vertical center minus
     * targetCenterY, then refreshes the scale ratios when an update is needed.
     */
    public final void updatePlayerViewOffset() {
        FrameLayout playerContainer = (FrameLayout) this.host;
        if (playerContainer.getParent() == null) {
            return;
        }
        int top = playerContainer.getTop();
        int bottom = playerContainer.getBottom();
        TouchScalingController controller = (TouchScalingController) this.payload;
        // Example: top 100 and bottom 500 give center 300; with targetCenterY 250, the offset is
        // 50.
        float tempOffset = ((bottom + top) / 2.0f) - controller.targetCenterY;
        boolean bind = this.bindFlag;
        boolean needUpdate = true;
        // Without bind, an unchanged offset skips the ratio and scale refresh; bind always forces
        // it.
        if (!bind && controller.targetTranslationY == tempOffset) {
            needUpdate = false;
        }
        float targetTranslationY = controller.targetTranslationY;

        LiveLogger.log("LiveTouchScalingV2", "updatePlayerViewOffset[172]: bind=" + bind + " playerCenterY=" + ((top + bottom) / 2.0f) + " targetCenterY=" + controller.targetCenterY + " tempOffset=" + tempOffset + " targetTranslationY=" + targetTranslationY);

        // Stored even when no update follows, so the next call compares against this value.
        controller.targetTranslationY = tempOffset;
        if (needUpdate) {
            View view = controller.playerView;
            if (view == null) {
                return;
            }
            float measuredHeight = view.getMeasuredHeight();
            float measuredWidth = controller.playerView.getMeasuredWidth();
            // A zero measured size leaves the previous ratio in place instead of dividing by zero.
            if (measuredHeight != 0.0f) {
                controller.heightRatio = controller.targetHeight / measuredHeight;
            }
            if (measuredWidth != 0.0f) {
                controller.widthRatio = controller.targetWidth / measuredWidth;
            }
            // Reapplies the scale at 1.0 and makes the overlay clickable, but only while scaling.
            if (controller.scaling) {
                controller.applyScale(1.0f);
                View view2 = controller.overlayView;
                if (view2 != null) {
                    view2.setClickable(true);
                }
            }
        }
    }

    /**
     * Tracing wrapper for task 0; a rethrown exception skips TraceLogger.end.
     */
    public static final void runUpdateData(ViewUpdateRunnable shell) {
        TraceLogger.begin("SeaPdpSellingPointsVerticalCarouselView@1ce0.updateData$2");
        try {
            shell.updateData();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SeaPdpSellingPointsVerticalCarouselView@1ce0.updateData$2");
    }

    /**
     * With bindFlag set, shows the assem's input panel and then opens the keyboard; otherwise it
     * opens the keyboard directly without the panel.
     */
    public static final void runOpenSoftInput(ViewUpdateRunnable shell) {
        TraceLogger.begin("NowKeyboardInputAssem@92ef.openSoftInput$1$1");
        try {
            if (shell.bindFlag) {
                ((NowKeyboardInputAssem) shell.host).showInputPanel();
                KeyboardUtils.openKeyboard((SoftInputTarget) shell.payload);
            } else {
                KeyboardUtils.openKeyboardDirectly((SoftInputTarget) shell.payload);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("NowKeyboardInputAssem@92ef.openSoftInput$1$1");
    }

    /**
     * Tracing wrapper for task 2, with the same filter and rethrow rule.
     */
    public static final void runUpdatePlayerViewOffset(ViewUpdateRunnable shell) {
        TraceLogger.begin("LiveTouchScalingControllerV2@b787.updatePlayerViewOffset$1");
        try {
            shell.updatePlayerViewOffset();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveTouchScalingControllerV2@b787.updatePlayerViewOffset$1");
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 2 does nothing.
        switch (taskKind) {
            case 0:
                runUpdateData(this);
                break;
            case 1:
                runOpenSoftInput(this);
                break;
            case 2:
                runUpdatePlayerViewOffset(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskKind + "_" + super.toString();
    }
}
