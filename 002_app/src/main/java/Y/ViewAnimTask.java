/*
 * Runs one of three view updates chosen by taskIndex, each in a named trace section that drops
 * throwables ExceptionFilter calls ignorable. Index 0 sets a view's alpha to ratio, hides it and
 * clears its tag. Index 1 sizes a series cell's progress bar to ratio of its background's measured
 * width. Index 2 hides and offsets a gift overlay preview, then hands the holder's gift to its
 * listener.
 */
package Y;

import X.AnimatedImageView;
import X.ExceptionFilter;
import X.GiftItem2;
import X.GiftListListener;
import X.GiftPanelViewHolder2;
import X.TraceLogger;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.series.seriesdetail.powercell.SeriesDetailViewItemCell;

public class ViewAnimTask implements Runnable {
    public final int taskIndex;

    /**
     * Cast to View, SeriesDetailViewItemCell or GiftPanelViewHolder2 according to taskIndex.
     */
    public Object target;

    /**
     * Alpha for index 0, fraction of the background width for index 1, and a factor of 300 pixels
     * of vertical offset for index 2.
     */
    public float ratio;

    public ViewAnimTask(Object target, float ratio, int taskIndex) {
		this.taskIndex = taskIndex;
		this.target = target;
        this.ratio = ratio;
	}

    // Dispatches to the task selected at construction.
	@Override
    public final void run() {
        switch (taskIndex) {
        case 0:
            runFadeOut(this);
            break;
        case 1:
            runUpdateProgressBar(this);
            break;
        case 2:
            runSwitchIcons(this);
            break;
        default:
            break;
        }
    }

    public static final void runFadeOut(ViewAnimTask task) {
        TraceLogger.beginSection("PausePanelComponent@619c.fadeOut$1");
        try {
            ViewUtils.setViewAlpha((View) task.target, task.ratio);
            // Passes 8, the value of View.GONE, and then clears the view's tag.
            ViewUtils.setVisibility(8, (View) task.target);
            ((View) task.target).setTag(null);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("PausePanelComponent@619c.fadeOut$1");
    }

    public static final void runUpdateProgressBar(ViewAnimTask task) {
        TraceLogger.beginSection("SeriesDetailViewItemCell@6aad.updateProgressBar$1$1");
        try {
            // If progressView is null, the setEnabled call throws NullPointerException, which goes
            // to the ExceptionFilter check.
            View progressView = ((SeriesDetailViewItemCell) task.target).progressView;
            (progressView == null ? null : progressView).setEnabled(false);
			View progressView2 = ((SeriesDetailViewItemCell) task.target).progressView;
            ViewGroup.LayoutParams layoutParams = (progressView2 == null ? null : progressView2).getLayoutParams();
            View progressBackground = ((SeriesDetailViewItemCell) task.target).progressBackground;
            // Example: a measured background width of 400 and ratio 0.25 give 100. The int cast
            // truncates, so 0.999 of 3 becomes 2.
            layoutParams.width = (int) ((progressBackground == null ? null : progressBackground).getMeasuredWidth() * task.ratio);
            View progressView3 = ((SeriesDetailViewItemCell) task.target).progressView;
            // Writes the changed params back so the new width takes effect on the next layout.
            ViewUtils.setLayoutParams(progressView3 != null ? progressView3 : null, layoutParams);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("SeriesDetailViewItemCell@6aad.updateProgressBar$1$1");
    }

    public static final void runSwitchIcons(ViewAnimTask task) {
        TraceLogger.beginSection("LiveGiftAbsViewHolderV2@b208.switchIcons$2$2");
        try {
            // The overlay field is read again before each step, and each step is skipped while it
            // is null.
            AnimatedImageView svgView = ((GiftPanelViewHolder2) task.target).overlayPreview;
            if (svgView != null) {
                ViewUtils.setAlpha(svgView, 0.0F);
            }
            svgView = ((GiftPanelViewHolder2) task.target).overlayPreview;
            if (svgView != null) {
                // Example: ratio 0.5 moves the overlay down by 150.
                ViewUtils.setTranslationY(svgView, task.ratio * 300.0F);
            }
            svgView = ((GiftPanelViewHolder2) task.target).overlayPreview;
            if (svgView != null) {
                svgView.invalidate();
            }
            GiftPanelViewHolder2 holder = (GiftPanelViewHolder2) task.target;
            GiftItem2 gift = holder.gift;
            // The gift is passed on only when both the gift and the callback are set.
            if (gift != null) {
                GiftListListener callback = holder.callback;
                if (callback != null) {
                    callback.pollGift(gift);
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("LiveGiftAbsViewHolderV2@b208.switchIcons$2$2");
    }

	/**
	 * Prefixes the default Object string with the index.
	 */
	@Override
	public String toString() {
		return taskIndex + "_" + super.toString();
	}
}
