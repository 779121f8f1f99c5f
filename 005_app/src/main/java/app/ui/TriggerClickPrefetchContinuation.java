/*
 * Runs a coroutine body that, when click prefetch is enabled, prefetches the placeholder items of
 * a carry-in item that have a video. It filters the item's placeholder list, and if anything is
 * left it dispatches one request for the SEARCH_TOP1_POV_CARD scene with the CLICK trigger.
 * Throwables from the settings check, the filtering or the dispatch are caught, so they never
 * escape the body. create copies the captured values, and invoke runs a fresh copy at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1AIGCTakoCoordinator$triggerClickPrefetch$1", f = "Top1AIGCTakoCoordinator.kt", l = {}, m = "invokeSuspend")
public final class TriggerClickPrefetchContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String sessionKey;
    public final String itemKey;
    public final TakoSearchCarryInItem carryInItem;
    public final TakoCoordinator coordinator;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1AIGCTakoCoordinator@4e2b.triggerClickPrefetch$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            // With the setting off, nothing is filtered or dispatched.
            if (ClickPrefetchSettings.isEnabled()) {
                List placeholderAwemes = this.carryInItem.placeholderAwemes;
                ArrayList list;
                if (placeholderAwemes != null) {
                    list = new ArrayList<>();
                    // Each element is cast to Aweme, so an element of another type throws a
                    // ClassCastException, which the catch below takes.
                    for (Object aweme : placeholderAwemes) {
                        // Only awemes that carry a video are prefetched.
                        if (((Aweme) aweme).getVideo() != null) {
                            list.add(aweme);
                        }
                    }
                } else {
                    list = null;
                }
                // A null placeholder list and a list with no matching item both end here, with
                // nothing dispatched.
                if (list != null && !list.isEmpty()) {
                    // The request key joins the session and item keys: for example, session s1 and
                    // item 42 give pov_click:s1:42.
                    PrefetchDispatcher.dispatch(new AwemePrefetchRequest(StringBuilderPool.build(StringBuilderPool.obtain().append("pov_click:").append(this.sessionKey).append(':').append(this.itemKey)),
                            PrefetchScene.SEARCH_TOP1_POV_CARD, list), PrefetchTrigger.CLICK);
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1AIGCTakoCoordinator@4e2b.triggerClickPrefetch$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TriggerClickPrefetchContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public TriggerClickPrefetchContinuation(TakoCoordinator coordinator, String sessionKey, String itemKey, TakoSearchCarryInItem takoSearchCarryInItem, Continuation<? super TriggerClickPrefetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.coordinator = coordinator;
        this.sessionKey = sessionKey;
        this.itemKey = itemKey;
        this.carryInItem = takoSearchCarryInItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new TriggerClickPrefetchContinuation(this.coordinator, this.sessionKey, this.itemKey, this.carryInItem, (Continuation<? super TriggerClickPrefetchContinuation>) completion);
    }
}
