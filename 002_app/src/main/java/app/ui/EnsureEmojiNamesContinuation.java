/*
 * Coroutine body that loads emoji data into EmojiCacheManager's instance and then clears the
 * manager's shared fetching flag. invoke builds a new instance straight from the given
 * continuation and ignores its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiHelper$ensureLocalisedNamesLoaded$1", f = "NewEmojiHelper.kt", l = {}, m = "invokeSuspend")
public final class EnsureEmojiNamesContinuation extends SuspendLambda implements Function2 {
    public EnsureEmojiNamesContinuation(Continuation<? super EnsureEmojiNamesContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EnsureEmojiNamesContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new EnsureEmojiNamesContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NewEmojiHelper@5028.ensureLocalisedNamesLoaded$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            EmojiCacheManager.instance.loadFromKeva();
        } finally {
            // Clearing the flag in finally resets it even when the load throws, so a failed load
            // does not leave it set.
            EmojiCacheManager.fetching.set(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NewEmojiHelper@5028.ensureLocalisedNamesLoaded$1");
        return unit;
    }
}
