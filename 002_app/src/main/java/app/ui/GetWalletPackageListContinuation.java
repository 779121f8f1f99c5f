/*
 * Continuation for GetWalletPackageListUseCase.execute. It stores the resumed value in data and
 * sets the sign bit of label. It then calls execute again with null and itself, inside trace begin
 * and end markers, and returns whatever that call returns unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.v1.GetWalletPackageListUseCase", f = "GetWalletPackageListUseCase.kt", l = 27, m = "execute")
public final class GetWalletPackageListContinuation extends ContinuationImpl {
    public Object data;
    public int label;

    public final GetWalletPackageListUseCase useCase;

    public GetWalletPackageListContinuation(GetWalletPackageListUseCase getWalletPackageListUseCase, Continuation<? super GetWalletPackageListContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getWalletPackageListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetWalletPackageListUseCase@938b.execute$1");
        this.data = obj;
        // Or-ing in Integer.MIN_VALUE leaves the step bits intact; a label of 0 becomes
        // 0x80000000.
        this.label |= Integer.MIN_VALUE;
        Object execute = this.useCase.execute(null, this);
        TraceLogger.end("GetWalletPackageListUseCase@938b.execute$1");
        return execute;
    }
}
