/*
 * A Runnable holding a long value and a target, where kind chooses one of three actions. The
 * actions are reporting how long a bind took, forwarding a value to a preview component's
 * first-frame handler, and scrolling a frame strip by a scaled offset. Each runs inside a trace
 * section, and throwables ExceptionFilter does not accept are rethrown.
 */
package Y;

import X.BindDurationReportBlock;
import X.CoroutineLauncher;
import X.CoroutineScopeFactory;
import X.Dispatchers2;
import X.ExceptionFilter;
import X.TiktokEditPreviewComponent;
import X.TraceLogger;
import X.VideoAdjustRangeView;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;

public class ARunnableS19S0100100_23_I1 implements Runnable {
    // selects which of the merged bodies run() executes
    public final int kind;
    public long value;
    public Object target;

    public ARunnableS19S0100100_23_I1(long value, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public static final void runOnBind(ARunnableS19S0100100_23_I1 task) {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.onBind$6");
        try {
            // value is a start time in wall-clock milliseconds; for example, 1000 with the clock
            // at 1350 gives 350. The figure is fixed when this runs and then reported by a block
            // launched in a scope on the background dispatcher.
            long elapsed = System.currentTimeMillis() - task.value;
            CoroutineLauncher.launch(CoroutineScopeFactory.createScope(Dispatchers2.background), null, null,
                    new BindDurationReportBlock((TakoAnswerBaseAssem) task.target, elapsed, null), 3);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("TakoAnswerBaseAssem@27d.onBind$6");
    }

    public static final void runOnFirstFrameAvailable(ARunnableS19S0100100_23_I1 task) {
        TraceLogger.begin("BaseTTEditPreviewComponent@89f0.onFirstFrameOnAvailable$1");
        try {
            ((TiktokEditPreviewComponent) task.target).onFirstFrameRendered(task.value);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("BaseTTEditPreviewComponent@89f0.onFirstFrameOnAvailable$1");
    }

    public static final void runSetData(ARunnableS19S0100100_23_I1 task) {
        TraceLogger.begin("AdvancedVideoRangeView@1e73.setData$2");
        try {
            VideoAdjustRangeView videoAdjustRangeView = (VideoAdjustRangeView) task.target;
            // The scroll distance is value times scale, negated when isCompact is true; value 10
            // at scale 2.5 scrolls 25 pixels, or -25 in compact mode. The int cast truncates
            // toward zero, and scrolling is set only after scrollBy returns.
            videoAdjustRangeView.getFrameRecycler()
                    .scrollBy((int) ((videoAdjustRangeView.isCompact() ? -task.value : task.value) * videoAdjustRangeView.scale), 0);
            videoAdjustRangeView.scrolling = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("AdvancedVideoRangeView@1e73.setData$2");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runOnBind(this);
                return;
            case 1:
                runOnFirstFrameAvailable(this);
                return;
            case 2:
                runSetData(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
