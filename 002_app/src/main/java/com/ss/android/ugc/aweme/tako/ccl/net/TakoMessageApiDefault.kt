/*
 * Implements TakoApi without contacting a server: every override sends its work through
 * setUpAndInvoke and returns a newly built response that ignores the call's arguments, except
 * inboxPull, which copies seqId into its result. setUpAndInvoke is the one shared path. Before the
 * body runs, it reads TakoConfig.current and fires the stage callbacks. When the retry-init switch
 * is on, it also stores the values of three lazy holders into TakoApiRegistry. These assignments
 * repeat on every call, so the first use of any method forces those instances to be created, and
 * each later call assigns them again. The object keeps no state of its own.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import shared.ApiResult
import shared.Query
import shared.TakoApiRegistry
import shared.TakoConfig
import shared.TakoListRegistry
import shared.UserActionsResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAdditonalPanelListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotSettingResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNewActionBarListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoTopTitleConfigResponse
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.BatchOpSubConvResponse

object TakoMessageApiDefault : TakoApi {

    @JvmStatic
    fun <T> setUpAndInvoke(invoke: () -> T): T {
        // 重试初始化 TakoApi 相关的懒加载实例，每一步前先回调 stage_retry_init
        val config = TakoConfig.current
        // The first callback passes false as its first argument and the two later ones pass true.
        // When stageCallback is null all three calls are skipped, and only the switch decides what
        // runs.
        config.hooks.stageCallback?.invoke(false, "stage_retry_init", true, null)
        if (config.switches.retryInitEnabled) {
            // Reading .value here is what brings the primary instance into being. With the switch
            // off, the registry field is left as it was.
            TakoApiRegistry.primaryApi = TakoApiRegistry.primaryApiLazy.value
        }
        config.hooks.stageCallback?.invoke(true, "stage_retry_init", true, null)
        if (config.switches.retryInitEnabled) {
            // Same pattern as above, for the secondary instance.
            TakoApiRegistry.secondaryApi = TakoApiRegistry.secondaryApiLazy.value
        }
        // The third callback comes before the list step, which takes its value from
        // TakoListRegistry rather than TakoApiRegistry.
        config.hooks.stageCallback?.invoke(true, "stage_retry_init", true, null)
        if (config.switches.retryInitEnabled) {
            TakoApiRegistry.apiList = TakoListRegistry.listLazy.value
        }
        // The block runs only after all three steps, so code in it sees the registry fields
        // already refreshed whenever the switch is on.
        return invoke()
    }

    /**
     * Sends nothing. It returns a base response built from null, 0 and an empty string, the same
     * value both questionnaire methods return.
     */
    override suspend fun sendSyncData(data: AgentCommandSyncData): TakoBaseResponse = setUpAndInvoke {
        TakoBaseResponse(null, 0, "")
    }

    /**
     * None of the search arguments is read, so every query yields the same default response.
     */
    override suspend fun searchVideoList(param: String, params: Long, searchId: String, searchSource: String): TakoVideoSearchResponse = setUpAndInvoke {
        TakoVideoSearchResponse()
    }

    override suspend fun loadMoreMsgByConversation(
        conversationId: String,
        subConversationId: String,
        count: Int,
        seqId: Long,
        direction: Int
    ): LoadMoreMsgByConversationResponse = setUpAndInvoke {
        LoadMoreMsgByConversationResponse()
    }

    override suspend fun batchUpdateMessage(
        conversationId: String,
        subConversationId: String,
        msgId: String,
        content: String
    ): BatchUpdateMessageResponse = setUpAndInvoke {
        BatchUpdateMessageResponse()
    }

    override suspend fun searchLandingPage(params: Map<String, String>): SearchLandingPageResponse = setUpAndInvoke {
        SearchLandingPageResponse()
    }

    override suspend fun batchFetchConversations(cursor: Int): BatchFetchConversationsResponse = setUpAndInvoke {
        BatchFetchConversationsResponse()
    }

    override suspend fun batchOpSubConv(conversationId: String, subConversationId: String): BatchOpSubConvResponse = setUpAndInvoke {
        BatchOpSubConvResponse()
    }

    override suspend fun botSetting(botType: Int, version: Long, isSyncAll: Boolean): TakoBotSettingResponse = setUpAndInvoke {
        TakoBotSettingResponse()
    }

    override suspend fun fetchAudioAuthInfo(request: AudioAuthRequest): AudioAuthResponse = setUpAndInvoke {
        AudioAuthResponse()
    }

    override suspend fun fetchConversation(
        conversationId: Long,
        cursor: Int,
        hasMore: Boolean
    ): FetchConversationResponse = setUpAndInvoke {
        FetchConversationResponse()
    }

    override suspend fun fetchImageUploadAuthConfig(): TakoImageUploadAuthConfig = setUpAndInvoke {
        TakoImageUploadAuthConfig()
    }

    override suspend fun fetchLemon8Awemes(userId: Long, awemeIds: List<String>): TakoLemon8AwemeResponse = setUpAndInvoke {
        TakoLemon8AwemeResponse()
    }

    override suspend fun fetchSubConversationList(
        conversationId: String,
        subConversationCursor: Long,
        subConversationCount: Int
    ): FetchSubConversationListResponse = setUpAndInvoke {
        FetchSubConversationListResponse()
    }

    override suspend fun fetchTemplatesSquare(tabId: String, count: Int?): TemplateTabsResponse = setUpAndInvoke {
        TemplateTabsResponse()
    }

    override suspend fun fetchUserFeature(
        id: Long,
        secUid: String,
        queryType: String,
        scene: String,
        authorId: String,
        modifySignature: String
    ): TakoUserFeatureResponse = setUpAndInvoke {
        TakoUserFeatureResponse()
    }

    override suspend fun fetchUserOther(userId: String, secUserId: String, needBlockStatus: Int?): TakoUserOtherResponse = setUpAndInvoke {
        TakoUserOtherResponse()
    }

    override suspend fun getAdditionalPanelList(secUiActionType: Int?): TakoAdditonalPanelListResponse = setUpAndInvoke {
        TakoAdditonalPanelListResponse()
    }

    override suspend fun getNewActionBarList(checkSameClient: Int?): TakoNewActionBarListResponse = setUpAndInvoke {
        TakoNewActionBarListResponse()
    }

    /**
     * Two parameters carry the same query name. The body reads none of the three parameters.
     */
    override suspend fun getOnboardingClickData(
        @Query("last_feed_group_id") nextFeedGroupId: String,
        @Query("last_feed_group_id") nextFeedGroupIds: String,
        @Query("show_type") showType: Int
    ): TakoOnBoardingResponse = setUpAndInvoke {
        TakoOnBoardingResponse()
    }

    override suspend fun getTopTitleConfig(): TakoTopTitleConfigResponse = setUpAndInvoke {
        TakoTopTitleConfigResponse()
    }

    override suspend fun inboxCursor(): GetUserInboxIndexResponse = setUpAndInvoke {
        GetUserInboxIndexResponse()
    }

    override suspend fun inboxPull(
        seqId: Long,
        minSeq: Long,
        count: Int
    ): GetIncrementalMsgResponse = setUpAndInvoke {
        // The only override whose result depends on its input: seqId goes into the response, while
        // minSeq and count are ignored. For example, inboxPull(42, 0, 20) returns
        // GetIncrementalMsgResponse(42).
        GetIncrementalMsgResponse(seqId)
    }

    override suspend fun messageRead(
        conversationId: String,
        subConversationId: String,
        minIndex: Long,
        maxIndex: String,
        maxIndexTime: String,
        readAll: Boolean?
    ): TakoMessageReadResponse = setUpAndInvoke {
        TakoMessageReadResponse()
    }

    override suspend fun postQuestionnaireShow(
        questionnaireId: Int,
        query: String
    ): TakoBaseResponse = setUpAndInvoke {
        TakoBaseResponse(null, 0, "")
    }

    override suspend fun postQuestionnaireSubmit(
        version: Int,
        conversationId: String,
        domainType: Int,
        intentType: String,
        query: String
    ): TakoBaseResponse = setUpAndInvoke {
        TakoBaseResponse(null, 0, "")
    }

    override suspend fun postUserActions(request: UserActionsRequest): UserActionsResponse = setUpAndInvoke {
        UserActionsResponse()
    }

    override suspend fun recallAwemeList(
        conversationId: String,
        msgIndex: Long,
        maxAwemeId: Long?,
        count: Int?,
        direction: Int,
        type: String
    ): TakoAwemeRecallResponse = setUpAndInvoke {
        TakoAwemeRecallResponse()
    }

    override suspend fun batchDelete(
        userId: String,
        conversationId: String,
        messageIdList: String,
        messageIndexList: String,
        deleteConv: Boolean
    ): BatchDeleteResponse = setUpAndInvoke {
        BatchDeleteResponse()
    }

    /**
     * Returns an ApiResult built with no arguments. None of the parameters is read, so every
     * caller gets an equal-looking empty result whatever it passes.
     */
    override suspend fun takoOpChunk(
        action: Int,
        conversationId: String,
        subConversationIndex: Long,
        subConversationId: String,
        messageId: String,
        type: String,
        coverInfo: Int,

        resourcePath: String,
        log_id: String,
        text: String,
        bid: Long?,
        query: String,
        message_sender_id: Long,
        message_sender_name: String,
        message_seq_id: Long,
        message_extra: Int,
        message_type: Int?,
        status: Int?,
        body_style: Int,
        secondaryLogId: String,
        optionalSwitch: Boolean?,
        extraText: String,
        extraJson: String,
        enabled: Boolean,
        mode: Int,
        source: Int,
        label: String,
        level: Int,
        optionalMode: Int?,
        optionalSource: Int?,
        optionalLevel: Int?,
        tag: String,
        flags: Int,
        version: Int,
        payload: String,
        context: String,
        metadata: String,
        trackInfo: String,
        clientInfo: String,
        start_time: Long?,
        durationTime: Long?,
        stream: Boolean,
        requestId: String,
        sessionId: String
    ): ApiResult<MessageChunkResult> = setUpAndInvoke {
        ApiResult<MessageChunkResult>()
    }

    override suspend fun userSetting(
        type: Int,
        secUserId: String,
        sendLocation: Int,
        source: String,
        userPrivacyExtend: Int
    ): GetUserSettingSwitchStatusResponse = setUpAndInvoke {
        GetUserSettingSwitchStatusResponse()
    }

    override suspend fun botCenter(botId: String): TakoBotCenterResponse = setUpAndInvoke {
        TakoBotCenterResponse()
    }
}
