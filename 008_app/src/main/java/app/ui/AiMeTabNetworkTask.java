/*
 * Adds a network connectivity observer to an AiMeTabFragment's lifecycle, as a coroutine body that
 * finishes in one step. invokeSuspend reads the connectivity system service from the fragment's
 * context. Only when that service is a ConnectivityManager does it add an observer built from the
 * manager and a NetworkStateCallback bound to the fragment. invoke makes a fresh instance through
 * create and runs it with Unit, so every launch gets its own copy holding the same fragment.
 */
package app.ui;

import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;
import com.ss.android.ugc.aweme.network.NetworkConnectivityUtil$createLifeCycleObserver$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AiMeTabFragment.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment$onViewCreated$1$1", f = "AiMeTabFragment.kt", l = {}, m = "invokeSuspend")
public final class AiMeTabNetworkTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Fragment that supplies the context for the service lookup and the lifecycle that receives
    // the observer; create passes it on to every new copy.
    public final AiMeTabFragment $self;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AiMeTabNetworkTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AiMeTabNetworkTask(AiMeTabFragment aiMeTabFragment, Continuation<? super AiMeTabNetworkTask> continuation) {
        super(2, (Continuation) continuation);
        this.$self = aiMeTabFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AiMeTabNetworkTask(this.$self, (Continuation<? super AiMeTabNetworkTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls use the same tag and bracket the whole body.
        TraceLogger.beginTrace("AiMeTabFragment@e8f3.onViewCreated$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with one, before any work starts.
        ResultUtils.throwOnFailure(obj);
        AiMeTabFragment aiMeTabFragment = this.$self;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // task has to run while the fragment is attached.
        Object systemService = ViewUtils.getSystemService(((Fragment) aiMeTabFragment).requireContext(), "connectivity");
        // A null service or one of another type leaves the manager null, and registration is
        // skipped without an error.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            ((Fragment) aiMeTabFragment).getLifecycle().addObserver(new NetworkConnectivityUtil$createLifeCycleObserver$1(connectivityManager, new NetworkStateCallback(aiMeTabFragment)));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("AiMeTabFragment@e8f3.onViewCreated$1$1");
        return unit;
    }
}
