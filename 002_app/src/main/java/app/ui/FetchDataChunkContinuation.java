/*
 * Keeps the resume state for NearbyContainerViewModel.fetchDataChunk. Its fields hold a boolean, a
 * NearbyEvent, three untyped objects and a NearbyRevampResponse across suspensions. invokeSuspend
 * records the delivered value and re-enters fetchDataChunk with this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse;
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@_0ACI(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = {531, 560}, m = "fetchDataChunk")
public final class FetchDataChunkContinuation extends _03X5 {
    public boolean Z$0;
    public NearbyEvent L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public NearbyRevampResponse L$4;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public FetchDataChunkContinuation(NearbyContainerViewModel nearbyContainerViewModel, _03X3<? super FetchDataChunkContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyContainerViewModel@5125.fetchDataChunk$1");
        this.result = obj;
        // The result is written before re-entry so it is in place when fetchDataChunk runs with
        // this object; the OR keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        Object fetchDataChunk = this.this$0.fetchDataChunk(null, this);
        TraceLogger.end("NearbyContainerViewModel@5125.fetchDataChunk$1");
        return fetchDataChunk;
    }
}
