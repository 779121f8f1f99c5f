/*
 * Coroutine body that preloads a list of emoji keys by passing each one to the manager's
 * loadDrawable. create copies the key list and the manager into a new instance, invoke runs its
 * body, and the body completes with Unit. The loaded drawables are not returned to the caller.
 */
package app.ui;

import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager$preloadEmojiRes$1$1", f = "OnlineDrawableEmojiResourceManager.kt", l = {}, m = "invokeSuspend")
public final class PreloadEmojiContinuation extends SuspendLambda implements Function2 {
    // Processed in list order. A key listed twice is loaded twice, and an empty list does nothing.
    public final List<String> emojiKeys;
    public final OnlineDrawableEmojiResourceManager manager;

    public PreloadEmojiContinuation(List<String> list, OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager, Continuation<? super PreloadEmojiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.emojiKeys = list;
        this.manager = onlineDrawableEmojiResourceManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadEmojiContinuation(this.emojiKeys, this.manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnlineDrawableEmojiResourceManager@2e65.preloadEmojiRes$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<String> list = this.emojiKeys;
        OnlineDrawableEmojiResourceManager onlineDrawableEmojiResourceManager = this.manager;
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            // The returned drawable is discarded, so any lasting effect comes from loadDrawable
            // itself. An exception from one key ends the loop, and the remaining keys are skipped.
            onlineDrawableEmojiResourceManager.loadDrawable(it.next());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OnlineDrawableEmojiResourceManager@2e65.preloadEmojiRes$1$1");
        return unit;
    }
}
