/*
 * Builds and sends entrance request events for three entry points (related word, AI template, and
 * bot with an optional banner), all on top of the shared createRequest. Each send method returns
 * early on a null Context, gets a TakoEntranceRequestEvent from createRequest, then adds
 * entry-specific data before calling send(context) last. That data is a request callback that
 * merges extra bizParams, the autoSendData request info with an action bar type and skill mode
 * chosen under FeatureSwitch20, and, for bots, the BotInfo and aweme provider. The
 * toRelatedWordParams and toBannerParams extensions turn entry info into ordered string maps, and
 * putNonEmptyParams merges such maps while dropping empty entries.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoCreativeTaskInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoSubBotData
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * TakoEntranceHelper - Tako入口请求辅助类
 * 负责封装Tako入口的 request 发送逻辑
 * 
 * 功能:
 * - 处理业务特定的扩展参数
 * - 根据功能开关决定 action bar 类型与技能模式
 */
object TakoEntranceHelper {

    //region ========== 相关词入口 (Related Word) ==========

    /**
     * 相关词入口参数转 Map
     */
    fun TakoRelatedWordExtPassInfo.toRelatedWordParams(): Map<String, String> =
        LinkedHashMap<String, String>().apply {
            // Each field is added only when it is non-null and non-empty. The LinkedHashMap keeps
            // the insertion order word_id, impr_id, recall_info, search_intent, tako_intent, and
            // an info object with every field empty yields an empty map.
            wordId?.takeIf { it.isNotEmpty() }?.let { put("word_id", it) }
            imprId?.takeIf { it.isNotEmpty() }?.let { put("impr_id", it) }
            recallInfo?.takeIf { it.isNotEmpty() }?.let { put("recall_info", it) }
            searchIntent?.takeIf { it.isNotEmpty() }?.let { put("search_intent", it) }
            takoIntent?.takeIf { it.isNotEmpty() }?.let { put("tako_intent", it) }
        }

