/*
 * Holds the saved state of a suspended execute call on GetFullRechargeDataFromCacheUseCase between
 * resumptions: two parameter sets, a view model, the last resumed result and the step label. On
 * resume it stores the incoming result, marks the label, and calls the use case's executeImpl
 * again with null and itself, inside trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.cache.GetFullRechargeDataFromCacheUseCase", f = "GetFullRechargeDataFromCacheUseCase.kt", l = {34, 34}, m = "execute")
public final class GetFullRechargeDataContinuation extends ContinuationImpl {
    public RechargeCacheParams params;
    public RechargePanelViewModel viewModel;
    public RechargeCacheParams fallbackParams;
    public Object result;
    public int label;

    public final GetFullRechargeDataFromCacheUseCase useCase;

    public GetFullRechargeDataContinuation(GetFullRechargeDataFromCacheUseCase getFullRechargeDataFromCacheUseCase, Continuation<? super GetFullRechargeDataContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getFullRechargeDataFromCacheUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetFullRechargeDataFromCacheUseCase@3797.execute$1");
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits: a label of
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object access$execute = this.useCase.executeImpl(null, this);
        TraceLogger.end("GetFullRechargeDataFromCacheUseCase@3797.execute$1");
        return access$execute;
    }
}
