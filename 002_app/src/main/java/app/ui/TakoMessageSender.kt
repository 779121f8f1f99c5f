/*
 * Sends a user message through the IMessageAbility found on the fragment's ability host: images
 * with optional text, or text alone. Before sending, it builds tracking params, image-bar params
 * and extra request params from ImageSendParams and the selected ListStyle. sendImageMessage first
 * resolves the abilities and opens the bot page when it cannot send. It then derives generateType,
 * the action-bar type and the skill-mode string, and calls either sendImage or sendText.
 * isAgentMode is consulted twice: once to switch the input view to TASK, and once to pick bar type
 * 10 with the TASK skill-mode string.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import java.util.Collections
import java.util.LinkedHashMap

/**
 * 消息发送工具。
 *
 * 参数来源：
 * - [ListStyle]：模板选中项（taskType/generateType/templateId/agentMode/processType/skillInfo）
 * - [ImageSendParams]：文本 + 图片 + 埋点参数 + 来源/语言/消息类型
 */
object TakoMessageSender {

    /**
     * Zero is used as the fallback for a missing generateType or processType in the template, as
     * the first argument to buildTemplateInfo, and as presetGrid in both send calls.
     */
    const val DEFAULT_TYPE = 0

    /**
     * 是否为 Agent 模式。
     * FG 关闭时恒为 false，走传统链路。
     */
    fun isAgentMode(templateItem: ListStyle?): Boolean =
        TakoFlagEquals1.isEnabled() && templateItem?.agentMode == 1