    /**
     * 相关词入口发送消息
     * 
     * @param context 上下文(通常是Activity)
     * @param aweme 关联的视频对象
     * @param sessionId 会话ID（可选，不传则自动生成）
     * @param botId 智能体ID（可选）
     * @param pageMode 窗口模式（可选）
     * @param extPassInfo 相关词扩展信息
     * @param entranceId 入口ID（可选）
     */
    fun sendRelatedWord(
        context: Context?,
        aweme: Aweme?,
        sessionId: String? = null,
        botId: String? = null,
        sendType: SendType? = null,
        content: String? = null,
        imageUrls: List<Any>? = null,
        trigger: String,
        pageMode: ScreenMode2? = null,
        entranceId: String? = null,
        routeParams: Map<String, String>? = null,
        trackParams: Map<String, String>? = null,
        commonParams: Map<String, String>? = null,
        bizParams: Map<String, String>? = null,
        extPassInfo: TakoRelatedWordExtPassInfo? = null
    ) {
        // With no Context nothing is built or sent, and the caller gets no signal.
        if (context == null) return

        // A null sessionId here lets createRequest derive one. Because entranceEvent is null, the
        // derived id is the literal "_tikbot". pageMode is passed explicitly, so a null value
        // replaces the FULL_SCREEN default.
        val event = createRequest(
            aweme = aweme,
            entranceEvent = null,
            botId = botId,
            clickTime = null,
            sessionId = sessionId,
            content = content,
            imageUrls = imageUrls,
            sendType = sendType,
            trigger = trigger,
            pageMode = pageMode,
            entranceId = entranceId,
            routeParams = routeParams,
            trackParams = trackParams,
            commonParams = commonParams,
            bizParams = bizParams
        )

        // 相关词扩展信息合入请求参数
        event.setOnRequestCallback { request ->
            putNonEmptyParams(request.bizParams, extPassInfo?.toRelatedWordParams())
        }

        // If the event has no autoSendData, no request info is set and the event is still sent.
        event.autoSendData?.apply {
            // 根据 TakoRelatedWordExtPassInfo 配置 Feed bar 相关字段
            val skillMode = if (FeatureSwitch20.isEnabled()) {
                // The skill mode is derived only while FeatureSwitch20 is on; otherwise it stays
                // null and reaches TakoEntranceRequestInfo as null.
                TakoTaskTypes.getSkillModeFromTaskType(extPassInfo?.getTaskModeValue())
            } else null
            // Branch order matters: taskModeEnum == 1 gives 10 even when the first template is an
            // image template. An image first template gives either the switch-driven type or 4,
            // and anything else, including a null extPassInfo, gives 0.
            val feedbarType = when {
                extPassInfo?.taskModeEnum == 1 -> 10
                ListUtils.getOrNull(0, extPassInfo?.aiTemplates)?.isImageTemplate == true -> {
                    if (FeatureSwitch20.isEnabled()) {
                        TakoTaskTypes.getActionBarType(skillMode)
                    } else {
                        4
                    }
                }
                else -> 0
            }
            setRequestInfo(
                TakoEntranceRequestInfo(
                    requestInfoParams = LinkedHashMap<String, String>().apply {
                        // The == true check smart-casts extPassInfo to non-null inside this block,
                        // which is why the later accesses use no safe calls.
                        if (extPassInfo?.hasCreativeTask() == true) {
                            // When GsonProtectorUtils.toJson returns null, an empty string is
                            // stored instead. The task type comes from the first AI template, or
                            // is empty when the list is null or empty.
                            put("creative_task_info", GsonProtectorUtils.toJson(
                                JsonParser.getGson(),
                                TakoCreativeTaskInfo(
                                    taskType = extPassInfo.aiTemplates?.firstOrNull()?.taskType.orEmpty(),
                                )
                            ) ?: "")
                            put("mode_source", "after_feed")
                            val aiTemplates = extPassInfo.aiTemplates
                            if (aiTemplates != null && ListUtils.getOrNull(0, aiTemplates)?.isImageTemplate == true) {
                                // Only an image first template adds image_template_id, taken from
                                // extPassInfo.imageTemplateId, with empty as the fallback.
                                put("image_template_id", extPassInfo.imageTemplateId.orEmpty())
                            }
                        }
                        // This runs after the creative-task block, so when both apply, mode_source
                        // ends as "task_mode" and overwrites "after_feed".
                        if (extPassInfo?.taskModeEnum == 1) {
                            put("input_skill_mode", SkillMode.TASK.skillModeType)
                            put("mode_source", "task_mode")
                        }
                        // skills_agent_input is set only for non-empty taskModeParams.
                        extPassInfo?.taskModeParams?.takeIf { it.isNotEmpty() }?.let { put("skills_agent_input", it) }
                    },
                    actionBarType = feedbarType,
                    skillMode = skillMode,
                )
            )
        }

        // Sending comes last, so the callback, request info and other settings are already
        // attached to the event.
        event.send(context)
    }

    //endregion

    //region ========== AI模板入口 (Template) ==========

