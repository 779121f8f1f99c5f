/*
 * Keeps the saved state of a suspended getIapPackage call on GetPackageListV3UseCase: a list
 * result, a list and the resumed data, plus the step label. On resume it stores the incoming
 * value, sets the label's sign bit, and calls getIapPackage again with two nulls and itself inside
 * trace markers.
 */
package app.ui;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import webcast.api.profit.ListV3Result;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.v3.GetPackageListV3UseCase", f = "GetPackageListV3UseCase.kt", l = 61, m = "getIapPackage")
public final class GetPackageListV3Continuation extends ContinuationImpl {
    public ListV3Result listResult;
    /**
     * Typed as the EmptyList singleton class, so it can hold only that empty list or null.
     */
    public EmptyList list;
    public Object data;
    public int label;

    public final GetPackageListV3UseCase useCase;

    public GetPackageListV3Continuation(GetPackageListV3UseCase getPackageListV3UseCase, Continuation<? super GetPackageListV3Continuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getPackageListV3UseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPackageListV3UseCase@c08f.getIapPackage$1");
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        Object iapPackage = this.useCase.getIapPackage(null, null, this);
        TraceLogger.end("GetPackageListV3UseCase@c08f.getIapPackage$1");
        return iapPackage;
    }
}
