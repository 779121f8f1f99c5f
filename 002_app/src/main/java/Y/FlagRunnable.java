/*
 * Runs one of five UI jobs chosen by taskType, each driven by one boolean. The jobs set a scene's
 * visibility, record a template-load failure on a view model, pass the flag to a callback, or show
 * or hide a tab host. target holds a different object for each job and is cast back inside the
 * body, while flag is the value the job applies. Each body is wrapped in TraceLogger begin and end
 * calls, and any throwable goes through ExceptionFilter, which either swallows or rethrows it.
 */
package Y;

import X.AutoCutViewModelProvider;
import X.FilterIndicatorScene;
import X.FilterSwipeScene;
import X.HostActivity;
import X.RecordTabScene;
import X.ResultBox;
import X.ResultFailure;
import X.TabIndicatorScene;
import X.TraceLogger;
import X.ExceptionFilter;
import X.ViewUtils;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel;
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlagRunnable implements Runnable {
    public final int taskType;
    public Object target;
    public boolean flag;

    /**
     * The scene argument is not stored: target becomes the activity and flag is always true.
     */
    public FlagRunnable(FilterIndicatorScene scene, HostActivity activity, int taskType) {
        this.taskType = taskType;
        target = activity;
        flag = true;
    }

    /**
     * Like the constructor above, this drops the scene and always sets flag to true.
     */
    public FlagRunnable(TabIndicatorScene scene, HostActivity activity, int taskType) {
        this.taskType = taskType;
        target = activity;
        flag = true;
    }

    /**
     * General form used when the caller supplies both the target object and the flag value
     * directly.
     */
    public FlagRunnable(Object target, boolean flag, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.flag = flag;
    }

    public static final void runUpdateVisibility(FlagRunnable task) {
        TraceLogger.begin("FilterIndicatorLogicComponent@fd9d.onCreate$1");
        try {
            ((FilterSwipeScene) task.target).updateVisibility(task.flag);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FilterIndicatorLogicComponent@fd9d.onCreate$1");
    }

    /**
     * Finds the AutoCutProcessViewModel through the activity's provider and stores the flag as the
     * template-load-failed state; a missing provider or model makes this a no-op. Failures inside
     * are caught into a ResultFailure box that is then discarded, so they never reach
     * ExceptionFilter.
     */
    public static final void runTemplateFailed(FlagRunnable task) {
        TraceLogger.begin("AutoCutEditHelper@aa47.getAutoCutProgressListener$listener$1$onTemplateListLoadFailed$1$1");
        try {
            HostActivity activity = (HostActivity) task.target;
            boolean flag = task.flag;
            try {
                ViewModelProvider provider = AutoCutViewModelProvider.of(activity);
                AutoCutProcessViewModel model;
                Unit unit;
                if (provider != null && (model = provider.get(AutoCutProcessViewModel.class)) != null) {
                    model.setTemplateLoadFailed(flag);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                ResultBox.constructor_impl(unit);
            } catch (Throwable e) {
                ResultBox.constructor_impl(new ResultFailure(e));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("AutoCutEditHelper@aa47.getAutoCutProgressListener$listener$1$onTemplateListLoadFailed$1$1");
    }

    /**
     * The flag is autoboxed to Boolean for the Function1 call, and the callback's return value is
     * ignored.
     */
    public static final void runFinishRanking(FlagRunnable task) {
        TraceLogger.begin("EffectSearchPanelComponent@2d8d.finishRankingShootOnMain$1");
        try {
            ((Function1) task.target).invoke(task.flag);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("EffectSearchPanelComponent@2d8d.finishRankingShootOnMain$1");
    }

    public static final void runShowOrHide(FlagRunnable task) {
        TraceLogger.begin("ComplexLighteningTabScene@240c.showOrHide$1");
        try {
            TabHost host = ((RecordTabScene) task.target).tabHost;
            // True maps to 0 (View.VISIBLE) and false to 8 (View.GONE), so hiding removes the tab
            // host from layout instead of leaving blank space. A null tabHost is passed through
            // unchanged.
            ViewUtils.setVisibility(host == null ? null : host, task.flag ? 0 : 8);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ComplexLighteningTabScene@240c.showOrHide$1");
    }

    /**
     * The body is the same as runTemplateFailed; only the trace label differs, so the two paths
     * show up separately in traces.
     */
    public static final void runStartAutoCut(FlagRunnable task) {
        TraceLogger.begin("AutoCutAlbumHelper@9720.startAutoCut$2$onTemplateListLoadFailed$1");
        try {
            HostActivity activity = (HostActivity) task.target;
            boolean flag = task.flag;
            try {
                ViewModelProvider provider = AutoCutViewModelProvider.of(activity);
                AutoCutProcessViewModel model;
                Unit unit;
                if (provider != null && (model = provider.get(AutoCutProcessViewModel.class)) != null) {
                    model.setTemplateLoadFailed(flag);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                ResultBox.constructor_impl(unit);
            } catch (Throwable e) {
                ResultBox.constructor_impl(new ResultFailure(e));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("AutoCutAlbumHelper@9720.startAutoCut$2$onTemplateListLoadFailed$1");
    }

    // Each task type selects one of the bodies merged into this runnable.
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runUpdateVisibility(this);
                return;
            case 1:
                runTemplateFailed(this);
                return;
            case 2:
                runFinishRanking(this);
                return;
            case 3:
                runShowOrHide(this);
                return;
            case 4:
                runStartAutoCut(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type; for example, a type 3 task prints as "3_" followed by Object's
        // default class-and-hash text.
        return taskType + "_" + super.toString();
    }
}
