/*
 * Runs one of ten small background tasks, chosen by an integer kind, using one string argument.
 * run() hands each kind to a static run* helper. Each helper wraps its task in a TraceLogger
 * section and lets ExceptionFilter.shouldSwallow decide whether a throwable is dropped or
 * rethrown. The tasks cover a per-business throttle tick that reschedules itself as a new kind-0
 * task, writing a text-conversion diagnostic file, archiving a draft log, and updating LDS
 * registration. They also start, stop and release a FluencyCpuMonitor, start and stop APM
 * collection on the shared ApmStateHolder.INSTANCE under its lock, and log SDK parameters.
 */
package Y;

import X.ApmCollectState;
import X.ApmDispatcher;
import X.ApmStateHolder;
import X.DebugConfig2;
import X.DraftLogDirectory;
import X.ExceptionFilter;
import X.FileReader;
import X.FluencyCpuMonitor;
import X.GsonUtils;
import X.LdsRefCounter;
import X.LiveCoreClient;
import X.LocalFile;
import X.LogConfig4;
import X.Logger11;
import X.ProbeBusinessState;
import X.ProbeEventPool;
import X.ProbeObserverEvent;
import X.ProbeObserverThrottler;
import X.Result2;
import X.ResultFailure;
import X.ServiceLocator;
import X.StringBuilderUtils;
import X.TLog;
import X.ThorSession;
import X.TraceLogger;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.ss.thor.Thor;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Each instance does one job: kind is fixed when it is built, and stringArg supplies the key or
 * payload that job reads, such as a business name, file content, log id or monitor name.
 */
