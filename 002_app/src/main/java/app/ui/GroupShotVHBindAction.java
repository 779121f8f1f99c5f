/*
 * Runs when a view holder is bound and starts a background load only while the shared URL state is
 * null. The same urlState instance goes to GroupShotLoadAction, which runs on Dispatchers2.IO in
 * the captured scope, so this body returns Unit right away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.widget.multi.vh.DMAiGroupShotVH$onBindItem$1$1$1", f = "DMAiGroupShotVH.kt", l = {}, m = "invokeSuspend")
public final class GroupShotVHBindAction extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final MutableState<String> urlState;

    public GroupShotVHBindAction(CoroutineScope coroutineScope, MutableState<String> mutableState, Continuation<? super GroupShotVHBindAction> continuation) {
        super(2, (Continuation) continuation);
        this.scope = coroutineScope;
        this.urlState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupShotVHBindAction(this.scope, this.urlState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GroupShotVHBindAction) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("DMAiGroupShotVH@4948.onBindItem$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // A non-null URL skips the launch, so binding again after the state is set starts no
        // second load.
        if (this.urlState.getValue() == null) {
            GroupShotLoadAction loadAction = new GroupShotLoadAction(this.urlState, null);
            // The launched job is discarded, so this block keeps no handle with which to stop the
            // load.
            CoroutineLauncher.launch(this.scope, Dispatchers2.IO, null, loadAction, 2);
        }
        Object unit = Unit.INSTANCE;
        MethodTrace.end("DMAiGroupShotVH@4948.onBindItem$1$1$1");
        return unit;
    }
}
