/*
 * Runs one of three deferred steps, chosen by the action number fixed at construction, against an
 * untyped target whose expected class depends on that action: a PinInputView for 0, a
 * BackgroundListener for 1 and a Fragment for 2. Each step reads the boolean flag in its own way.
 * For 0 it asks for focus after clearing; for 1 and 2 the step is skipped when the flag is false.
 * Each step is wrapped in TraceLogger begin and end markers and passes any throwable to
 * ExceptionFilter, which decides whether it is rethrown.
 */
package Y;

import X.BackgroundListener;
import X.EventLogger;
import X.EventRecord;
import X.ExceptionFilter;
import X.FeedConfig2;
import X.LogConfig;
import X.PinInputView;
import X.ScaleAnimator;
import X.TraceLogger;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class DeferredUiTask implements Runnable {
    /**
     * Selects the step in run; values outside 0 to 2 make run return without doing anything.
     */
    public final int action;
    public boolean flag;
    /**
     * Each step casts this without a check, so a target of the wrong class raises
     * ClassCastException, which then goes through ExceptionFilter like any other throwable.
     */
    public Object target;

    public DeferredUiTask(Object target, boolean flag, int action) {
        this.action = action;
        this.flag = flag;
        this.target = target;
    }

    public static final void clearPin(DeferredUiTask type) {
        TraceLogger.begin("PIPOPinFieldView@a2eb.clearPin$1");
        try {
            ScaleAnimator pinFromXml = ((PinInputView) type.target).getTuxPinFromXml();
            if (pinFromXml != null) {
                // suppress the text listener while the field is cleared
                pinFromXml.suppressTextWatcher = true;
                pinFromXml.editText.setText("");
                pinFromXml.suppressTextWatcher = false;
            }
            // The pin view is fetched again and null-checked separately, so clearing and
            // re-enabling are each skipped on their own when the view has none.
            ScaleAnimator pinFromXml2 = ((PinInputView) type.target).getTuxPinFromXml();
            if (pinFromXml2 != null) {
                pinFromXml2.setEnabled(true);
            }
            // Focus is requested only when the flag is set; otherwise the field is cleared and
            // enabled but left unfocused.
            if (type.flag) {
                ((PinInputView) type.target).focusInput();
            }
        } catch (Throwable th) {
            // A suppressed throwable falls through to the end marker below, while a rethrown one
            // leaves without calling TraceLogger.end.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("PIPOPinFieldView@a2eb.clearPin$1");
    }

    public static final void onAppEnterBackground(DeferredUiTask type) {
        TraceLogger.begin("VideoEventLoggerV2@9ece.registerBackGroundNotification$1$onAppEnterBackground$1");
        try {
            if (type.flag) {
                int i = LogConfig.logLevel;
                TTVideoEngineLog.d("VideoEventLoggerV2", "registerBackGroundNotification");
                EventLogger logger = ((BackgroundListener) type.target).logger;
                EventRecord record = logger.currentEvent;
                if (record != null) {
                    long startTime = record.startTime;
                    // Nothing is recorded unless the event or the session has a positive start
                    // time, so backgrounding before any start leaves the record and tracker
                    // untouched.
                    if (startTime > 0L || logger.sessionStartTime > 0L) {
                        // leaving before the first render is recorded separately from a normal leave
                        if (logger.playStarted && startTime > 0L && record.renderTime <= 0L) {
                            // Only the first early leave is kept. For example, startTime 1000,
                            // renderTime 0 and playStarted true store the current time once, and
                            // later backgroundings do not overwrite it.
                            if (record.leaveBeforeRenderTime <= 0L) {
                                record.leaveBeforeRenderTime = System.currentTimeMillis();
                            }
                        } else {
                            // Covers a rendered event or a session-only start, and overwrites any
                            // earlier leave time.
                            record.leaveTime = System.currentTimeMillis();
                        }
                        logger.tracker.onBackground();
                        logger.recordBackground();
                        // The logger task with action 70 is queued only after the tracker and the
                        // background record are updated.
                        EngineThreadPool.addExecuteTask(new LoggerTask(logger, 70));
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoEventLoggerV2@9ece.registerBackGroundNotification$1$onAppEnterBackground$1");
    }

    public static final void showGuideAnim(DeferredUiTask type) {
        TraceLogger.begin("InboxToFollowGuideAssem@11d8.showGuideAnimIfHasData$1$1");
        try {
            if (type.flag) {
                FeedConfig2.INSTANCE.getGuideService().showGuide((Fragment) type.target, false, "unknown", 2, false, false, null);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("InboxToFollowGuideAssem@11d8.showGuideAnimIfHasData$1$1");
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                clearPin(this);
                return;
            case 1:
                onAppEnterBackground(this);
                return;
            case 2:
                showGuideAnim(this);
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default object text with the action number and an underscore.
        return this.action + "_" + super.toString();
    }
}
