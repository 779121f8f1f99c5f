/*
 * Suspend lambda that passes one checked flag to
 * BulletinAutoShareDataManager.saveAutoShareIsChecked and completes with Unit. create copies the
 * job with the same flag onto a new continuation, and invoke builds such a copy and runs its body
 * at once with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardAutoShareDataManager$updateAutoShareIsChecked$2", f = "BulletinBoardAutoShareDataManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateAutoShareCheckedJob extends SuspendLambda implements Function2 {
    // Fixed at construction; every copy made by create saves this same value.
    public final boolean checked;

    public UpdateAutoShareCheckedJob(boolean z, Continuation continuation) {
        super(2, continuation);

        this.checked = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps the save, so its span covers the saveAutoShareIsChecked call.
        TraceLogger.beginSection("BulletinBoardAutoShareDataManager@f5bc.updateAutoShareIsChecked$2");

        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BulletinAutoShareDataManager adsm = BulletinAutoShareDataManager.INSTANCE;
        boolean z = this.checked;
        adsm.getClass();
        BulletinAutoShareDataManager.saveAutoShareIsChecked(z);
        Unit result = Unit.INSTANCE;
        TraceLogger.endSection("BulletinBoardAutoShareDataManager@f5bc.updateAutoShareIsChecked$2");

        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj, the first argument, is only forwarded to create, and create never reads it.
        return ((CoroutineScope) (Object) create(
                obj, (Continuation<?>) (Continuation) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateAutoShareCheckedJob(this.checked, (Continuation) continuation);
    }
}