    /**
     * 模板入口发送消息
     * 
     * @param context 上下文
     * @param aweme 关联的视频对象
     * @param sessionId 会话ID（为空则自动生成）
     * @param botId 智能体ID
     * @param content 输入内容
     * @param imageUrls 图片URL列表（可选）
     * @param inputContent 模板输入内容（可选）
     * @param inputImageUrls 模板输入图片URL列表（可选）
     * @param skillLabel 技能标签（可选）
     * @param templateInfo 模版信息
     * @param pageMode 窗口模式
     * @param params 入口携带的其他参数（可选）
     */
    fun sendTemplateRequest(
        context: Context?,
        aweme: Aweme?,
        sessionId: String?,
        botId: String?,
        content: String?,
        imageUrls: List<Any>? = null,
        inputContent: String? = null,
        inputImageUrls: List<Any>? = null,
        skillLabel: SkillMode? = null,
        templateInfo: TakoTemplateInfo,
        pageMode: ScreenMode2?,
        params: Map<String, String>? = null,
        routeParams: Map<String, String>? = null,
        trackParams: Map<String, String>? = null,
        commonParams: Map<String, String>? = null
    ) {
        // A missing Context drops the request silently.
        if (context == null) return

        // No sendType, trigger, entranceId or bizParams are forwarded for template requests, so
        // createRequest falls back to its defaults.
        val event = createRequest(
            aweme = aweme,
            entranceEvent = null,
            botId = botId,
            clickTime = null,
            sessionId = sessionId,
            content = content,
            imageUrls = imageUrls,
            pageMode = pageMode,
            routeParams = routeParams,
            trackParams = trackParams,
            commonParams = commonParams
        )

        // AutoSendData：业务传入的 params 和 templateInfo
        event.autoSendData?.apply {
            // Although named skillMode, this value is the action bar type: it is derived from
            // templateInfo.generateType while FeatureSwitch20 is on, and is 4 otherwise.
            val skillMode = if (FeatureSwitch20.isEnabled()) {
                TakoTaskTypes.getActionBarType(templateInfo.generateType)
            } else {
                4
            }
            // params goes in unchanged and may be null. The generateType itself is passed as the
            // skill mode.
            setRequestInfo(
                TakoEntranceRequestInfo(
                    requestInfoParams = params,
                    actionBarType = skillMode,
                    skillMode = templateInfo.generateType,
                )
            )
        }

        // InteractGuideData：透传输入内容、技能标签、模板信息
        event.interactGuideData?.apply {
            // These values are copied onto interactGuideData only when the event has it; a null
            // input simply overwrites the previous value with null.
            inputTextContent = inputContent
            this.inputImageUrls = inputImageUrls
            // Clears any first-round suggestion source for template entries.
            firstRoundSugSource = null
            inputSkillLabel = skillLabel
            this.templateInfo = templateInfo
        }

        // 发送事件
        event.send(context)
    }

    //endregion

    //region ========== Banner入口 (Banner) ==========

    /**
     * Banner 入口参数转 Map
     */
    fun TakoBannerCustomizedInfo.toBannerParams(): Map<String, String> {
        // Same filtering and key order as toRelatedWordParams, but read from
        // TakoBannerCustomizedInfo.
        return LinkedHashMap<String, String>().apply {
            wordId?.takeIf { it.isNotEmpty() }?.let { put("word_id", it) }
            imprId?.takeIf { it.isNotEmpty() }?.let { put("impr_id", it) }
            recallInfo?.takeIf { it.isNotEmpty() }?.let { put("recall_info", it) }
            searchIntent?.takeIf { it.isNotEmpty() }?.let { put("search_intent", it) }
            takoIntent?.takeIf { it.isNotEmpty() }?.let { put("tako_intent", it) }
        }
    }

    //endregion

    //region ========== Bot入口 (Bot) ==========

