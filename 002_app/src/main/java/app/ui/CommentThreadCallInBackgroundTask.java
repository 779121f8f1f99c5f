/*
 * Coroutine body that runs a single Runnable and completes with Unit. create copies the block into
 * a fresh instance bound to a new continuation. invoke runs that instance's invokeSuspend
 * directly, so each launch gets its own state object. The body sits between begin and end trace
 * markers.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.comment.util.CommentThreadUtil$callInBackground$1$1", f = "CommentThreadUtil.kt", l = {}, m = "invokeSuspend")
public final class CommentThreadCallInBackgroundTask extends _03X7 implements Function2 {
    public final Runnable block;

    public CommentThreadCallInBackgroundTask(final Runnable block, final _03X3<? super CommentThreadCallInBackgroundTask> continuation) {
        super(2, (_03X3)continuation);
        this.block = block;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new CommentThreadCallInBackgroundTask(this.block, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CommentThreadUtil@2101.callInBackground$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        final Runnable block = this.block;
        // A null block is skipped, so the coroutine still completes with Unit instead of throwing.
        if (block != null) {
            block.run();
        }
        o = Unit.INSTANCE;
        TraceLogger.end("CommentThreadUtil@2101.callInBackground$1$1");
        return o;
    }
}
