/*
 * Forwards four captured values to HybridAbConfig.sendPreciseFlowTrack from within a coroutine
 * body. The constructor stores name, labelName, configPushInfo and jsFlag. create copies all four
 * into a new instance bound to the given continuation and ignores its obj argument. invoke runs
 * that copy's invokeSuspend, which makes the call inside a trace section and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine: sends the precise hybrid AB flow track event with the captured values.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.data.HybridABEvent$sendPreciseHybridABFlowTrack$1", f = "HybridABEvent.kt", l = {}, m = "invokeSuspend")
public final class HybridAbPreciseFlowTrackCoroutine extends SuspendLambda implements Function2 {
    public final String name;
    public final String labelName;
    public final String configPushInfo;
    public final boolean jsFlag;

    // Parameters map by position: str to name, str2 to labelName, str3 to configPushInfo, and z to
    // jsFlag. Swapping the three strings would still compile.
    public HybridAbPreciseFlowTrackCoroutine(String str, String str2, String str3, boolean z, Continuation<? super HybridAbPreciseFlowTrackCoroutine> continuation) {
        super(2, continuation);
        this.name = str;
        this.labelName = str2;
        this.configPushInfo = str3;
        this.jsFlag = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HybridAbPreciseFlowTrackCoroutine hybridAbPreciseFlowTrackCoroutine = new HybridAbPreciseFlowTrackCoroutine(this.name, this.labelName, this.configPushInfo, this.jsFlag, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) hybridAbPreciseFlowTrackCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HybridAbPreciseFlowTrackCoroutine hybridAbPreciseFlowTrackCoroutine = (HybridAbPreciseFlowTrackCoroutine) (Object) create(obj, (Continuation) obj2);
        return hybridAbPreciseFlowTrackCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("HybridABEvent@f9d7.sendPreciseHybridABFlowTrack$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        HybridAbConfig.INSTANCE.getClass();
        // The arguments are passed in the order they were captured, and none of them is checked
        // for null here.
        HybridAbConfig.sendPreciseFlowTrack(this.name, this.labelName, this.configPushInfo, this.jsFlag);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("HybridABEvent@f9d7.sendPreciseHybridABFlowTrack$1");
        return unit;
    }
}
