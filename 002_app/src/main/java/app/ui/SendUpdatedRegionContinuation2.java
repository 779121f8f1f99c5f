/*
 * Resume point for RegionUpdatedApi.sendUpdatedRegion. It keeps a BooleanRef, an IntRef, the last
 * result and label between suspensions. On resume it stores the incoming value, sets the top bit
 * of label and calls sendUpdatedRegion again with itself, returning that call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.changeregion.sdk.data.network.RegionChangeUpdatedApi$Companion", f = "RegionChangeUpdatedApi.kt", l = {29}, m = "sendUpdatedRegion$pns_change_region_sdk_release")
public final class SendUpdatedRegionContinuation2 extends ContinuationImpl {
    public BooleanRef request;
    public IntRef counter;
    public Object result;
    public int label;
    public final RegionUpdatedApi companion;

    public SendUpdatedRegionContinuation2(RegionUpdatedApi companion, Continuation continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("RegionChangeUpdatedApi$Companion@ab45.sendUpdatedRegion$1");

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // sendUpdatedRegion gets no argument but this object, so any state it resumes with is what
        // these fields hold.
        Object sendUpdatedRegion = this.companion.sendUpdatedRegion(this);
        TraceLogger.endSection("RegionChangeUpdatedApi$Companion@ab45.sendUpdatedRegion$1");

        return sendUpdatedRegion;
    }
}
