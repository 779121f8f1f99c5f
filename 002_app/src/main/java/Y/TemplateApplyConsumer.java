/*
 * Finishes a reuse-template apply for one image. Kind 0 reports success and kind 1 reports
 * failure, both to the image change listener and to the result emitter captured at construction.
 * Each outcome is logged inside a trace section, and other kinds do nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ImageChangeListener;
import app.ui.ResultEmitter;
import app.ui.TemplateLogger;
import app.ui.TemplateResultEmitter;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import kotlin.Unit;

/**
 * Handles the success (kind 0) and failure (kind 1) of applying a reuse template.
 */
public class TemplateApplyConsumer implements Consumer2 {
    public final int kind;
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public TemplateApplyConsumer(ImageChangeListener event, SingleImageData event1, TemplateResultEmitter event2, int kind) {
        this.kind = kind;
        this.arg0 = event;
        this.arg1 = event1;
        this.arg2 = event2;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                onApplySuccess(this, event);
                return;
            case 1:
                onApplyError(this, event);
                return;
            default:
                return;
        }
    }

    /**
     * The listener is told first, then the log line is written, then the emitter completes with
     * Unit. So the listener's callback has returned before the emitter signals success.
     */
    public static final void onApplySuccess(TemplateApplyConsumer transition, Object it) {
        TraceLogger.beginSection("ReuseTemplateProcessorComponent@4454.applyTemplate$1$2");
        ((ImageChangeListener) transition.arg0).onApplySucceeded((SingleImageData) transition.arg1);
        TemplateLogger.info("ReuseTemplateProcessorComponent", "applyTemplate succeed");
        ((ResultEmitter) transition.arg2).onSuccess(Unit.INSTANCE);
        TraceLogger.endSection("ReuseTemplateProcessorComponent@4454.applyTemplate$1$2");
    }

    /**
     * The event must be a Throwable, and it goes only to the log. The emitter receives a new
     * RuntimeException with just the fixed message, so subscribers cannot see the original cause.
     */
    public static final void onApplyError(TemplateApplyConsumer transition2, Object it2) {
        TraceLogger.beginSection("ReuseTemplateProcessorComponent@4454.applyTemplate$1$3");
        TemplateLogger.error("ReuseTemplateProcessorComponent", "applyTemplate failed", (Throwable) it2);
        ((ImageChangeListener) transition2.arg0).onApplyFailed((SingleImageData) transition2.arg1);
        ((ResultEmitter) transition2.arg2).onError(new RuntimeException("applyTemplate failed"));
        TraceLogger.endSection("ReuseTemplateProcessorComponent@4454.applyTemplate$1$3");
    }
}
