/*
 * Shows a shared comment built from a message template. It pulls a ShareCommentCardTemplate out of
 * the message's raw template, shows its top inline text as a tip, and shows its comment text with
 * every listed @mention in bold, optionally passed through emoji mapping. Both onBind and
 * onBindPayloads with TemplateFlag.updateContent rebuild everything through bindTemplate.
 * onViewCreated applies the bubble's maximum width, a rounded filled background and a long-press
 * popup.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.comment

import app.ui.AssemBindable
import app.ui.BoardParamKey
import app.ui.BubbleLayoutHelper
import app.ui.BubbleViewHolder
import app.ui.CharClassifier
import app.ui.CornerRadiusDp
import app.ui.EmojiIdMapper
import app.ui.ExperimentGate4
import app.ui.GradientDrawableBuilder
import app.ui.PayloadItem
import app.ui.RichTextConverter
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SupervisorLazy
import app.ui.SupervisorValueFactory
import app.ui.TemplateExtractor
import app.ui.TemplateFlag
import app.ui.TemplateItem
import app.ui.ViewHolder2
import app.ui.ViewUtils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.ShareCommentCardTemplate

import online.lihon.tiktok.R

class ShareCommentTemplateReusedUISlot : ReusedUISlotAssem<ShareCommentTemplateReusedUISlot>(), AssemBindable,
    ScopeProvider {

    val bubbleViewModel =
        SupervisorLazy(checkSupervisorPrepared(), SupervisorValueFactory(this, BubbleViewHolder::class.java, null))
    /**
     * NONE mode skips locking, so these lazy views must only be read from one thread.
     */
    val containerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.root) }
    val tipView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.comment_view_tip) }
    val commentView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.comment_msg_view_tip) }


    /**
     * 正文区显示
     * */
    fun bindTemplate(item: TemplateItem) {

        val template = TemplateExtractor.extract(item.getMessage().content.rawTemplate, ShareCommentCardTemplate::class.java)
        // A missing or differently typed template gives null here, and both texts then become
        // empty.
        val shareCommentCardTemplate = template as? ShareCommentCardTemplate

        tipView.text = shareCommentCardTemplate?.baseShareComment?.topInlineTextComponent?.text ?: ""

        val mentionUsernameList = shareCommentCardTemplate?.mentionUsernameList

        // Null and blank usernames are dropped before matching.
        val list = mentionUsernameList?.mapNotNull { it.text.takeIf { !it.isNullOrBlank() } }.orEmpty()

        // 加粗评论中被 @ 的用户名
        val commentText = shareCommentCardTemplate?.baseShareComment?.commentComponent?.text.orEmpty()
        val builder = SpannableStringBuilder(commentText)
        // 匹配 @mention
        for (item in list) {
            // Every occurrence of "@name" is collected, and a match counts only when it ends the
            // text or is followed by a separator. For example, in "hey @ann" the match at 4 ends
            // at 8, the text length, so 4..8 is bolded. In "@annie", the match counts only if
            // CharClassifier.isSeparator('i') is true.
            val handleText = "@$item"
            val startIndexOfPositions = mutableListOf<Int>()
            var startIndex = 0
            while (startIndex < commentText.length) {
                val index = commentText.indexOf(handleText, startIndex = startIndex)
                // 匹配不到
                if (index == -1) {
                    break
                } else {
                    val end = index + handleText.length
                    // id 后面要跟着分隔字符或者结尾
                    if (end == commentText.length || CharClassifier.isSeparator(commentText[end])) {
                        startIndexOfPositions.add(index)
                    }
                    // Search resumes after the whole match, so matches never overlap. The loop
                    // stops when no further match is found.
                    startIndex = index + handleText.length
                }
            }
            startIndexOfPositions.forEach {
                val span = StyleSpan(Typeface.BOLD)
                // runCatching drops any failure to set a span, and the remaining mentions are
                // still bolded.
                runCatching {
                    builder.setSpan(span, it, it + handleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // With the gate off, the bolded text is shown as it is. With it on, emoji ids are resolved
        // using the template's rich-text infos converted to the IM format.
        commentView.text = if (!ExperimentGate4.isEnabled()) {
            builder
        } else {
            EmojiIdMapper.mapEmojiIds(
                commentView.context,
                builder,
                RichTextConverter.toImRichTextInfos(shareCommentCardTemplate?.baseShareComment?.commentTextRichTextInfos),
                commentView
            )
        }
    }

    override fun onReset() {
    }

    override fun onPrepare(arg: Any?) {
    }

    override fun canBind(o: Any?): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.cpu
    }

    override fun onBind(arg: Any?) {
        bindTemplate(arg as TemplateItem)
    }

    override fun onViewCreated(view: View) {

        // Without a bubble view model, this returns at once, so the width, the background and the
        // long-press popup are all skipped.
        val bubbleVm = bubbleViewModel.value as BubbleViewHolder? ?: return
        BubbleLayoutHelper.INSTANCE.applyMaxWidth(bubbleVm.bubbleConfig, containerView)
        RtlUtils.isRtl(getContainerView().context)

        // All four corners share one radius, and the fill colour comes from a theme attribute.
        val innerRadius = CornerRadiusDp.radius
        containerView.background = GradientDrawableBuilder().apply {
            topRightRadius = innerRadius
            topLeftRadius = innerRadius
            bottomLeftRadius = innerRadius
            bottomRightRadius = innerRadius
            fillColorAttr = R.attr.a25
        }.build(containerView.context)

        // Long-press returns false when there is no host root. Otherwise it shows the popup
        // anchored on the container, with type "share_comment".
        ViewUtils.bindGroupLongClick(containerView, {
            currentHost?.root?.let {
                showPopWindow(
                    scene = PopBoardLogHelper.ParamsByScene.ReusedUISlot,
                    ids = with(requireHost()) {
                        investParams2.run {
                            mapOf(
                                BoardParamKey.type to "share_comment"
                            )
                        }
                    },
                    targetView = containerView,
                    reverseScaleView = {
                        containerView
                    }
                )
            } ?: false
        })
    }

    override fun unBind() {
    }

    /**
     * Null or empty payloads rebind at once. Otherwise only PayloadItem entries whose data is a
     * TemplateFlag with updateContent set trigger a full rebuild, once per such entry.
     */
    override fun onBindPayloads(item: ViewHolder2, list: List<Any>?) {
        val templateItem = item as TemplateItem

        if (list.isNullOrEmpty()) {
            bindTemplate(templateItem)
            return
        }

        val list2: MutableList<PayloadItem> = mutableListOf()

        for (obj in list) {
            if (obj is PayloadItem) {
                list2.add(obj)
            }
        }

        for (payload in list2) {
            when (val obj = payload.data) {
                is TemplateFlag -> {
                    val flags: TemplateFlag = obj
                    if (flags.updateContent) {
                        bindTemplate(templateItem)
                    }
                }
                else -> {}
            }
        }
    }


    override fun checkParentScope() {
        // Checks against the same ChatRoomScope that parentScopes reports.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf<Class<*>>(ChatRoomScope::class.java)
}
