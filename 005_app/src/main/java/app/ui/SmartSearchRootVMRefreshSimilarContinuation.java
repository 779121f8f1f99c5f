/*
 * A coroutine body that runs after an entity is chosen in the find-similar flow of
 * SmartSearchRootVM. It tags the title state as entity-selected, resets the shared survey state,
 * and gathers session, play-position, entry and feed details from the view model into a click
 * event. It reports that event only if the view model has a reporter. create and invoke just
 * rebuild it with the same view model and entity, and the body returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.ApiRequestParams;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchVideoPlayModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// refreshFindSimilarVisionData 中选中实体后执行的协程体：更新标题状态并上报实体点击事件
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM$refreshFindSimilarVisionData$3", f = "SmartSearchRootVM.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchRootVMRefreshSimilarContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Only serialized into the event payload; it is not changed here.
    public final EntityStruct entity;

    // Supplies sessionId, enterModel and eventReporter, and receives the new titleState.
    public final SmartSearchRootVM vm;

    public SmartSearchRootVMRefreshSimilarContinuation(SmartSearchRootVM vm, EntityStruct entity, Continuation<? super SmartSearchRootVMRefreshSimilarContinuation> continuation) {
        super(2, continuation);
        this.vm = vm;
        this.entity = entity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming scope is not kept; only the view model and entity are carried over.
        return new SmartSearchRootVMRefreshSimilarContinuation(vm, entity, (Continuation<? super SmartSearchRootVMRefreshSimilarContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SmartSearchRootVMRefreshSimilarContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SmartSearchRootVM@84b9.refreshFindSimilarVisionData$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // ① 复制 titleState，并写入 "visual_smart_search_title_entity_selected"
        this.vm.titleState = SmartSearchTitleState.copy$default(this.vm.titleState, null, null, null, null, null, null, "visual_smart_search_title_entity_selected", 63);

        // ② 将 SearchSurveyState 的当前状态重置为初始状态
        SearchSurveyState.state = SearchSurveyState.initialState;

        // ③ 构建点击事件参数
        String sessionId = vm.sessionId;

        VisualSearchEnterModel enterModel = vm.enterModel;
        // Example: itemPlayTime 8000 gives 8000, itemPlayTime null with photoIndex 1 gives 1, and
        // a missing enter model or play model keeps null.
        Long itemIndex = null;
        // Defaults to an empty string, not null, when the context model or enterFrom is missing.
        String enterFrom = "";
        if (enterModel != null) {
            VisualSearchVideoPlayModel videoPlayModel = enterModel.videoPlayModel;
            if (videoPlayModel != null) {
                itemIndex = videoPlayModel.itemPlayTime;
                if (itemIndex == null) {
                    itemIndex = videoPlayModel.photoIndex;
                }
            }

            VisualSearchContextModel contextModel = enterModel.contextModel;
            if (contextModel != null && contextModel.enterFrom != null) {
                enterFrom = contextModel.enterFrom;
            }
        }

        String entityContent = JsonParser2.toJson(entity);

        // feedAwemeModel / apiRequestModel 相关字段
        VisualSearchEnterModel enterModel2 = vm.enterModel;
        // Stays empty unless the feed model has an awemeId.
        String fromVideoGroupId = "";
        // This value and the two api fields stay null when their source model is missing, and are
        // passed on as null.
        String relatedGroupId = null;
        Integer ecomContentType = null;
        String apiControlInfo = null;
        if (enterModel2 != null) {
            VisualSearchFeedAwemeModel feedAwemeModel = enterModel2.feedAwemeModel;
            String awemeId = feedAwemeModel != null ? feedAwemeModel.awemeId : null;
            if (awemeId != null) {
                fromVideoGroupId = awemeId;
            }

            VisualSearchFeedAwemeModel feedAwemeModel2 = enterModel2.feedAwemeModel;
            relatedGroupId = feedAwemeModel2 != null ? feedAwemeModel2.fromGroupContext : null;

            ApiRequestParams apiRequestModel = enterModel2.apiRequestModel;
            ecomContentType = apiRequestModel != null ? apiRequestModel.disableEcomContentType : null;

            ApiRequestParams apiRequestModel2 = enterModel2.apiRequestModel;
            apiControlInfo = apiRequestModel2 != null ? apiRequestModel2.apiControlInfo : null;
        }

        // ④ 构建 SearchClickEvent 并交给 eventReporter 上报
        SearchClickEvent clickEvent = new SearchClickEvent(
                5,
                sessionId,
                itemIndex,
                "visual_smart_search_title_entity_selected",
                enterFrom,
                /*pageName=*/ "smart_search",
                /*eventName=*/ "smart_search_click_entity",
                entityContent,
                fromVideoGroupId,
                relatedGroupId,
                ecomContentType,
                apiControlInfo,
                /*mask=*/ 1024
        );
        // Without a reporter the event is discarded, but the state changes above have already
        // taken effect.
        SearchEventReporter eventReporter = vm.eventReporter;
        if (eventReporter != null) {
            eventReporter.report(clickEvent);
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.endSection("SmartSearchRootVM@84b9.refreshFindSimilarVisionData$3");
        return result;
    }
}
