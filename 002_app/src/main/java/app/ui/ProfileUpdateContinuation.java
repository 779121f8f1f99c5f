/*
 * Three-argument coroutine body that pairs a boolean with another value. invoke makes a fresh
 * instance bound to the third argument as its continuation, stores the first argument unboxed in
 * Z$0 and the second in L$0, then runs invokeSuspend. invokeSuspend returns the pair without
 * suspending.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.viewholder.AIContentExploreAISelfViewHolder$updateProfileImage$1$1", f = "AIContentExploreAISelfViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ProfileUpdateContinuation extends SuspendLambda implements Function3 {
    public boolean Z$0;
    public Object L$0;

    public ProfileUpdateContinuation(Continuation<? super ProfileUpdateContinuation> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProfileUpdateContinuation profileUpdateContinuation = new ProfileUpdateContinuation((Continuation) obj3);
        // The first argument must be a non-null Boolean, or the cast or the unboxing throws.
        profileUpdateContinuation.Z$0 = ((Boolean) obj).booleanValue();
        profileUpdateContinuation.L$0 = obj2;
        return profileUpdateContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        // Example: invoke(true, x, cont) returns Pair(true, x).
        Pair pair = new Pair(Boolean.valueOf(z), this.L$0);
        TraceLogger.endSection("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$1");
        return pair;
    }
}