public class ARunnableS6S1000000_19_I1 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int kind;
    /**
     * Written only by the constructors; every task reads it and none changes it.
     */
    public String stringArg;

    public ARunnableS6S1000000_19_I1(String str, int i) {
        this.kind = i;
        this.stringArg = str;
    }

    public ARunnableS6S1000000_19_I1(LiveCoreClient owner, String str, int i) {
        this.kind = i;
        this.stringArg = str;
    }

    /**
     * Trailing-edge throttle tick for the business in stringArg. If an event is pending, it is
     * reported, cleared and returned to ProbeEventPool, and another tick is scheduled after the
     * business's configured interval. If nothing is pending, the scheduled flag is cleared, so the
     * timer chain ends until something else schedules a tick again.
     */
    public final void flushTrailingEvent() {
        ProbeObserverThrottler probeObserverThrottler = ProbeObserverThrottler.INSTANCE;
        String str = this.stringArg;
        ProbeBusinessState businessState = ProbeObserverThrottler.getBusinessState(str);
        ProbeObserverEvent probeObserverEvent = businessState.pendingEvent;
        if (probeObserverEvent == null) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("tick idle, stop timer business=").append(str));
            TLog.flush();
            // No pending event means no further tick is scheduled, so this flag is the only record
            // that the timer has stopped.
            businessState.scheduled = false;
        } else {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("trailing-edge flush business=").append(str));
            TLog.flush();
            ProbeObserverThrottler.reportEvent("observer_trailing_flush", probeObserverEvent, null);
            // The pending slot is cleared before the event goes back to ProbeEventPool, so the
            // business state no longer points at it.
            businessState.pendingEvent = null;
            ProbeEventPool.release(probeObserverEvent);
            Object result;
            try {
                // The interval is read again at reschedule time, so a config change applies from
                // the next tick. Seconds become milliseconds by multiplying and casting to long,
                // which truncates: 0.5 gives 500 ms, 1.25 gives 1250 ms and 0.0004 gives 0 ms.
                double intervalSeconds = ProbeObserverThrottler.getBusinessState(str).config.intervalSeconds;
                // The follow-up is a fresh kind-0 task for the same business, so run() routes it
                // back through runScheduleTick to this method.
                ProbeObserverThrottler.scheduler.schedule(new ARunnableS6S1000000_19_I1(str, 0), (long) (intervalSeconds * 1000), TimeUnit.MILLISECONDS);
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // If schedule threw, no next tick exists. scheduled is reset so a later event can
            // start a new chain, and the failure is reported together with the flushed event.
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                businessState.scheduled = false;
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("throttle reschedule exception business=").append(str)
                        .append(" observerEventId=").append(probeObserverEvent.observerEventId));
                TLog.flush();
                ProbeObserverThrottler.reportEvent("throttle_schedule_exception", probeObserverEvent, error);
            }
        }
    }

    /**
     * Writes stringArg to edit_template_text_conversion.jsonl in an aigc_edit_text_diag directory.
     * It prefers the app's external files directory and falls back to the internal files directory
     * when getExternalFilesDir returns null, which Android does when external storage is
     * unavailable. Any throwable is caught and kept only in a discarded Result2, so this method
     * does not throw.
     */
    public final void appendTemplateTextConversionDiag() {
        final String str = this.stringArg;
        try {
            File filesDir = ServiceLocator.appContext.getExternalFilesDir("aigc_edit_text_diag");
            if (filesDir == null) {
                filesDir = new LocalFile(ServiceLocator.appContext.getFilesDir(), "aigc_edit_text_diag");
            }
            // The directory chain is created on first use. If it cannot be created, the write
            // below fails and the catch absorbs the error.
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            FileReader.write(new LocalFile(filesDir, "edit_template_text_conversion.jsonl"), str);
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Moves the draft log for stringArg from its active path (flag false) to its archived path
     * (flag true) by renaming it. If there is no active file, nothing happens. An Exception is
     * logged to the draft channel, not thrown.
     */
    public final void archiveLog() {
        try {
            File logFile = DraftLogDirectory.getLogFile(this.stringArg, false);
            if (logFile.exists()) {
                File logFile2 = DraftLogDirectory.getLogFile(this.stringArg, true);
                File parentFile = logFile2.getParentFile();
                if (parentFile != null) {
                    // The archive's parent directories are created first, because File.renameTo
                    // does not create missing directories.
                    parentFile.mkdirs();
                }
                logFile.renameTo(logFile2);
                Logger11.i(LogConfig4.draftChannel, "DraftLogService", "Archived log: " + this.stringArg);
            }
        } catch (Exception e) {
            Logger11.e(LogConfig4.draftChannel, "DraftLogService", "Archive log failed: " + this.stringArg, e);
        }
    }

    /**
     * Runs only while collection is enabled and neither stopping nor released. Under the state
     * lock it starts Thor, registers with ApmDispatcher only when no business is current (null or
     * empty), then makes stringArg current and refreshes. Example: starting "a" from idle
     * registers once; starting "b" afterwards just replaces "a" without registering again.
     */
    public final void startCollectCurrent() {
        ApmCollectState apmCollectState = ApmStateHolder.INSTANCE;
        String str = this.stringArg;
        if (apmCollectState.enabled && !apmCollectState.stopping && !apmCollectState.released) {
            synchronized (apmCollectState.lock) {
                Thor.start(DebugConfig2.INSTANCE, apmCollectState.threadName, apmCollectState.threadTag);
                if (TextUtils.isEmpty(apmCollectState.currentBusiness)) {
                    ApmDispatcher.INSTANCE.register(apmCollectState);
                }
                apmCollectState.currentBusiness = str;
                apmCollectState.refresh();
            }
        }
    }

    /**
     * Teardown happens only when stringArg is the current business, so a stop for a business that
     * has since been replaced is ignored. Example: start "a", start "b", stop "a" does nothing;
     * stop "b" unregisters and shuts Thor down. A null stringArg would throw NullPointerException
     * at equals, which then goes to ExceptionFilter.
     */
    public final void stopCollectCurrent() {
        ApmCollectState apmCollectState = ApmStateHolder.INSTANCE;
        String str = this.stringArg;
        if (apmCollectState.enabled) {
            synchronized (apmCollectState.lock) {
                if (str.equals(apmCollectState.currentBusiness)) {
                    apmCollectState.currentBusiness = null;
                    ApmDispatcher.INSTANCE.unregister(apmCollectState);
                    // The session is read before the static thread, handler and session fields are
                    // nulled. This block runs only while a handler thread exists.
                    HandlerThread handlerThread = Thor.handlerThread;
                    if (handlerThread != null) {
                        handlerThread.quit();
                        ThorSession thorSession = (ThorSession) Thor.session;
                        thorSession.collectState.refresh();
                        Thor.handlerThread = null;
                        Thor.handler = null;
                        Thor.session = null;
                    }
                    apmCollectState.refresh();
                }
            }
        }
    }

    /**
     * The run* helpers share this shape. endSection comes after the try, not in a finally, so it
     * runs only when the task completes or its throwable is swallowed.
     */
    public static final void runScheduleTick(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("ProbeObserverThrottler@f29b.scheduleTick$1");
        try {
            task.flushTrailingEvent();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProbeObserverThrottler@f29b.scheduleTick$1");
    }

    public static final void runAppendTemplateTextConversionDiag(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("EditUgcTemplateComponent@d3f8.appendTemplateTextConversionDiag$1");
        try {
            task.appendTemplateTextConversionDiag();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EditUgcTemplateComponent@d3f8.appendTemplateTextConversionDiag$1");
    }

    public static final void runUpdateLdsRegistration(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("SafeHandlerThread@c81f.updateLdsRegistrationIfNeeded$1");
        try {
            String name = GsonUtils.currentThread().getName();
            // && binds tighter than ||, so registration updates either when enabled and the
            // current thread's name matches, or whenever always-enabled holds, whatever the thread
            // name.
            if (LdsRefCounter.isEnabled() && LdsRefCounter.matchesThread(name) || LdsRefCounter.isAlwaysEnabled()) {
                LdsRefCounter.updateRegistration(task.stringArg);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SafeHandlerThread@c81f.updateLdsRegistrationIfNeeded$1");
    }

    public static final void runArchiveLog(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("DraftLogService@b8d8.archiveLog$1");
        try {
            task.archiveLog();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DraftLogService@b8d8.archiveLog$1");
    }

    public static final void runFluencyStart(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("FluencyCpuObserver@ed12.onStart$1");
        try {
            // FluencyCpuMonitor.get is keyed by stringArg, so kinds 4, 5 and 6 start, stop and
            // release the monitor for the same name.
            FluencyCpuMonitor.get(task.stringArg).start();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FluencyCpuObserver@ed12.onStart$1");
    }

    public static final void runFluencyStop(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("FluencyCpuObserver@ed12.onStop$1");
        try {
            FluencyCpuMonitor.get(task.stringArg).stop();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FluencyCpuObserver@ed12.onStop$1");
    }

    public static final void runFluencyRelease(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("FluencyCpuObserver@ed12.onStop$2");
        try {
            FluencyCpuMonitor.get(task.stringArg).release();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FluencyCpuObserver@ed12.onStop$2");
    }

    public static final void runStartCollectCurrent(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("ApmAgent@713b.startCollectCurrent$1");
        try {
            task.startCollectCurrent();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ApmAgent@713b.startCollectCurrent$1");
    }

    public static final void runStopCollectCurrent(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("ApmAgent@713b.stopCollectCurrent$1");
        try {
            task.stopCollectCurrent();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ApmAgent@713b.stopCollectCurrent$1");
    }

    public static final void runUpdateSdkParams(ARunnableS6S1000000_19_I1 task) {
        TraceLogger.beginSection("LiveCoreImpl@e164.updateSdkParams$1");
        try {
            // This task only writes the parameter string to AVLog.
            AVLog.ioi("LiveCoreImpl", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Calling updateSdkParams:").append(task.stringArg)));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveCoreImpl@e164.updateSdkParams$1");
    }

    @Override
    public String toString() {
        // Prefixes the kind to Object's default text, so a kind-3 task prints as "3_" followed by
        // the class name, '@' and the hex hash code.
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Kinds 0 to 9 each map to one helper; any other kind returns without doing anything.
        switch (this.kind) {
            case 0:
                runScheduleTick(this);
                return;
            case 1:
                runAppendTemplateTextConversionDiag(this);
                return;
            case 2:
                runUpdateLdsRegistration(this);
                return;
            case 3:
                runArchiveLog(this);
                return;
            case 4:
                runFluencyStart(this);
                return;
            case 5:
                runFluencyStop(this);
                return;
            case 6:
                runFluencyRelease(this);
                return;
            case 7:
                runStartCollectCurrent(this);
                return;
            case 8:
                runStopCollectCurrent(this);
                return;
            case 9:
                runUpdateSdkParams(this);
                return;
            default:
                return;
        }
    }
}
