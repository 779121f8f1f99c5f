/*
 * Keeps the resume state for NearbyContainerViewModel.buildResultModel while it is suspended. Its
 * fields hold that method's values between suspensions. invokeSuspend stores the delivered value,
 * marks label and calls buildResultModel again with this object as the continuation, inside a
 * matching pair of trace calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse;
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@_0ACI(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = 777, m = "buildFeedModelFromResponse")
public final class BuildFeedModelContinuation extends _03X5 {
    public boolean Z$0;
    public boolean Z$1;
    public long J$0;
    public long J$1;
    public NearbyRevampResponse L$0;
    public NearbyEvent L$1;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public BuildFeedModelContinuation(NearbyContainerViewModel nearbyContainerViewModel, _03X3<? super BuildFeedModelContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyContainerViewModel@5125.buildFeedModelFromResponse$1");
        this.result = obj;
        // Only the sign bit is raised; the low bits of label, which pick the point to resume at,
        // are kept as they were.
        this.label |= Integer.MIN_VALUE;
        Object buildResultModel = this.this$0.buildResultModel(null, 0L, null, false, false, this);
        TraceLogger.end("NearbyContainerViewModel@5125.buildFeedModelFromResponse$1");
        return buildResultModel;
    }
}
