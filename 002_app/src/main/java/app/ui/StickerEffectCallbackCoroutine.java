/*
 * Suspend lambda that hands a resolved effect list to a callback. It logs the whole list at debug
 * level, logs the requested and resolved counts at info level, then invokes the callback with the
 * list. create copies the list, the requested ids and the callback into a new instance for a given
 * continuation, and invoke creates and runs that instance at once.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchEffectList$1$1", f = "StickerEffectViewModel.kt", l = {}, m = "invokeSuspend")
public final class StickerEffectCallbackCoroutine extends SuspendLambda implements Function2 {
    // May be null. In that case the body skips delivery and completes with null instead of Unit.
    public final Function1<List<? extends LiveEffect>, Unit> callback;
    public final List<LiveEffect> effects;
    public final List<String> requestedIds;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerEffectCallbackCoroutine(this.effects, this.requestedIds, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchEffectList$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // Appending the list uses its toString, so the debug line contains every effect in the
        // list.
        Logger13.debug("StickerEffectViewModel", StringBuilderPool.release(StringBuilderPool.acquire().append("callback: ").append(this.effects)));
        // Both lists must be non-null here because size is called on each. For example, 5
        // requested ids and 3 effects log "fetchEffectList callback, requested=5, resolved=3".
        Logger13.info("StickerEffectViewModel",
                StringBuilderPool.release(StringBuilderPool.acquire().append("fetchEffectList callback, requested=").append(this.requestedIds.size())
                .append(", resolved=").append(this.effects.size())));
        Function1 function1 = this.callback;
        Unit unit;
        if (function1 != null) {
            function1.invoke(this.effects);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("StickerEffectViewModel@d809.fetchEffectList$1$1");
        return unit;
    }

    public StickerEffectCallbackCoroutine(List<LiveEffect> list, List<String> list2,
            Function1<? super List<? extends LiveEffect>, Unit> function1, Continuation<? super StickerEffectCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.effects = list;
        this.requestedIds = list2;
        this.callback = (Function1<List<? extends LiveEffect>, Unit>) (Function1) function1;
    }
}
