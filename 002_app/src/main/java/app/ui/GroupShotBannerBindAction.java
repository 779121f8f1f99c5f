/*
 * Runs when an item is bound and starts a background load only while the shared URL state is still
 * null. The same urlState instance goes to GroupShotBannerLoadAction, which runs on
 * Dispatchers2.IO in the captured scope. That lets this body return Unit at once instead of
 * waiting for the load.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.banner.vh.DMAiGroupShotBannerVH$onBindItem$1$1$1", f = "DMAiGroupShotBannerVH.kt", l = {}, m = "invokeSuspend")
public final class GroupShotBannerBindAction extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final MutableState<String> urlState;

    public GroupShotBannerBindAction(CoroutineScope coroutineScope, MutableState<String> mutableState, Continuation<? super GroupShotBannerBindAction> continuation) {
        super(2, (Continuation) continuation);
        this.scope = coroutineScope;
        this.urlState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupShotBannerBindAction(this.scope, this.urlState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GroupShotBannerBindAction) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("DMAiGroupShotBannerVH@2930.onBindItem$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // Once the state holds a URL, later runs launch nothing, so rebinding an item that already
        // has its URL costs no work.
        if (this.urlState.getValue() == null) {
            GroupShotBannerLoadAction loadAction = new GroupShotBannerLoadAction(this.urlState, null);
            // The returned job is not kept, so nothing in this block can cancel the load once it
            // has started.
            CoroutineLauncher.launch(this.scope, Dispatchers2.IO, null, loadAction, 2);
        }
        Object unit = Unit.INSTANCE;
        MethodTrace.end("DMAiGroupShotBannerVH@2930.onBindItem$1$1$1");
        return unit;
    }
}
