/*
 * A coroutine body that runs after an entity is picked in the find-similar flow of
 * SmartSearchRootVMNew. It marks the view model's title state as entity-selected and resets the
 * shared survey state. It then builds a click event from the view model's session id, its enter
 * model and the entity serialized to JSON, and passes it to the event reporter when one is set.
 * create and invoke only rebuild the instance with the same view model and entity, and the body
 * never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.ApiRequestParams;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchVideoPlayModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// refreshFindSimilarVisionData 中选中实体后执行的协程体：更新标题状态并上报实体点击事件
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew$refreshFindSimilarVisionData$3", f = "SmartSearchRootVMNew.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchRootVMNewRefreshSimilarContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Only read, to be serialized into the event payload.
    public final EntityStruct entity;

    // Its titleState is replaced, and its sessionId, enterModel and eventReporter feed the event.
    public final SmartSearchRootVMNew rootVm;

    public SmartSearchRootVMNewRefreshSimilarContinuation(SmartSearchRootVMNew rootVm, EntityStruct entity, Continuation<? super SmartSearchRootVMNewRefreshSimilarContinuation> continuation) {
        super(2, continuation);
        this.rootVm = rootVm;
        this.entity = entity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the captured view model and entity carry over to the
        // new instance.
        return new SmartSearchRootVMNewRefreshSimilarContinuation(rootVm, entity, (Continuation<? super SmartSearchRootVMNewRefreshSimilarContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SmartSearchRootVMNewRefreshSimilarContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SmartSearchRootVMNew@feb2.refreshFindSimilarVisionData$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // ① 复制 titleState，并写入 "visual_smart_search_title_entity_selected"
        SmartSearchRootVMNew ssrvmn = rootVm;
        // The state is replaced by a copy rather than changed in place, so anything still holding
        // the old titleState object keeps the old value.
        ssrvmn.titleState = SmartSearchTitleState.copy$default(ssrvmn.titleState, null, null, null, null, null, null, "visual_smart_search_title_entity_selected", 63);

        // ② 将 SearchSurveyState 的当前状态重置为初始状态
        SearchSurveyState.state = SearchSurveyState.initialState;

        // ③ sessionId
        String sessionId = rootVm.sessionId;

        // ④ videoPlayModel.itemPlayTime ?: videoPlayModel.photoIndex
        VisualSearchEnterModel enterModel = rootVm.enterModel;
        // For example, itemPlayTime 12000 gives 12000, itemPlayTime null with photoIndex 2 gives
        // 2, and a missing enter model or play model leaves it null.
        Long itemIndex = null;
        if (enterModel != null) {
            VisualSearchVideoPlayModel videoPlayModel = enterModel.videoPlayModel;
            if (videoPlayModel != null) {
                itemIndex = videoPlayModel.itemPlayTime;
                if (itemIndex == null) {
                    itemIndex = videoPlayModel.photoIndex;
                }
            }
        }

        // ⑤ contextModel?.enterFrom ?: ""
        String enterFrom = "";
        if (enterModel != null) {
            VisualSearchContextModel contextModel = enterModel.contextModel;
            if (contextModel != null && contextModel.enterFrom != null) {
                enterFrom = contextModel.enterFrom;
            }
        }

        // ⑥ page_name = "smart_search"
        String pageName = "smart_search";

        // ⑦ event_name = "smart_search_click_entity"
        String eventName = "smart_search_click_entity";

        // ⑧ 将选中的实体序列化为 JSON
        String entityContent = JsonParser2.toJson(entity);

        // ⑨ feedAwemeModel?.awemeId ?: ""
        VisualSearchEnterModel enterModel3 = rootVm.enterModel;
        // Stays empty when there is no feed model or its awemeId is null.
        String groupId = "";
        if (enterModel3 != null) {
            VisualSearchFeedAwemeModel feedAwemeModel = enterModel3.feedAwemeModel;
            String awemeId = feedAwemeModel != null ? feedAwemeModel.awemeId : null;
            if (awemeId != null) {
                groupId = awemeId;
            }
        }

        // ⑩ feedAwemeModel?.fromGroupContext
        String actionId = null;
        if (enterModel3 != null) {
            VisualSearchFeedAwemeModel feedAwemeModel2 = enterModel3.feedAwemeModel;
            actionId = feedAwemeModel2 != null ? feedAwemeModel2.fromGroupContext : null;
        }

        // ⑪ apiRequestModel?.disableEcomContentType
        Integer ecomContentType = null;
        if (enterModel3 != null) {
            ApiRequestParams apiRequestModel = enterModel3.apiRequestModel;
            ecomContentType = apiRequestModel != null ? apiRequestModel.disableEcomContentType : null;
        }

        // ⑫ apiRequestModel?.apiControlInfo
        String apiControlInfo = null;
        if (enterModel3 != null) {
            ApiRequestParams apiRequestModel2 = enterModel3.apiRequestModel;
            apiControlInfo = apiRequestModel2 != null ? apiRequestModel2.apiControlInfo : null;
        }

        // The title tag given here is the same one written into titleState above.
        SearchClickEvent searchClickEvent = new SearchClickEvent(
                5,
                sessionId,
                itemIndex,
                "visual_smart_search_title_entity_selected",
                enterFrom,
                pageName,
                eventName,
                entityContent,
                groupId,
                actionId,
                ecomContentType,
                apiControlInfo,
                1024
        );

        // With no reporter the event is built but dropped, while titleState and the survey state
        // have already been changed.
        SearchEventReporter eventReporter = rootVm.eventReporter;
        if (eventReporter != null) {
            eventReporter.report(searchClickEvent);
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.endSection("SmartSearchRootVMNew@feb2.refreshFindSimilarVisionData$3");
        return result;
    }
}