    /**
     * 发送图片消息（文本可选）。
     *
     * 链路：
     * 1. 通过 fragment 拿到 IMessageAbility / ITakoContextAbility；能力缺失或 IMessageAbility.isLoading 为 false 时改为打开兜底页面。
     * 2. 拼装埋点（mobParams + templateItem + tako_session_id）。
     * 3. Agent 模式 → 切到 TASK 技能模式。
     * 4. 有图片走 sendImage，否则有文本走 sendText。
     */
    fun sendImageMessage(fragment: Fragment?, params: ImageSendParams) {
        val abilityHost = fragment?.let { FragmentUtils2.getAbilityHost(it, null) }
        val messageAbility = abilityHost?.let { AbilityLocator.find(it, IMessageAbility::class.java, null) }
        val contextAbility = abilityHost?.let { AbilityLocator.find(it, ITakoContextAbility::class.java, null) }

        val templateItem = params.templateItem
        val images = params.images
        val mobParamsMap = params.mobParamsMap
        // An explicit generateType wins; otherwise it is mapped from taskType. For example,
        // generateType null with taskType "text_2_video" gives 2, which is tracked as
        // "video_generation" and yields action-bar type 6.
        val generateType: Int? = templateItem?.generateType
            ?: SkillModeMapper.toGenerateType(templateItem?.taskType)

        val sendText = params.sendText ?: ""
        val commonParams = contextAbility?.commonParams
        val idOfTab = mobParamsMap?.get("tab_id")
        val anyEntries = mobParamsMap?.get("template_tab")

        // When the fallback branch is taken without a fragment or an activity, the method returns
        // without sending or opening anything. The enter params come from the ability host held by
        // TakoPageNavigator, not from this fragment's host.
        if (messageAbility == null || !messageAbility.isLoading) {
            // 无法直接发送时打开兜底页面
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    val view = fragment.view
                    val pageContextAbility = TakoPageNavigator.abilityHostRef?.get()?.let {
                        AbilityLocator.find(it, ITakoContextAbility::class.java, null)
                    }
                    TakoFallbackNavigator.openBotPage(
                        activity,
                        view,
                        commonParams ?: emptyMap(),
                        TakoPageNavigator.resolveEnterParams(pageContextAbility),
                    )
                }
            }
            return
        }

        val trackerParams = ParamMap<String, Any?>()
        trackerParams.put("is_resend", "0")
        trackerParams.put("is_edit", "0")
        // A mode_source of "interaction_word" always counts as skill input. Otherwise,
        // inspirationTabType 1 or 2 counts as skill input, and anything else, including null,
        // counts as manual input.
        val paraText = if (mobParamsMap?.get("mode_source") == "interaction_word") {
            "skill_input"
        } else {
            when (params.inspirationTabType) {
                1, 2 -> "skill_input"
                else -> "manual_input"
            }
        }
        trackerParams.put("interaction_type", paraText)
        trackerParams.put("guide_type", mobParamsMap?.get("guide_type"))
        if (mobParamsMap != null) {
            // Null or empty play_type, skill and theme values are left out of the tracker params
            // instead of being written as empty entries.
            val playType = mobParamsMap["play_type"] as String?
            if (!playType.isNullOrEmpty()) trackerParams.put("play_type", playType)
            val skill = mobParamsMap["skill"] as String?
            if (!skill.isNullOrEmpty()) trackerParams.put("skill", skill)
            val theme = mobParamsMap["theme"] as String?
            if (!theme.isNullOrEmpty()) trackerParams.put("theme", theme)
        }
        trackerParams.put("word_page_source", mobParamsMap?.get("word_page_source"))
        trackerParams.put("template_id", templateItem?.templateId)
        trackerParams.put("generate_type", SkillModeMapper.getGenerateTypeString(generateType))
        trackerParams.put("tab_id", idOfTab)
        trackerParams.put("template_tab", anyEntries)

        var templateInfoJson: String? = null
        // Template info is built only for a non-empty templateId. Missing generateType and
        // processType fall back to 0 and skillInfo to "". The resulting string is reused below as
        // image_template_info.
        if (templateItem != null && !templateItem.templateId.isNullOrEmpty()) {
            val templateId = templateItem.templateId ?: ""
            val generateTypeValue = templateItem.generateType ?: DEFAULT_TYPE
            val processType = templateItem.processType ?: DEFAULT_TYPE
            val skillInfo = templateItem.skillInfo ?: ""
            val template = CreativeTemplate(
                templateId = templateId,
                generateType = generateTypeValue,
                processType = processType,
                skillInfo = skillInfo,
            )
            val res = TemplateSerializer.buildTemplateInfo(DEFAULT_TYPE, Collections.singletonList(template))
            templateInfoJson = res.toString()
            trackerParams.put("template_info", templateInfoJson)
        }

        // The session id and source are added only when session tracking is enabled and panelState
        // currently holds a value.
        if (TakoSessionTrackSettings.isEnabled() && contextAbility != null) {
            val sessionState = contextAbility.panelState
            val session = sessionState?.value
            if (session != null) {
                trackerParams.put("tako_session_id", session.sessionId)
                trackerParams.put("session_source", session.sessionSource)
            }
        }

        val sendSrcRaw = mobParamsMap?.get("mode_source") as String? ?: ""
        // In agent mode the input view is switched to TASK with switch source "passive" before
        // sending. This switch happens even when neither images nor text end up being sent.
        if (isAgentMode(params.templateItem) && fragment != null) {
            val mainAbility = AbilityLocator.find(FragmentUtils2.getAbilityHost(fragment, null), TakoInputViewUIAbility::class.java, null)
            mainAbility?.switchSkillMode(
                SkillMode.TASK,
                sendSrcRaw,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                "passive",
                false,
            )
        }

        val isAgentModeFlag = isAgentMode(templateItem)
        val barTypeInt: Int
        val skillMode: String
        // Bar type rules: agent mode gives 10; otherwise processType 1 gives 4; otherwise
        // generateType 1 gives 5, 2 gives 6, and any other value gives 0. For example, processType
        // 2 with generateType 1 gives 5.
        if (isAgentModeFlag) {
            barTypeInt = 10
            skillMode = SkillMode.TASK.skillModeType
        } else {
            barTypeInt = if (templateItem?.processType == 1) 4 else SkillModeMapper.getActionBarType(generateType)
            skillMode = "default"
        }

        trackerParams.put("mode_source", mobParamsMap?.get("mode_source"))
        trackerParams.put("skill_mode", skillMode)
        if (isAgentModeFlag) {
            // This matches the "passive" source passed to switchSkillMode above, so tracking and
            // the mode switch agree.
            trackerParams.put("switch_source", "passive")
        }

        // Values here can be null when mobParamsMap or the template is missing. The map goes to
        // sendImage as imageBar and to sendText as sendParams.
        val imageParams = mutableMapOf(
            Pair("mode_source", mobParamsMap?.get("mode_source")),
            Pair("image_template_id", templateItem?.templateId),
            Pair("active_action_bar", barTypeInt.toString()),
            Pair("image_tab_id", idOfTab),
            Pair("image_template_tab", anyEntries),
            Pair("input_skill_mode", skillMode),
        )
        if (templateInfoJson != null) imageParams["image_template_info"] = templateInfoJson
        if (mobParamsMap != null) {
            val originText = mobParamsMap["origin_text"] as String?
            if (!originText.isNullOrEmpty()) imageParams["origin_text"] = originText
        }

        val sendParamsV2 = LinkedHashMap<String, Any?>()
        // aigc_type is added only when generateType is known, while image_template_id is always
        // present, as "" when there is no template.
        if (generateType != null) sendParamsV2["aigc_type"] = generateType
        sendParamsV2["image_template_id"] = templateItem?.templateId ?: ""

        // A null or empty trackerSendType, or one that matches no MessageSourceType value,
        // resolves to CUSTOM.
        val srcType: MessageSourceType = params.trackerSendType
            ?.takeIf { it.isNotEmpty() }
            ?.let { raw -> MessageSourceType.entries.find { it.value == raw } ?: MessageSourceType.CUSTOM }
            ?: MessageSourceType.CUSTOM

        // Images take precedence. message_type is "image" when the text is empty and "text_image"
        // otherwise, and the return keeps the text from also being sent on its own.
        if (!images.isNullOrEmpty()) {
            trackerParams.put("message_type", if (sendText.isEmpty()) "image" else "text_image")
            MessageSender6.sendImage(
                messageAbility = messageAbility,
                text = sendText,
                images = images,
                isHideText = true,
                sourceType = srcType,
                barType = barTypeInt,
                generateType = generateType,
                presetGrid = DEFAULT_TYPE,
                commonParams = commonParams,
                trackerParams = trackerParams,
                useSessionModel = false,
                extraRequestInfo = ExtraRequestInfo(extraParams = sendParamsV2),
                imageBar = imageParams,
            )
            return
        }

        // When both images and text are empty, nothing is sent and the tracker params are dropped.
        if (sendText.isNotEmpty()) {
            trackerParams.put("message_type", "text")
            val msgSendType = params.msgSendType
            val extraRequestInfo = ExtraRequestInfo(extraParams = sendParamsV2)
            MessageSender6.sendText(
                messageAbility = messageAbility,
                text = sendText,
                isHideText = true,
                sourceType = srcType,
                commonParams = commonParams,
                trackerParams = trackerParams,
                sendParams = imageParams,
                imageBar = params.multiLanguageInterfereKey ?: "",
                barType = barTypeInt,
                generateType = generateType,
                presetGrid = DEFAULT_TYPE,
                type = msgSendType,
                extraRequestInfo = extraRequestInfo,
            )
        }
    }
}
