/*
 * Continuation for BaseGetPackageListUseCase's execute path, generic over the wallet package type.
 * Its raw fields hold the use case, intermediate values, parameters and the resumed result between
 * suspensions. On resume it stores the result, sets the label's sign bit, and calls the static
 * executeImpl with the stored use case, null and itself, wrapped in trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.BaseGetPackageListUseCase", f = "BaseGetPackageListUseCase.kt", l = {58, 64, 78, 86, 95, 101, 123}, m = "execute$suspendImpl")
public final class PackageListExecuteContinuation<WALLET_PACKAGE> extends ContinuationImpl {
    public BaseGetPackageListUseCase tmpUseCase;
    public Object tmpA;
    public Object tmpB;
    public Object tmpC;
    public Object tmpParams;
    public Object result;
    public int label;
    public final BaseGetPackageListUseCase<WALLET_PACKAGE> useCase;

    public PackageListExecuteContinuation(BaseGetPackageListUseCase<WALLET_PACKAGE> baseGetPackageListUseCase, Continuation<? super PackageListExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = baseGetPackageListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseGetPackageListUseCase@badf.execute$1");
        this.result = obj;
        // Setting the sign bit keeps the lower bits of label: a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object access$execute = BaseGetPackageListUseCase.executeImpl(this.useCase, null, this);
        TraceLogger.end("BaseGetPackageListUseCase@badf.execute$1");
        return access$execute;
    }
}