    /**
     * Bot入口发送消息
     * 
     * @param context 上下文
     * @param aweme 关联的视频对象
     * @param entranceEvent 入口事件（可空）
     * @param botId 智能体ID
     * @param clickTime 入口点击时间（可空）
     * @param content 输入内容
     * @param imageUrls 图片URL列表（可选）
     * @param botInfo Bot信息（可选）
     * @param inputContent 入口输入的文本内容（可选）
     * @param inputImageUrls 入口输入的图片URL列表（可选）
     * @param subBotId 子Bot ID（可选，仅在 botInfo 非空时生效）
     * @param pageMode 窗口模式
     * @param sevenScreenListener 七屏监听器（可选）
     * @param bannerContext Banner 上下文（可选）
     */
    fun sendBotRequest(
        context: Context?,
        aweme: Aweme?,
        entranceEvent: EntranceEvent?,
        botId: String?,
        clickTime: Long?,
        content: String?,
        imageUrls: List<Any>? = null,
        botInfo: AIBotInfo? = null,
        inputContent: String? = null,
        inputImageUrls: List<Any>? = null,
        subBotId: String? = null,
        pageMode: ScreenMode2?,
        sevenScreenListener: SevenScreenListenerA? = null,
        entranceCallback: EntranceCallback? = null,
        entranceId: String? = null,
        routeParams: Map<String, String>? = null,
        trackParams: Map<String, String>? = null,
        commonParams: Map<String, String>? = null,
        bizParams: Map<String, String>? = null,
        bannerContext: BannerContext2? = null
    ) {
        // A null Context ends the call before createRequest runs, so no timing is consumed.
        if (context == null) return

        // No sessionId is passed, so the id is derived from the entrance event type. For example,
        // an eventType of "x" gives "x_tikbot".
        val event = createRequest(
            aweme = aweme,
            entranceEvent = entranceEvent,
            botId = botId,
            clickTime = clickTime,
            content = content,
            imageUrls = imageUrls,
            pageMode = pageMode,
            sevenScreenListener = sevenScreenListener,
            entranceCallback = entranceCallback,
            entranceId = entranceId,
            routeParams = routeParams,
            trackParams = trackParams,
            commonParams = commonParams,
            bizParams = bizParams
        )

        // 透传入口输入内容及 Banner 参数
        event.setOnRequestCallback { request ->
            request.inputTextContent = inputContent
            // Both inputs are assigned even when null, so they overwrite any values already on the
            // request.
            request.inputImageUrls = inputImageUrls
            // Banner fields reach bizParams only when bannerContext converts to banner info, and
            // empty keys or values are dropped.
            putNonEmptyParams(
                request.bizParams,
                bannerContext?.let { BannerInfoProvider.toBannerInfo(it) }?.toBannerParams()
            )
        }

        // Bot 场景：设置 BotInfo 和 SubBotData
        event.apply {
            // subBotId is ignored unless botInfo is non-null.
            if (botInfo != null) {
                this.botInfo = botInfo
                subBotId?.let {
                    // Each call builds a new random UUID string as the second TakoSubBotData
                    // argument.
                    subBotData = TakoSubBotData(subBotId, UUID.randomUUID().toString(), null)
                }
            }
        }

        // The provider returns the aweme captured from this call's parameter, which may be null.
        event.setAwemeProvider { aweme }

        event.autoSendData?.apply {
            // 根据 BannerContext2 配置 Feed bar 相关字段
            val bannerInfo = bannerContext?.let { BannerInfoProvider.toBannerInfo(it) }
            val skillMode = if (FeatureSwitch20.isEnabled()) {
                // Unlike the related-word path, the skill mode here is taken from the first AI
                // template's taskType.
                TakoTaskTypes.getSkillModeFromTaskType(bannerInfo?.aiTemplates?.firstOrNull()?.taskType)
            } else null
            // Same branch order as the related-word path: taskModeEnum == 1 gives 10 before the
            // image-template check, and everything else gives 0.
            val feedbarType = when {
                bannerInfo?.taskModeEnum == 1 -> 10
                ListUtils.getOrNull(0, bannerInfo?.aiTemplates)?.isImageTemplate == true -> {
                    if (FeatureSwitch20.isEnabled()) {
                        TakoTaskTypes.getActionBarType(skillMode)
                    } else {
                        4
                    }
                }
                else -> 0
            }
            setRequestInfo(
                TakoEntranceRequestInfo(
                    requestInfoParams = LinkedHashMap<String, String>().apply {
                        // The creative-task fields are added only when the banner's feedbarType
                        // equals "ai_play". toBannerInfo is called again in each of these steps
                        // instead of reusing bannerInfo.
                        if (bannerContext != null && BannerInfoProvider.toBannerInfo(bannerContext)?.feedbarType == "ai_play") {
                            // A null banner info or a null toJson result stores an empty string.
                            put("creative_task_info", BannerInfoProvider.toBannerInfo(bannerContext)?.let {
                                GsonProtectorUtils.toJson(
                                    JsonParser.getGson(),
                                    TakoCreativeTaskInfo(
                                        taskType = it.aiTemplates?.firstOrNull()?.taskType.orEmpty(),
                                    )
                                )
                            } ?: "")
                            put("mode_source", "after_feed")
                            // image_template_id is read from the first template's templateId, and
                            // only when that template is an image template.
                            val aiTemplates = BannerInfoProvider.toBannerInfo(bannerContext)?.aiTemplates
                            if (aiTemplates != null && ListUtils.getOrNull(0, aiTemplates)?.isImageTemplate == true) {
                                put(
                                    "image_template_id",
                                    BannerInfoProvider.toBannerInfo(bannerContext)?.aiTemplates?.firstOrNull()?.templateId.orEmpty()
                                )
                            }
                        }
                        // Runs after the creative-task block, so "task_mode" overwrites
                        // "after_feed" when both apply.
                        if (bannerInfo?.taskModeEnum == 1) {
                            put("input_skill_mode", SkillMode.TASK.skillModeType)
                            put("mode_source", "task_mode")
                        }
                        // skills_agent_input is added only for non-empty taskModeParams.
                        bannerInfo?.taskModeParams?.takeIf { it.isNotEmpty() }?.let { put("skills_agent_input", it) }
                    },
                    actionBarType = feedbarType,
                    skillMode = skillMode,
                )
            )
        }

        // 发送事件
        event.send(context)
    }

