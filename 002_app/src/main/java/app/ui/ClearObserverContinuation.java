/*
 * Coroutine body that detaches one lifecycle owner from every LiveData held in the store's live
 * data map. Entries left with no observers are then pruned. create copies the store and the owner
 * into a new instance, and invoke runs its body, which completes with Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.repo.SocPubStatusCache$clearObserver$1", f = "SocialPubStatusRepo.kt", l = {}, m = "invokeSuspend")
public final class ClearObserverContinuation extends SuspendLambda implements Function2 {
    public final UserSocialStatusStore store;
    public final LifecycleOwner owner;

    public ClearObserverContinuation(UserSocialStatusStore userSocialStatusStore, LifecycleOwner lifecycleOwner, Continuation<? super ClearObserverContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.store = userSocialStatusStore;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearObserverContinuation(this.store, this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocPubStatusCache@d9ef.clearObserver$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Iterator<Map.Entry<String, MutableLiveData<StoryMetaState>>> it = this.store.getLiveDataMap().entrySet().iterator();
        while (it.hasNext()) {
            LiveData value = it.next().getValue();
            // LiveData.removeObservers must be called on the main thread, so this body has to run
            // there.
            value.removeObservers(this.owner);
            // An entry is dropped only when no observer from any owner remains. For example, if A
            // is watched only by this owner and B is also watched by another owner, A is removed
            // and B stays.
            if (!value.hasObservers()) {
                // Removing through the iterator keeps the ongoing walk over the entry set valid.
                it.remove();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocPubStatusCache@d9ef.clearObserver$1");
        return unit;
    }
}
