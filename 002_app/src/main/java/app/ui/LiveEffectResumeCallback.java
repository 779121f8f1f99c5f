/*
 * Callback that resumes a waiting coroutine with the list of live effects it receives.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveEffectResumeCallback extends LambdaBase implements Function1 {
    public final Continuation<List<? extends LiveEffect>> continuation;

    public LiveEffectResumeCallback(CancellableContinuation2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = this.continuation;
        ResultWrapper.constructor_impl(obj);
        // obj is passed straight to resumeWith, so the waiting coroutine gets it as a successful
        // result.
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }
}
