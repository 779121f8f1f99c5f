/*
 * Coroutine body that starts the first list load for the older smart-search root view model. It
 * resets the shared list fetch state, retags the title params and prefetches for the model's
 * source and entry model. It then optionally logs an intent mismatch and passes the result to the
 * repository. Unlike the newer model's version, it passes null where the page index would go and
 * touches no timing record.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM$fetchListData$1", f = "SmartSearchRootVM.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchRootVmFetchListDataContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final SmartSearchRootVM vm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchRootVM@84b9.fetchListData$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // ListFetchState.current is static, so the reset reaches every reader of it.
        ListFetchState.current = ListFetchState.initial;
        // titleParams is replaced with a copy carrying the pre-load tag before the prefetch is
        // made.
        this.vm.titleParams = SearchRequestCopier.copyWith(this.vm.titleParams, null, null, null, null, null, null, "visual_smart_search_title_pre_load", 63);
        VisualSearchPrefetchResultEntity prefetch$default = PrefetchManager.prefetch$default(PrefetchManager.INSTANCE, this.vm.sourceId, this.vm.enterModel, false, null, 12);
        if (PrefetchIntentCheckSwitch.isEnabled()) {
            PrefetchIntentRegistry prefetchIntentRegistry = PrefetchIntentRegistry.INSTANCE;
            Integer registeredIntent = PrefetchIntentRegistry.intentMap.get(prefetch$default.intentKey);
            // The mismatch is logged only when the switch is on and a registered intent for the
            // key differs from the prefetch result's type; an unregistered key logs nothing.
            if (registeredIntent != null && registeredIntent.intValue() != prefetch$default.intentType) {
                this.vm.logEvent("prefetch_intent_mismatch", SearchEventName.PREFETCH_INTENT_MISMATCH.getValue());
            }
        }
        RelatedVideosRepository relatedVideosRepository = this.vm.repository;
        // Without a repository, the prefetch result is dropped.
        if (relatedVideosRepository != null) {
            relatedVideosRepository.loadPrefetchedData(prefetch$default, this.vm.searchId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartSearchRootVM@84b9.fetchListData$1");
        return unit;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new SmartSearchRootVmFetchListDataContinuation(this.vm, (_03X3<? super SmartSearchRootVmFetchListDataContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SmartSearchRootVmFetchListDataContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SmartSearchRootVmFetchListDataContinuation(SmartSearchRootVM smartSearchRootVM, _03X3<? super SmartSearchRootVmFetchListDataContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.vm = smartSearchRootVM;
    }
}
