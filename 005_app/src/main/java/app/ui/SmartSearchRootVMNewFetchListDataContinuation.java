/*
 * Coroutine body that starts the first list load for the newer smart-search root view model. In
 * order, it resets the shared list fetch state, retags the title request params and runs a
 * prefetch from the model's source, entry model and page index. It then optionally logs an intent
 * mismatch, stamps a start time on the search's timing record and hands the prefetch result to the
 * repository. create rebinds the same view model, and invoke chains create with invokeSuspend.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._05fR;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew$fetchListData$1", f = "SmartSearchRootVMNew.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchRootVMNewFetchListDataContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final SmartSearchRootVMNew vm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchRootVMNew@feb2.fetchListData$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // ListFetchState.current is static, so this reset is seen by every reader, not just this
        // view model.
        ListFetchState.current = ListFetchState.initial;
        // The copy carries the pre-load tag string and replaces titleParams before the prefetch
        // runs.
        this.vm.titleParams = SearchRequestCopier.copyWith(this.vm.titleParams, null, null, null, null, null, null, "visual_smart_search_title_pre_load", 63);
        VisualSearchPrefetchResultEntity prefetch$default = PrefetchManager.prefetch$default(PrefetchManager.INSTANCE, this.vm.sourceId, this.vm.enterModel, false, _05fR.LJ(this.vm.pageIndex()), 4);
        if (PrefetchIntentCheckSwitch.isEnabled()) {
            PrefetchIntentRegistry prefetchIntentRegistry = PrefetchIntentRegistry.INSTANCE;
            Integer registeredIntent = PrefetchIntentRegistry.intentMap.get(prefetch$default.intentKey);
            // A key with no registered intent logs nothing; a mismatch is logged only when a
            // registered intent differs from the prefetch result's type.
            if (registeredIntent != null && registeredIntent.intValue() != prefetch$default.intentType) {
                this.vm.logEvent("prefetch_intent_mismatch", SearchEventName.PREFETCH_INTENT_MISMATCH.getValue());
            }
        }
        TimingRecord timingRecord = TimingTracker.getTimingRecord(this.vm.searchId);
        // A negative startRealtime marks an unset start, so the first fetch stamps it and later
        // fetches keep that earlier value; a missing record is skipped.
        if (timingRecord != null && timingRecord.startRealtime < 0L) {
            timingRecord.startRealtime = SystemClock.elapsedRealtime();
        }
        RelatedVideosRepository relatedVideosRepository = this.vm.repository;
        // Without a repository, the prefetch result is dropped and no list data is loaded.
        if (relatedVideosRepository != null) {
            relatedVideosRepository.loadPrefetchedData(prefetch$default, this.vm.searchId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartSearchRootVMNew@feb2.fetchListData$1");
        return unit;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new SmartSearchRootVMNewFetchListDataContinuation(this.vm, (_03X3<? super SmartSearchRootVMNewFetchListDataContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SmartSearchRootVMNewFetchListDataContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SmartSearchRootVMNewFetchListDataContinuation(SmartSearchRootVMNew smartSearchRootVMNew, _03X3<? super SmartSearchRootVMNewFetchListDataContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.vm = smartSearchRootVMNew;
    }
}
