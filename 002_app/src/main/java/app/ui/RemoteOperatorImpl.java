/*
 * Runs remote requests as async coroutines in the context's scope and suspends the caller until
 * each finishes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RemoteOperatorImpl implements RemoteOperator {

    public final IMContext context;

    public RemoteOperatorImpl(IMContext iMContext) {
        this.context = iMContext;
    }

    @Override
    public final Object requestWithParams(String str, String str2, ContinuationFrame continuation) {
        // The request body is a CallbackOne holding the two arguments. RunWrapper runs it with the
        // context, and await hands the result back through the continuation.
        IMContext imContext = this.context;
        CallbackOne callbackOne = new CallbackOne(this, str, str2);
        return CoroutineBuilders.async(imContext.getScope(), null, null, new RunWrapper(imContext, (Function0) callbackOne, null), 3).await(continuation);
    }

    @Override
    public final Object requestWithParams(String str, String str2, String str3, String str4, ContinuationFrame continuation) {
        // Same flow as the two-argument overload, with CallbackTwo holding all four strings.
        IMContext imContext = this.context;
        CallbackTwo callbackTwo = new CallbackTwo(this, str, str2, str3, str4);
        return CoroutineBuilders.async(imContext.getScope(), null, null, new RunWrapper(imContext, (Function0) callbackTwo, null), 3).await(continuation);
    }
}
