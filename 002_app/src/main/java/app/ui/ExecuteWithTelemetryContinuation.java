/*
 * Holds the saved state of PovGenerationRegistry.executeWithTelemetry across its several
 * suspension points. The spill fields, among them a MutableMetrics, a Function2 and a Mutex2, keep
 * locals alive between resumptions, and label records where to continue.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationInFlightRegistry", f = "PovGenerationInFlightRegistry.kt", l = {169, 73, 78, 78}, m = "executeWithTelemetry$tools_camera_editor_sticker_release")
public final class ExecuteWithTelemetryContinuation extends ContinuationImpl {

    public final PovGenerationRegistry outer;
    public Object spillA;
    public MutableMetrics spillB;
    public Function2 spillC;
    public Mutex2 spillD;
    public Object spillE;
    public int label;

    public ExecuteWithTelemetryContinuation(PovGenerationRegistry registry, Continuation<? super ExecuteWithTelemetryContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = registry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("PovGenerationInFlightRegistry@e1ed.executeWithTelemetry$1");
        // Unlike the sibling continuations, this one keeps the resumed value in spillE rather than
        // in a field named result.
        this.spillE = result;
        // Setting the top bit flags a resumption, so executeWithTelemetry continues from label and
        // its saved fields instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.outer.executeWithTelemetry(null, null, null, this);
        TraceLogger.endSection("PovGenerationInFlightRegistry@e1ed.executeWithTelemetry$1");
        return invokeSuspend;
    }
}
