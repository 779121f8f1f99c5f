/*
 * Coroutine body that invokes one captured zero-argument block and completes with Unit. Nothing
 * here switches threads, so the block runs on whatever dispatcher the caller launches it with.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem$runOnMainThread$1", f = "LoginAndConsentAssem.kt", l = {}, m = "invokeSuspend")
public final class RunOnMainThreadTask extends _03X7 implements Function2 {
    public final Function0<Unit> block;

    public RunOnMainThreadTask(final Function0<Unit> block, final _03X3<? super RunOnMainThreadTask> continuation) {
        super(2, (_03X3)continuation);
        this.block = block;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        // Each call builds a fresh instance bound to the new continuation, so separate launches
        // share only the block.
        return (_03X3<Unit>)(_03X3)new RunOnMainThreadTask(this.block, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("LoginAndConsentAssem@d9ba.runOnMainThread$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        // Unlike CommentThreadCallInBackgroundTask there is no null check, so a null block throws
        // NullPointerException when the coroutine runs.
        this.block.invoke();
        o = Unit.INSTANCE;
        TraceLogger.end("LoginAndConsentAssem@d9ba.runOnMainThread$1");
        return o;
    }
}
