/*
 * Three-argument coroutine body that pairs its first argument with its boolean second argument and
 * returns the pair. invoke stores both arguments in L$0 and Z$0 on a new instance and runs it
 * immediately.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel$onPrepared$1$1", f = "SellerMessageListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SellerPrepareContinuation extends SuspendLambda implements Function3 {
    public Object L$0;
    public boolean Z$0;

    public SellerPrepareContinuation(Continuation<? super SellerPrepareContinuation> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The second argument is unboxed, so a null Boolean throws NullPointerException.
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps the arguments of separate calls apart.
        SellerPrepareContinuation sellerPrepareContinuation = new SellerPrepareContinuation(continuation);
        sellerPrepareContinuation.L$0 = obj;
        sellerPrepareContinuation.Z$0 = booleanValue;
        return sellerPrepareContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SellerMessageListViewModel@16a7.onPrepared$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object first = this.L$0;
        Boolean second = this.Z$0;
        // For example, invoke with "a", true and a continuation returns Pair("a", true).
        Pair pair = new Pair<>(first, second);
        TraceLogger.end("SellerMessageListViewModel@16a7.onPrepared$1$1");
        return pair;
    }
}
