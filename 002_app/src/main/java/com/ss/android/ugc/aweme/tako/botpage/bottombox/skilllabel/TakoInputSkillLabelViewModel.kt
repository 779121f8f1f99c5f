/*
 * Holds the input skill label state and turns it, along with caller-set fields, into analytics
 * data. Callers fill the mode source, template info, timestamps and trackParams. The two build
 * methods produce parameter maps, and the report methods send events through EventsTracker.
 * updateRenderConfigs rebuilds the list of render configs from the action bar items and swaps the
 * current state's config for the matching new one. getGenerateType is shared by the builders and
 * the ratio report, and it prefers the template's value.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel

import app.ui.ActionBarItemList
import app.ui.CreatorInputSkillLabelState
import app.ui.DeepThinkTimer
import app.ui.EventsTracker
import app.ui.ImageEditParams
import app.ui.JsonConverter
import app.ui.RenderConfig
import app.ui.convertLabelFromCcl
import app.ui.getNameShow
import app.ui.getReportModeName
import app.ui.toCCLSkillModeString
import app.ui.toSug
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo

class TakoInputSkillLabelViewModel : AssemViewModel<CreatorInputSkillLabelState>() {

    /** 模式来源 */
    var modeSource: String? = null

    /** 切换来源 */
    var switchSource: String? = null

    /** 原文 */
    var originText: String? = null

    /** 玩法类型 */
    var playType: String? = null

    /** 技能 */
    var skill: String? = null

    /** 主题 */
    var theme: String? = null

    /** 用于生图页信息 */
    var templateInfo: TakoTemplateInfo? = null

    /**
     * Used only to serialize creative task info in buildTrackParams.
     */
    val converter = JsonConverter

    /**
     * Replaced wholesale by each updateRenderConfigs call, never edited in place.
     */
    var renderConfigs: List<RenderConfig> = ArrayList()

    /**
     * Millisecond timestamp that reportStayDuration reads and then resets to 0; deepThinkStartTime
     * takes precedence when it is positive.
     */
    var startTime: Long = 0

    var deepThinkStartTime: Long = 0

    /**
     * The report methods read the enter_from, enter_method, process_id, tako_session_id and
     * tako_chat_id keys.
     */
    val trackParams: MutableMap<String, String> = LinkedHashMap()

    override fun defaultState(): CreatorInputSkillLabelState {
        return CreatorInputSkillLabelState(0)
    }

    /**
     * The first nine keys are always present, even with null values. play_type, skill and theme
     * are added only when non-empty, so a null or empty skill leaves out the skill key altogether.
     */
    fun buildClickParams(): Map<String, String?> {
        val state = getState_2()
        val targetStandardRatioItem = state.targetStandardRatioItem

        return buildMap {
            put("skill_mode", state.renderConfig.type.getSkillModeType())
            put("mode_source", modeSource)
            put("switch_source", switchSource)
            put("style_name", state.targetSubSkillData?.nameStarling)
            put("ratio", targetStandardRatioItem?.stdSize?.toString())
            put("generate_type", getGenerateType().toCCLSkillModeString())
            put("template_id", templateInfo?.templateId)
            put("tab_id", templateInfo?.tabId)
            put("template_tab", templateInfo?.tabName)
            if (!playType.isNullOrEmpty()) put("play_type", playType)
            if (!skill.isNullOrEmpty()) put("skill", skill)
            if (!theme.isNullOrEmpty()) put("theme", theme)
        }
    }

    /**
     * Unlike buildClickParams, absent values are skipped, so the map holds no nulls. aigc_type
     * keeps the Int from getGenerateType, and origin_text is added only when it is non-empty.
     */
    fun buildTrackParams(isTextToX: Boolean): Map<String, Any> {
        return getState_2().run {
            buildMap {
                put("input_skill_mode", renderConfig.type.getSkillModeType())
                modeSource?.let { put("mode_source", it) }
                originText?.let { text ->
                    if (text.isNotEmpty()) {
                        put("origin_text", text)
                    }
                }
                targetSubSkillData?.nameStarling?.let { put("image_style_name", it) }
                put("active_action_bar", renderConfig.type.getNameShow().toString())
                targetStandardRatioItem?.let { put("aigc_std_ratio", it.stdSize) }
                getGenerateType()?.let { put("aigc_type", it) }

                templateInfo?.templateId?.let { put("image_template_id", it) }
                templateInfo?.tabId?.let { put("image_tab_id", it) }
                templateInfo?.tabName?.let { put("image_template_tab", it) }
                templateInfo?.creativeTaskInfo?.let { info ->
                    // 非 isTextToX 时把图生任务类型改写为对应的文生类型
                    val json = converter.toJson(
                        if (!isTextToX) {
                            // image_2_image becomes text_2_image and image_2_video becomes
                            // text_2_video; any other type is serialized unchanged.
                            when (info.creativeTaskType) {
                                "image_2_image" ->
                                    info.copy(creativeTaskType = "text_2_image")

                                "image_2_video" ->
                                    info.copy(creativeTaskType = "text_2_video")

                                else -> info
                            }
                        } else {
                            info
                        }
                    )
                    // If serialization yields null, the key is still written with an empty string.
                    put("creative_task_info", json ?: "")
                }
            }
        }
    }

    /**
     * A template's generateType always wins. Without one, the type is derived from the current
     * render type: IMAGE_TO_VIDEO gives 2, EDIT_IMAGE gives 1, and anything else gives null. With
     * no template and EDIT_IMAGE, the result is 1.
     */
    fun getGenerateType(): Int? {
        return templateInfo?.generateType ?: run {
            when (getState_2().renderConfig.type) {
                ImageEditParams.IMAGE_TO_VIDEO -> 2
                ImageEditParams.EDIT_IMAGE -> 1
                else -> null
            }
        }
    }

    fun updateRenderConfigs(actionBarItemList: ActionBarItemList) {
        val newRenderConfigs = mutableListOf<RenderConfig>()
        // For each item, its label is converted to an action, and the config is built from the
        // first item in the same list whose type equals that action's getNameShow(). Items with no
        // such match are dropped, and matching items can add repeated configs.
        actionBarItemList.value.forEach { actionBarItem ->
            val action = convertLabelFromCcl(actionBarItem.type)
            val otherReport = actionBarItemList.value.find {
                it.type == action.getNameShow()
            }
            if (otherReport != null) {
                newRenderConfigs.add(
                    RenderConfig(
                        type = action,
                        actionName = otherReport.skillNameText ?: "",
                        actionDesc = otherReport.skillDescription ?: "",
                        actionTip = otherReport.skillDefaultPrompt ?: "",
                        subSkillList = otherReport.subSkills,
                        subSkillsStyleList = actionBarItemList.convertStyle?.styleList ?: emptyList(),
                        standardRatioList = otherReport.standardRatio ?: emptyList(),
                        sug = otherReport.toSug(),
                        skillDescriptions = otherReport.skillDescriptions
                    )
                )
            }
        }
        renderConfigs = ArrayList(newRenderConfigs)
        val target = getState_2().renderConfig.type
        // With no active action, the state is left untouched. Otherwise the state takes the first
        // new config of the same type; if there is none, the old config stays.
        if (target == ImageEditParams.NONE) {
            return
        }
        val config = renderConfigs.firstOrNull { it.type == target } ?: return
        setStateImmediate { copy(renderConfig = config) }
    }

    fun reportDeepThinkDuration() {
        // A report is sent only when the current mode is no longer DEEP_THINK, the timer status is
        // 1 and a start was recorded. For a start of 1000 and a current time of 4000, the duration
        // is 3000. The timer itself is not reset here.
        if (getState_2().renderConfig.type != ImageEditParams.DEEP_THINK) {
            val status = DeepThinkTimer.thinkStatus
            if (status != null && status == 1 && DeepThinkTimer.startTimestamp > 0L) {
                EventsTracker.reportDuration(
                    enterFrom = trackParams["enter_from"],
                    enterMethod = trackParams["enter_method"],
                    processId = trackParams["process_id"],
                    duration = System.currentTimeMillis() - DeepThinkTimer.startTimestamp,
                    modeType = "deep_thinking",
                    modeSource = "deep_thinking",
                    switchSource = null,
                    sessionId = trackParams["tako_session_id"].orEmpty(),
                    chatId = trackParams["tako_chat_id"],
                )
            }
        }
    }

    fun reportRatioSelection(
        ratio: Int?,
        actionDetail: String?,
    ) {
        // Missing tracking values are sent as empty strings here, while the duration reports pass
        // null for them, except the session id.
        getState_2().run {
            EventsTracker.reportEvent(
                enterFrom = trackParams["enter_from"] ?: "",
                enterMethod = trackParams["enter_method"] ?: "",
                processId = trackParams["process_id"] ?: "",
                action = "ratio_selection",
                actionDetail = actionDetail,
                modeSource = modeSource,
                skillMode = renderConfig.type.getSkillModeType(),
                generateType = getGenerateType().toCCLSkillModeString(),
                ratio = ratio?.toString(),
                sessionId = trackParams["tako_session_id"] ?: "",
                chatId = trackParams["tako_chat_id"] ?: ""
            )
        }
    }

    fun reportStayDuration() {
        // The deep-think start is used if it is positive, otherwise the plain start; only the
        // chosen field is zeroed. With 5000 and 2000, the first call uses 5000, and the next call
        // uses 2000.
        val enterTimeSub = if (deepThinkStartTime > 0) {
            deepThinkStartTime.run {
                deepThinkStartTime = 0
                this
            }
        } else {
            startTime.run {
                startTime = 0
                this
            }
        }

        val activeAction = getState_2().renderConfig.type
        // With no active action or no recorded start, nothing is reported, but the chosen
        // timestamp has already been cleared.
        if (activeAction != ImageEditParams.NONE && enterTimeSub > 0) {
            EventsTracker.reportDuration(
                enterFrom = trackParams["enter_from"],
                enterMethod = trackParams["enter_method"],
                processId = trackParams["process_id"],
                modeType = activeAction.getReportModeName(),
                duration = System.currentTimeMillis() - enterTimeSub,
                modeSource = modeSource,
                switchSource = switchSource,
                sessionId = trackParams["tako_session_id"].orEmpty(),
                chatId = trackParams["tako_chat_id"],
            )
        }
    }
}