    //endregion

    //region ========== 通用 (Common) ==========

    /**
     * 将 source 中 key、value 均非空的条目写入 target
     */
    fun putNonEmptyParams(target: MutableMap<String, String>, source: Map<String, String>?) {
        // A null source leaves target unchanged.
        if (source != null) {
            for ((key, value) in source) {
                // Entries with an empty key or value are skipped, while non-empty ones overwrite
                // any existing value for the same key in target.
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    target[key] = value
                }
            }
        }
    }

    /**
     * 构造入口请求事件
     *
     * @param sessionId 会话ID（可选，不传则由入口事件类型拼接 "_tikbot" 生成）
     * @param pageMode 窗口模式（默认全屏）
     */
    fun createRequest(
        aweme: Aweme?,
        entranceEvent: EntranceEvent?,
        botId: String?,
        clickTime: Long?,
        sessionId: String? = null,
        content: String? = null,
        imageUrls: List<Any>? = null,
        sendType: SendType? = null,
        pageMode: ScreenMode2? = ScreenMode2.FULL_SCREEN,
        sevenScreenListener: SevenScreenListenerA? = null,
        entranceCallback: EntranceCallback? = null,
        entranceId: String? = null,
        extraParams: Map<String, String>? = null,
        routeParams: Map<String, String>? = null,
        trackParams: Map<String, String>? = null,
        commonParams: Map<String, String>? = null,
        bizParams: Map<String, String>? = null,
        trigger: String? = null
    ): TakoEntranceRequestEvent {
        val eventType = entranceEvent?.eventType
        // A null clickTime is passed as 0L. consumeTiming may return null, and then no enter time
        // is marked and the duration stays unset.
        val timing = EntranceTimeTracker.consumeTiming(clickTime ?: 0L, eventType)
        // 入口耗时（秒），仅在需要上报时填充
        val durationSeconds = Ref.ObjectRef<Long?>()
        if (timing != null) {
            // The enter time is the timing's start plus its duration, recorded against the aweme's
            // aid (null when aweme is null).
            EntranceTimeTracker.markEnterTime(timing.startTime + timing.duration, aweme?.aid)
            // The duration becomes whole seconds only when reportDuration is set, using integer
            // division; for example, 2500 becomes 2. Otherwise the element is set to null.
            durationSeconds.element = if (timing.reportDuration) timing.duration / 1000L else null
        }
        // A caller-supplied sessionId wins; otherwise the id is the event type followed by
        // "_tikbot", or just "_tikbot" when there is no entrance event.
        val requestSessionId = sessionId ?: "${entranceEvent?.eventType ?: ""}_tikbot"
        // The factory receives the session id, the bot id and a positional config, so the order of
        // the TakoRequestConfig arguments must match its constructor. The sixth argument is always
        // null here.
        return TakoRequestFactory.create(
            requestSessionId,
            botId,
            TakoRequestConfig(
                pageMode,
                sevenScreenListener,
                entranceCallback,
                content,
                imageUrls,
                null,
                sendType,
                commonParams,
                entranceId,
                bizParams,
                aweme,
                trigger,
                entranceEvent,
                durationSeconds,
                trackParams,
                extraParams,
                routeParams
            )
        )
    }

    //endregion
}
