/*
 * Suspend lambda that, when run, copies settings values into the portrait key-value store. For
 * each key in the portrait key list it reads a string from the settings instance and, when one is
 * present, stores it under the same key. It captures nothing, so create and invoke just make a
 * fresh instance for the given completion and run it with Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.service.impl.core.IMUserPortraitManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMUserPortraitManager$storeRemotePortrait$1", f = "IMUserPortraitManager.kt", l = {}, m = "invokeSuspend")
public final class StoreRemotePortraitContinuation extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("IMUserPortraitManager@19c1.storeRemotePortrait$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(value);

        for (String key : IMUserPortraitManager.portraitKeys) {
            String remote = AbTestSettings.instance.getString(key);
            // Missing values are skipped rather than cleared, so an older stored value stays in
            // place.
            if (remote != null) {
                Keva keva = (Keva) PortraitKevaStore.holder.getValue();

                // A null key in the list is never written.
                if (key != null) {
                    keva.storeString(key, remote);
                }
            }
        }
        Unit unit = Unit.INSTANCE;

        TraceLogger.exit("IMUserPortraitManager@19c1.storeRemotePortrait$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation next = (Continuation) completion;
        return new StoreRemotePortraitContinuation(next).invokeSuspend(Unit.INSTANCE);
    }

    public StoreRemotePortraitContinuation(Continuation<? super StoreRemotePortraitContinuation> completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StoreRemotePortraitContinuation((Continuation) completion);
    }
}
