/*
 * Coroutine body that preloads a list of layout ids for a given Context through
 * LayoutInflaterUtils.preload. create ignores its value argument and builds a fresh instance that
 * carries the same context and list. invoke then runs that copy's invokeSuspend once, with Unit as
 * the resumed result.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadConversationLayout$2", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class ConversationLayoutPreload extends SuspendLambda implements Function2 {

    public final Context context;

    // Stored by reference in the constructor, so this instance holds the caller's own list object.
    public final List<Integer> layoutIds;

    public ConversationLayoutPreload(final Context context, final List<Integer> layoutIds, Continuation<? super ConversationLayoutPreload> continuation) {
        super(2, continuation);
        this.context = context;
        this.layoutIds = layoutIds;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConversationLayoutPreload(this.context, this.layoutIds, (Continuation<? super ConversationLayoutPreload>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ConversationLayoutPreload) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadConversationLayout$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Nothing from preload is kept, and the coroutine result is always Unit once preload
        // returns.
        LayoutInflaterUtils.preload(this.context, this.layoutIds);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadConversationLayout$2");
        return unit;
    }
}
