/*
 * Binds a feed cell that shows a play-effect card for an IM message. On bind it finds the message
 * from the item's message id and derives a chat type and an effect id from the message's
 * conversation and template. It then shows or hides the container depending on whether the
 * creative-tools service can play effects, and when shown it starts an IO coroutine with the
 * effect id, the optional icon URL and this component. onViewCreated has to run first to fill
 * container and coverImage, or the visibility updates are skipped.
 */
package com.ss.android.ugc.aweme.feed

import app.ui.ViewUtils
import app.ui.LongParser
import app.ui.SettingsManager2
import app.ui.ServiceHub
import app.ui.Dispatchers2
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineLauncher
import app.ui.DpConverter
import app.ui.DimenUtils
import app.ui.ImMessageStore
import app.ui.MessageRepository
import app.ui.ServiceLocator15
import app.ui.ServiceLocator16
import app.ui.ImServiceHolder
import app.ui.ConversationType2
import app.ui.TemplateExtractor
import app.ui.AiChatbotChecker
import app.ui.GameIconCoroutine

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.getImMsgId
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

/**
 * 特效卡片
 */
class PlayEffectComponent : BaseCellContentComponent<PlayEffectComponent>() {
    /**
     * Stays null until onViewCreated gets a LinearLayout root, and every show or hide goes through
     * it.
     */
    @JvmField
    var container: LinearLayout? = null

    @JvmField
    var coverImage: SmartImageView? = null

    fun onBind(data: Any) {
        val item = data as VideoItemParams
        val aweme = item.aweme
        // A missing or unparsable id, or no message for the parsed sequence, ends the bind
        // silently, with no visibility change and no report.
        val seqStr = aweme.getImMsgId() ?: return
        val seq = LongParser.parse(seqStr) ?: return
        val message = ServiceLocator16.get(MessageRepository.DEFAULT)?.getMessageBySeq(seq) ?: return
        val conversation =
            ServiceLocator15.get(ImMessageStore.DEFAULT)?.findMessage(message.conversationId)
        // The result is 0 for a single chat, 3 for a group chat, and -1 when the conversation is
        // unknown or neither. The same value goes to the coroutine and to the report.
        val chatType = when {
            conversation?.conversationType == ConversationType2.SINGLE -> 0
            conversation?.isGroupChat == true -> 3
            else -> -1
        }
        // Both a template and an effect id must be found, otherwise the bind stops before any UI
        // change or report.
        val template = TemplateExtractor.extract(message, BaseTemplate::class.java) ?: return
        val effectId = AiChatbotChecker.check(template) ?: return
        val context = this.context
        // A null context skips only the UI part, so the report below is still sent.
        if (context != null) {
            // 获取效果的可能存在的卡片图标
            val gameIconUrl =
                (template.templateData().queryData.extras["effect_game_icon_url"] as String?)
                    ?.takeIf { it.isNotEmpty() }
            val shouldShowPlayEffectBtn = AiChatbotChecker.check(template) != null
            if (shouldShowPlayEffectBtn) {
                val service = pluggableSpi(CreativeToolsPluginService::class.java)
                // A missing plugin service counts the same as one that cannot play effects, and
                // the card is hidden.
                if (service != null && service.canPlayEffect(context)) {
                    this.container?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    // The coroutine is given this component, so it can update the card after
                    // onBind has returned.
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.io),
                        null,
                        null,
                        GameIconCoroutine(effectId, context, gameIconUrl, this, conversation, chatType, null),
                        3
                    )
                } else {
                    this.container?.let { ViewUtils.setVisibility(View.GONE, it) }
                }
            } else {
                this.container?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        }
        // Reached on every bind that found an effect id. An unknown conversation is reported with
        // an empty conversation id.
        ImServiceHolder.instance.services().gameBattleReportApi().report(
            GameMainFlowEventParameters(
                conversation?.conversationId ?: "", chatType, "",
                effectId, "chat", "effect_game_inner_flow", true,
                null, 1, 1, null, null, null
            )
        )

    }

    fun onViewCreated(view: View) {
        // A root that is not a LinearLayout leaves both fields null and skips the pad margin step.
        val container = view as? LinearLayout ?: return
        this.container = container
        this.coverImage = view.findViewById(R.id.play_effect_bg)
        view.findViewById<View>(R.id.play_effect_btn)
        val isFixMargin = SettingsManager2.settings().getBoolean(
            31744,
            "fix_7310578500_pad_play_effect_btn_margin",
            true,
            true
        )
        // The margin change runs only when the setting is on (it defaults to true) and the device
        // reports isPad as 1.
        if (isFixMargin && ServiceHub.instance.get().deviceInfo()
                .isPad() == 1
        ) { // pad 上修正底部间距
            container.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.apply {
                        val bottomMargin = DimenUtils.toPx(DpConverter.dp(80))
                        // The layout is updated only when the margin differs from 80 dp in pixels,
                        // so repeated calls cause no extra relayout.
                        if (this.bottomMargin != bottomMargin) {
                            this.bottomMargin = bottomMargin
                            ViewUtils.setLayoutParams(container, it)
                            container.requestLayout()
                        }
                    }
                }
            }
        }
    }
}
