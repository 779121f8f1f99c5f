package app.ui;

import java.util.List;
import java.util.Map;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Continuation object for Video2StickerNextTaskRunnerKt.textAudit that keeps its state across
 * suspensions. It has fields for the texts, an index, the audit result and a result holder. When
 * resumed it stores the outcome, sets the sign bit of label and calls textAudit with itself.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.compile.Video2StickerNextTaskRunnerKt", f = "Video2StickerNextTaskRunner.kt", l = {101, 105, 124}, m = "textAudit")
public final class Video2StickerTextAuditContinuation extends _03X5 {
    public Object resultHolder;
    public Object auditResult;
    public int label;
    public Object texts;
    public Object outcome;
    public int index;

    public Video2StickerTextAuditContinuation(_03X3<? super Video2StickerTextAuditContinuation> continuation) {
        super((_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("Video2StickerNextTaskRunnerKt@2810.textAudit$1");
        this.outcome = result;
        // The sign bit marks this call to textAudit as a resumption through this object rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        result = Video2StickerNextTaskRunnerKt.textAudit((List<String>) null, (String) null, (Map<Integer, String>) null, (_03X3<? super Map<Integer, String>>) this);
        TraceLogger.traceEnd("Video2StickerNextTaskRunnerKt@2810.textAudit$1");
        return result;
    }
}
