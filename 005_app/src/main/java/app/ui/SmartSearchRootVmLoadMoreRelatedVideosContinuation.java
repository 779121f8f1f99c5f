/*
 * Coroutine body that asks the older smart-search view model's repository for more related videos.
 * It builds a RelatedVideosRequest from the entry model's video id, a fixed 10, the ecom flag, the
 * keyword and the page offset, then hands it and the captured callback to the repository. create
 * rebinds the view model and callback, and invoke chains create with invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.ApiRequestParams;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM$loadMoreRelatedVideos$1", f = "SmartSearchRootVM.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchRootVmLoadMoreRelatedVideosContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final SmartSearchRootVM vm;
    // The callback is only passed on to the repository; this body never calls it itself.
    public final Function1<RelatedVideosDataResponse, Unit> $callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiRequestParams apiRequestParams;
        TraceLogger.begin("SmartSearchRootVM@84b9.loadMoreRelatedVideos$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        VisualSearchEnterModel visualSearchEnterModel = this.vm.enterModel;
        VisualSearchFeedAwemeModel feedAwemeModel;
        String str2;
        // Any null along the entry model, feed model or id gives an empty id.
        if (visualSearchEnterModel == null || (feedAwemeModel = visualSearchEnterModel.feedAwemeModel) == null || (str2 = feedAwemeModel.awemeId) == null) {
            str2 = "";
        }
        // The ecom flag is null when the entry model or its request params are absent; the keyword
        // and pageOffset are read as of this run.
        RelatedVideosRequest relatedVideosRequest = new RelatedVideosRequest(str2, 10, (visualSearchEnterModel == null || (apiRequestParams = visualSearchEnterModel.apiRequestModel) == null) ? null : apiRequestParams.disableEcomContentType, this.vm.searchKeyword, this.vm.pageOffset);
        RelatedVideosRepository relatedVideosRepository = this.vm.repository;
        // A null repository means no request is made and the callback never fires.
        if (relatedVideosRepository != null) {
            relatedVideosRepository.loadMoreRelatedVideos(relatedVideosRequest, this.$callback);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartSearchRootVM@84b9.loadMoreRelatedVideos$1");
        return unit;
    }

    public SmartSearchRootVmLoadMoreRelatedVideosContinuation(SmartSearchRootVM smartSearchRootVM, Function1<? super RelatedVideosDataResponse, Unit> function1, _03X3<? super SmartSearchRootVmLoadMoreRelatedVideosContinuation> continuation) {
        // The 2 matches the two parameters of Function2.
        super(2, (_03X3) continuation);
        this.vm = smartSearchRootVM;
        this.$callback = (Function1<RelatedVideosDataResponse, Unit>) function1;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new SmartSearchRootVmLoadMoreRelatedVideosContinuation(this.vm, this.$callback, (_03X3<? super SmartSearchRootVmLoadMoreRelatedVideosContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SmartSearchRootVmLoadMoreRelatedVideosContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
