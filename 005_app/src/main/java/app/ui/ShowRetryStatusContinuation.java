/*
 * Runs a coroutine body that logs a show event for a VisualSearchStreamFailCell with show_status
 * set to retry. It goes from the cell to its ability host through FragmentScopes, then to the
 * MobAbility found on that host, and logs only when both are present. create copies the captured
 * cell into a new instance, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell.VisualSearchStreamFailCell;

import abilities.FragmentScopes;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell.VisualSearchStreamFailCell$initMobShowLogic$3$1", f = "VisualSearchStreamFailCell.kt", l = {}, m = "invokeSuspend")
public final class ShowRetryStatusContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VisualSearchStreamFailCell cell;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("VisualSearchStreamFailCell@df7b.initMobShowLogic$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // If the cell has no ability host, the body ends without logging and without error.
        AbilityHost abilityHost = FragmentScopes.getAbilityHost(this.cell);
        if (abilityHost != null) {
            // The null third argument is passed to find as is. A missing MobAbility skips logging
            // in the same quiet way.
            SearchServiceCenter.MobAbility mobAbility = (SearchServiceCenter.MobAbility) AbilityLocator.find(abilityHost, SearchServiceCenter.MobAbility.class, null);
            if (mobAbility != null) {
                // The parameter map holds the single entry show_status → retry.
                mobAbility.logShow(MapUtils.mapOf(new Pair<>("show_status", "retry")));
            }
        }
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("VisualSearchStreamFailCell@df7b.initMobShowLogic$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRetryStatusContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowRetryStatusContinuation(VisualSearchStreamFailCell visualSearchStreamFailCell, Continuation<? super ShowRetryStatusContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cell = visualSearchStreamFailCell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new ShowRetryStatusContinuation(this.cell, (Continuation<? super ShowRetryStatusContinuation>) completion);
    }
}
