/*
 * Bundles four unrelated UI tasks into one Runnable whose int type picks, in run, which static
 * handler receives the instance. The handlers read the shared target and elapsedMillis fields,
 * casting target to the class that task expects: a presenter holder whose data channel gets a
 * pause time, a stable-mode binder whose switch and setting feed an intent, a music dialog to
 * scroll, or a performance operation to report. Every handler except updateLivePauseTime wraps its
 * work in a TraceLogger section and rethrows a caught throwable unless
 * ExceptionFilter.shouldSuppress returns true.
 */
package Y;

import app.ui.AbstractStableModePresenter;
import app.ui.AdminSettingState;
import app.ui.CaptchaPresenterHolder;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.ExceptionFilter;
import app.ui.LongParser;
import app.ui.MusicAdapter;
import app.ui.NewStableModeBinder;
import app.ui.PerformanceOperation;
import app.ui.PerformanceReportHelper;
import app.ui.StableModeEvent;
import app.ui.TraceLogger;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.singleselector.SingleMusicSelectorDialog;
import com.bytedance.android.livesdk.dataChannel.CaptchaLivePauseTimeChannel;
import com.bytedance.android.livesdk.mvi.core.MviViewModel;

public class ARunnableS16S0100100_17_I1 implements Runnable {
    /**
     * Chosen at construction and never changed; run maps 0 to 3 onto the handlers and ignores any
     * other value.
     */
    public final int type;

    public Object target;
    public long elapsedMillis;

    /**
     * Target is fixed to PerformanceReportHelper.DEFAULT; only elapsedMillis and type come from
     * the caller.
     */
    public ARunnableS16S0100100_17_I1(long elapsedMillis, int type) {
        this.type = type;
        target = PerformanceReportHelper.DEFAULT;
        this.elapsedMillis = elapsedMillis;
    }

    /**
     * Leaves elapsedMillis at 0, so sendCenterEvent sends "0" as the event value for tasks built
     * through this constructor.
     */
    public ARunnableS16S0100100_17_I1(NewStableModeBinder binder, int type) {
        this.type = type;
        target = binder;
        elapsedMillis = 0L;
    }

    public ARunnableS16S0100100_17_I1(Object target, long elapsedMillis, int type) {
        this.type = type;
        this.target = target;
        this.elapsedMillis = elapsedMillis;
    }

    public static final void updateLivePauseTime(ARunnableS16S0100100_17_I1 task) {
        // No trace section or filter here, so a wrong target type throws ClassCastException
        // straight out of run.
        CaptchaPresenterHolder presenter = (CaptchaPresenterHolder) task.target;
        long elapsedMillis = task.elapsedMillis;
        presenter.dataContext.dataChannel.put(CaptchaLivePauseTimeChannel.class, elapsedMillis);
    }

    public static final void sendCenterEventSafely(ARunnableS16S0100100_17_I1 task) {
        TraceLogger.beginSection("PreviewSettingStableModeCell@d807.<init>$1");
        try {
            task.sendCenterEvent();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewSettingStableModeCell@d807.<init>$1");
    }

    public static final void scrollToMusicPosition(ARunnableS16S0100100_17_I1 task) {
        TraceLogger.beginSection("SingleMusicSelectorDialog@57c1.initMusicData$1$1");
        try {
            MusicAdapter musicAdapter = ((SingleMusicSelectorDialog) task.target).musicAdapter;
            if (musicAdapter != null) {
                // The long field is used as a lookup key rather than a duration; indexOfMusic
                // returning -1 means no match, and then nothing scrolls.
                int position = musicAdapter.indexOfMusic(task.elapsedMillis);
                SingleMusicSelectorDialog dialog = (SingleMusicSelectorDialog) task.target;
                if (position != -1) {
                    RecyclerView recyclerView = dialog.musicRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(position);
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SingleMusicSelectorDialog@57c1.initMusicData$1$1");
    }

    public static final void reportOperationCost(ARunnableS16S0100100_17_I1 task) {
        TraceLogger.beginSection("ReportOncePerformanceHelper@4983.mob$1");
        try {
            EventParams3 eventParams3 = new EventParams3();
            // Reported under the name "type", taken from the PerformanceOperation itself and not
            // from this task's dispatch type.
            eventParams3.appendParam("type", ((PerformanceOperation) task.target).type);
            eventParams3.appendNumber(task.elapsedMillis, "totaltime");
            EventTracker2.onEvent("tool_performance_operation_cost_time", eventParams3.params);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ReportOncePerformanceHelper@4983.mob$1");
    }

    public final void sendCenterEvent() {
        CompoundButton button = ((NewStableModeBinder) target).stableModeSwitch;
        // Checked is 1 only when the switch exists and is on; a missing switch counts as off (0).
        int isChecked = (button == null || !button.isChecked()) ? 0 : 1;
        MviViewModel viewModel = AbstractStableModePresenter.getViewModel();
        ((NewStableModeBinder) target).getClass();
        String valueOf = String.valueOf(elapsedMillis);
        // Defaults to 1 and is replaced only when the setting state, its value and the parsed
        // result are all non-null; for example a value of "3" gives 3, while a missing setting
        // state keeps 1.
        int parseInt = 1;
        AdminSettingState adminSettingState = ((NewStableModeBinder) target).settingState;
        if (adminSettingState != null) {
            String str = adminSettingState.value;
            if (str != null) {
                Integer parsed = LongParser.toIntOrNull(str);
                if (parsed != null) {
                    parseInt = parsed;
                }
            }
        }

        viewModel.sendIntent(new StableModeEvent("center", valueOf, parseInt, isChecked));
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                updateLivePauseTime(this);
                return;
            case 1:
                sendCenterEventSafely(this);
                return;
            case 2:
                scrollToMusicPosition(this);
                return;
            case 3:
                reportOperationCost(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the dispatch type, e.g. "2_" followed by Object.toString, so a logged task
        // shows which handler it runs.
        return type + "_" + super.toString();
    }
}
