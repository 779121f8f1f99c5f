/*
 * Coroutine body that binds a repost event handler to the host assem of a RepostLazyLoadUtil. It
 * uses the util's view model, taken from its lazy holder, and the main scope. create builds a
 * fresh instance bound to a new continuation, and invoke runs it at once with no suspension
 * points. The handler is given the util itself. Trace begin and end markers surround the check and
 * the binding.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.upvote.util.RepostLazyLoadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.util.RepostLazyLoadUtil$subscribeEventOpt$1$1", f = "RepostLazyLoadUtil.kt", l = {}, m = "invokeSuspend")
public final class RepostLazyLoadSubscriber extends SuspendLambda implements Function2 {
    // Supplies both the host assem and the lazy view model holder read in invokeSuspend.
    public final RepostLazyLoadUtil<ReusedUIAssem<?>, Object> this$0;

    public RepostLazyLoadSubscriber(RepostLazyLoadUtil<ReusedUIAssem<?>, Object> repostLazyLoadUtil, Continuation<? super RepostLazyLoadSubscriber> continuation) {
        super(2, continuation);
        this.this$0 = repostLazyLoadUtil;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepostLazyLoadSubscriber(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RepostLazyLoadSubscriber) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String str = "RepostLazyLoadUtil@3911.subscribeEventOpt$1$1";
        TraceLogger.begin(str);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A coroutine resumed with a failure throws here, before the lifecycle check or any
        // binding.
        ResultUtils.throwOnFailure($result);
        RepostLazyLoadUtil repostLazyLoadUtil = this.this$0;
        ReusedUIAssem hostAssem = repostLazyLoadUtil.hostAssem;
        // Subscribes to repost events only while the host assem is still alive.
        if (hostAssem.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            // The view model is read from the lazy holder only inside this branch, so a destroyed
            // host never causes it to be read.
            AssemEventBinder.bindEvent$default(hostAssem, (AssemViewModel) ((LazyValue) repostLazyLoadUtil.viewModelLazy).getValue(), RepostEvents.eventKey, AssemScopes.mainScope(), new RepostEventHandler(repostLazyLoadUtil), 4);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
