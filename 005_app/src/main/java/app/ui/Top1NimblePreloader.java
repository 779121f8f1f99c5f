/*
 * Coroutine body that hands Top1 Nimble card items to a preload action together with a flag value.
 * create stores the receiver CoroutineScope in L$0. invokeSuspend passes that scope, the host
 * fragment, the card list and the context into a SendCarryInDataAction, and AsyncTaskRunner.runIf
 * receives that action with the flag. The body itself does not suspend and returns Unit once the
 * action has been handed over.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Starts preloading of the Top1 Nimble card items when the feature flag allows it.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem$preloadTop1NimbleCardItems$1", f = "SearchPovCardAssem.kt", l = {}, m = "invokeSuspend")
public final class Top1NimblePreloader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receiver scope set by create, which invokeSuspend forwards to the preload action.
    public Object L$0;
    public final List<ListItem2> $cardsToPreload;
    public final Context $context;
    public final Fragment $hostFragment;

    public Top1NimblePreloader(Fragment fragment, List<? extends ListItem2> cards, Context context, Continuation<? super Top1NimblePreloader> continuation) {
        super(2, continuation);
        this.$hostFragment = fragment;
        // The list is only cast, not copied, so later changes made by the caller are visible to
        // the preload action.
        this.$cardsToPreload = (List<ListItem2>) cards;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        var it = new Top1NimblePreloader(this.$hostFragment, this.$cardsToPreload, this.$context, (Continuation<? super Top1NimblePreloader>) continuation);
        it.L$0 = obj;
        return it;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchPovCardAssem@2cea.preloadTop1NimbleCardItems$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.L$0;

        // The flag is read from FeatureFlagHolder.enabledLazy on each run and cast to Boolean
        // before runIf receives it.
        Boolean isEnabled = (Boolean) FeatureFlagHolder.enabledLazy.getValue();
        AsyncTaskRunner.runIf(isEnabled, new SendCarryInDataAction(this.$hostFragment, this.$cardsToPreload, scope, this.$context));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchPovCardAssem@2cea.preloadTop1NimbleCardItems$1");
        return unit;
    }
}
