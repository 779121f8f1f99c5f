/*
 * Continuation object for the suspending execute of MoneyPlatformContainerPreloadUseCase. It keeps
 * the use case, the last result and a label, and on resumption calls execute again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.preload.MoneyPlatformContainerPreloadUseCase", f = "MoneyPlatformContainerPreloadUseCase.kt", l = {
        40 }, m = "execute")
public final class PreloadUseCaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MoneyPlatformContainerPreloadUseCase useCase;

    public PreloadUseCaseContinuation(MoneyPlatformContainerPreloadUseCase useCase, Continuation<? super PreloadUseCaseContinuation> completion) {
        super((Continuation<Object>) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("MoneyPlatformContainerPreloadUseCase@6220.execute$1");
        this.result = data;
        // Setting the sign bit of label follows the Kotlin coroutine convention for telling
        // execute it is being resumed with this existing continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.useCase.execute(this);
        TraceLogger.endSection("MoneyPlatformContainerPreloadUseCase@6220.execute$1");
        return retval;
    }
}
