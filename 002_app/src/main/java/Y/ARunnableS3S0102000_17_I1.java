/*
 * Runs one of four UI tasks chosen by $id, sharing the fields startValue, endValue and target,
 * whose meaning depends on the mode. Modes 0 and 1 treat target as a BroadcastPreviewBannerWidget.
 * Mode 0 resizes its view to a ratio, and mode 1 attaches a layout listener built from the two
 * values. Mode 2 animates the background color of a ShowLocationHolder's target between two
 * colors. Mode 3 selects and highlights two indexes in a BeautyItemAdapter. Each mode runs inside
 * TraceLogger begin and end, and a throwable is rethrown only when ExceptionFilter.handle returns
 * false.
 */
package Y;

import X.BannerLayoutListener;
import X.BeautyItemAdapter;
import X.ExceptionFilter;
import X.ShowLocationHolder;
import X.TraceLogger;
import X.ViewUtils;
import X.ViewUtils4;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.android.livesdk.chatroom.viewmodule.BroadcastPreviewBannerWidget;

import java.util.ArrayList;

public class ARunnableS3S0102000_17_I1 implements Runnable {
    public final int $id;

    public ARunnableS3S0102000_17_I1(int startValue, Object target, int endValue, int id) {
        this.$id = id;
        this.startValue = startValue;
        this.target = target;
        this.endValue = endValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                runAdjustSparkViewHeight(this);
                return;
            case 1:
                runMonitorViewHeightChange(this);
                return;
            case 2:
                runHighLight(this);
                return;
            case 3:
                runRestoreSelectIndex(this);
                return;
            default:
                return;
        }
    }

    public static final void runRestoreSelectIndex(ARunnableS3S0102000_17_I1 runnable) {
        TraceLogger.begin("LiveBeautyItemBaseAdapter@604f.restoreSelectIndex$1");
        try {
            runnable.restoreSelectIndex();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveBeautyItemBaseAdapter@604f.restoreSelectIndex$1");
    }

    public static final void runAdjustSparkViewHeight(ARunnableS3S0102000_17_I1 runnable) {
        TraceLogger.begin("BroadcastPreviewBannerWidget@2453.adjustSparkViewHeight$1");
        try {
            runnable.adjustSparkViewHeight();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BroadcastPreviewBannerWidget@2453.adjustSparkViewHeight$1");
    }

    public final void restoreSelectIndex() {
        // Each index is checked on its own against the size of featureEnabledCache. With a size of
        // 5, index 4 is applied, while 5 or -1 is skipped, and skipping one does not stop the
        // other.
        if (this.startValue >= 0 && this.startValue < ((ArrayList) ((BeautyItemAdapter) this.target).featureEnabledCache).size()) {
            ((BeautyItemAdapter) this.target).selectItem(this.startValue);
        }
        if (this.endValue >= 0 && this.endValue < ((ArrayList) ((BeautyItemAdapter) this.target).featureEnabledCache).size()) {
            ((BeautyItemAdapter) this.target).highlightItem(this.endValue);
        }
    }

    public static final void runMonitorViewHeightChange(ARunnableS3S0102000_17_I1 runnable) {
        TraceLogger.begin("BroadcastPreviewBannerWidget@2453.monitorViewHeightChange$2");
        try {
            BroadcastPreviewBannerWidget broadcastPreviewBannerWidget = (BroadcastPreviewBannerWidget) runnable.target;
            // The listener is built only on the first run, so later runs reuse it with the start
            // and end values it was first given.
            if (broadcastPreviewBannerWidget.layoutChangeListener == null) {
                broadcastPreviewBannerWidget.layoutChangeListener = new BannerLayoutListener(broadcastPreviewBannerWidget, runnable.startValue, runnable.endValue);
            }
            View view = broadcastPreviewBannerWidget.getView();
            // If the widget has no view yet, the listener stays stored but is not attached.
            if (view != null) {
                view.addOnLayoutChangeListener(((BroadcastPreviewBannerWidget) runnable.target).layoutChangeListener);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BroadcastPreviewBannerWidget@2453.monitorViewHeightChange$2");
    }

    // Sizes the view to the startValue / endValue proportion of its width, capped at the parent's height.
    public final void adjustSparkViewHeight() {
        Integer width;
        ViewParent parent = null;
        int height;
        View view = ((BroadcastPreviewBannerWidget) this.target).getView();
        if (view != null) {
            width = Integer.valueOf(view.getWidth());
        } else {
            width = null;
        }
        View widgetView = ((BroadcastPreviewBannerWidget) this.target).getView();
        if (widgetView != null) {
            parent = widgetView.getParent();
        }
        if (parent instanceof ViewGroup) {
            height = ((ViewGroup) parent).getHeight();
        } else {
            // Without a ViewGroup parent the available height is treated as unbounded, so the cap
            // below never applies.
            height = Integer.MAX_VALUE;
        }
        // When the parent is shorter than minHeight, the widget is marked collapsed and hidden,
        // and no size is computed. A null or zero width also leaves the size untouched.
        if (height < ((BroadcastPreviewBannerWidget) this.target).minHeight) {
            ((BroadcastPreviewBannerWidget) this.target).collapsed = true;
            ViewUtils4.hide(((BroadcastPreviewBannerWidget) this.target).getView());
        } else if (width != null && width.intValue() > 0) {
            float widthValue = (float) width.intValue();
            int start = this.startValue;
            int end = this.endValue;
            // Height is width × startValue ÷ endValue. For example, a width of 1080 with 9 and 16
            // gives 607 after truncation. An endValue of 0 yields infinity cast to int, not an
            // exception.
            int scaledHeight = (int) ((widthValue * ((float) start)) / ((float) end));
            // If the result is taller than the parent, the height is pinned to the parent and the
            // width is derived back from the same ratio. For example, a height of 500 with 9 and
            // 16 gives a size of 888 × 500.
            if (scaledHeight > height) {
                ((BroadcastPreviewBannerWidget) this.target).setSize((int) ((((float) height) * ((float) end)) / ((float) start)), height);
            } else {
                ((BroadcastPreviewBannerWidget) this.target).setHeight(scaledHeight);
            }
        }
    }

    public static final void runHighLight(ARunnableS3S0102000_17_I1 runnable) {
        TraceLogger.begin("ShowLocationUtilSub@4c26.highLight$1");
        try {
            // startValue and endValue are used as ARGB colors here. ArgbEvaluator interpolates
            // each channel separately over the 3000 ms run, rather than stepping through the raw
            // int values.
            ObjectAnimator animator = ObjectAnimator.ofInt(((ShowLocationHolder) runnable.target).target, "backgroundColor", runnable.startValue, runnable.endValue);
            animator.setDuration(3000L);
            animator.setEvaluator(new ArgbEvaluator());
            ViewUtils.start(animator);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ShowLocationUtilSub@4c26.highLight$1");
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$id + "_" + super.toString();
    }

    public int endValue;
    public Object target;
    public int startValue;
}
