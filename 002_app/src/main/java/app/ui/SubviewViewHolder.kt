/*
 * Binds a chat message's topic hint row: a title, a tips line and an action button, plus an
 * optional negative-tags view. canBind either applies a partial refresh from the first TagPayload
 * in the payloads, or does a full bind that asks tagController for a topic and sets texts, button
 * state and click handlers. Report tasks pass through deferAction, which runs them at once or
 * queues them in pendingActions, and the queue is posted to run after binding ends. boundTagType
 * and topicKey keep the last bound topic for later partial refreshes and getDisplayTags. onRecycle
 * drops queued work and moves the tags view's tracking state into a TagEventReporter before
 * resetting it.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTagsEventOptSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon.CreatorSuccessInfo
import java.util.Collections
import online.lihon.tiktok.R

/**
 * 负责“子辅助视图”的 ViewHolder，绑定话题提示、按钮与点击事件。
 *
 * 根据 [TagController] 的筛选结果决定本条消息是否展示话题内容，
 * 并根据消息状态更新按钮文案与可点状态。
 */
class SubviewViewHolder(
    @JvmField
    val tagController: TagController?,
    itemView: View,
    tagsView: View?
) : TagActionListener(itemView) {
    /** 标题文本。 */
    @JvmField
    val titleTextView: StyledTextView = itemView.findViewById(R.id.ms9)

    /** 副标题（提示）文本。 */
    @JvmField
    val tipsTextView: StyledTextView = itemView.findViewById(R.id.zn0)

    /** 行动按钮。 */
    @JvmField
    val actionButtonView: ActionButton3 = itemView.findViewById(R.id.dcw)

    /** 根据是否有按钮调整上边距的视图。 */
    @JvmField
    val dividerView: View = itemView.findViewById(R.id.msh)

    /**
     * Stays null unless a tags view is passed and the phase-3 tags setting is on, so every later
     * tagsView?. call does nothing in that case.
     */
    @JvmField
    val tagsView: NegativeTagsViewHolder? = if (tagsView == null || !LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()) {
        null
    } else {
        NegativeTagsViewHolder(tagsView, this)
    }

    /** 开启埋点优化时暂存的上报任务，绑定结束后统一执行。 */
    @JvmField
    val pendingActions: MutableList<() -> Unit> = mutableListOf()

    /** 最近一次绑定的话题 key。 */
    @JvmField
    var topicKey: String = ""

    /**
     * enabled gives full alpha and false gives 0.4 alpha; the colour style changes only when UI
     * optimisation is on for this message's capsule context, so without it only the alpha shows
     * the state.
     */
    public fun applyFollowState(enabled: Boolean, message: RoomContext) {
        val conditionalOn = LiveExtendedScreenUiOptimizeSetting.enableUIOptimize(
            message.capsuleContext.uiOptimized
        )
        if (enabled) {
            actionButtonView.updateAlpha(1.0f)
            if (conditionalOn) {
                applyTextStyle(actionButtonView, true)
            }
        } else {
            actionButtonView.updateAlpha(0.4f)
            if (!conditionalOn) {
                return
            }
            applyTextStyle(actionButtonView, false)
        }
    }

    /**
     * With a TagPayload it does a partial refresh and returns true; otherwise it does a full bind
     * and returns whether a topic was shown.
     */
    public override fun canBind(
        message: MessageHolder<*>,
        payloads: MutableList<Any?>?
    ): Boolean {
        val items = payloads.orEmpty()
        // Only the first TagPayload is handled, because its branch returns; other payload items
        // are skipped.
        items.forEach { item ->
            if (item is TagPayload) {
                // 局部刷新：只更新按钮状态或关注文案
                val tagType = item.tagType
                // boundTagType is 0 while no topic is bound, so a payload only refreshes the
                // button when it names the tag type that is bound now.
                if (tagType != 0 && tagType == boundTagType) {
                    val matchedTopic = message.messageCommon
                        ?.creatorSuccessInfo
                        ?.topicList
                        ?.firstOrNull { it.tagType == boundTagType }
                    if (matchedTopic?.hasButton.isTrue()) {
                        if (matchedTopic?.actionButton?.enableButtonInactiveText.isTrue()) {
                            val activeText =
                                TagActionListener.resolveText(matchedTopic?.actionButton?.buttonActiveText).toString()
                            val inactiveText =
                                TagActionListener.resolveText(matchedTopic?.actionButton?.buttonInactiveText).toString()
                            // Example: enabled true with inactive text "X" shows "X" and dims the
                            // button via applyFollowState(false); enabled false shows the active
                            // text at full alpha.
                            actionButtonView.text =
                                if (matchedTopic?.enabled.isTrue() && inactiveText.isNotEmpty()) {
                                    inactiveText
                                } else {
                                    activeText
                                }
                            applyFollowState(!matchedTopic?.enabled.isTrue(), message)
                        } else {
                            // Without inactive text the button is always dimmed on a partial
                            // refresh, whatever the topic's enabled state.
                            applyFollowState(false, message)
                        }
                    } else {
                        applyFollowState(false, message)
                    }
                } else if (item.followChanged) {
                    Logger.logInfo(
                        "SubviewViewHolder",
                        "onBindView: updateFollowing, isFollowing = ${message.user?.isFollowing.isTrue()}"
                    )
                    actionButtonView.text =
                        TagActionListener.getFollowButtonText(message.user?.isFollowing.isTrue())
                }
                val tags = tagsView
                // On the tags view only a follow-type button (buttonType 1) has its text refreshed
                // for the new follow state.
                if (tags != null && LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled() && item.followChanged) {
                    val shownTopic = tags.boundTopic
                    if (shownTopic != null) {
                        val button = shownTopic.actionButton
                        if (button != null && button.buttonType == 1) {
                            tags.actionTextView?.text = NegativeTagsViewHolder.getActionText(
                                shownTopic,
                                button,
                                message.user?.isFollowing.isTrue()
                            )
                        }
                    }
                }
                return true
            }
        }
        // When phase-3 tags are present, topic lookup is skipped and the row is hidden further
        // down, leaving the tags view to show the content.
        val hasTagItems = LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled() &&
            !message.messageCommon?.creatorSuccessInfo?.tags.isNullOrEmpty()
        val topic = if (hasTagItems) {
            null
        } else {
            tagController?.findTopic(message)
        }
        if (topic != null) {
            itemView.show()
            val title = TagActionListener.resolveText(topic.topicText).toString()
            if (title.isNotEmpty()) {
                titleTextView.text = title
                titleTextView.show()
                titleTextView.isSelected = true
            } else {
                titleTextView.isSelected = false
                titleTextView.hide()
            }
            val tips = TagActionListener.resolveText(topic.topicTips).toString()
            if (tips.isNotEmpty()) {
                tipsTextView.show()
                tipsTextView.text = tips
            } else {
                tipsTextView.hide()
            }
            // In tips-in-feed mode both lines fold into one tips line: topicText, or topicTips
            // when that is empty; if both are empty, both views are hidden.
            if (LiveMinusOneScreenTipsInFeedSetting.isTipsInFeedEnabled()) {
                val displayText = TagActionListener.resolveText(topic.topicText).toString()
                    .ifEmpty { TagActionListener.resolveText(topic.topicTips).toString() }
                if (displayText.isNotEmpty()) {
                    titleTextView.hide()
                    tipsTextView.show()
                    tipsTextView.text = displayText
                } else {
                    titleTextView.hide()
                    tipsTextView.hide()
                }
            }
            val uiOptimizeEnabled = LiveExtendedScreenUiOptimizeSetting.enableUIOptimize(
                message.capsuleContext.uiOptimized
            )
            val actionButton = topic.actionButton
            // The divider's top margin is 12dp with a button and 0 without one, but it is set only
            // when UI optimisation is off.
            if (topic.hasButton && actionButton != null) {
                if (!uiOptimizeEnabled) {
                    setTopMargin(dp2px(12.0f).toInt(), dividerView)
                }
                actionButtonView.show()
                // A follow-type button is always shown active and shows follow or following text
                // from the user's current state.
                if (actionButton.buttonType == 1) {
                    applyFollowState(true, message)
                    actionButtonView.text =
                        TagActionListener.getFollowButtonText(message.user?.isFollowing.isTrue())
                    setDebouncedClickListener({
                        actionButton.handleClickAction(message, this, topic)
                    }, actionButtonView)
                } else {
                    val activeText =
                        TagActionListener.resolveText(topic.actionButton?.buttonActiveText).toString()
                    val inactiveText =
                        TagActionListener.resolveText(topic.actionButton?.buttonInactiveText).toString()
                    actionButtonView.text =
                        if (topic.actionButton?.enableButtonInactiveText.isTrue() &&
                            topic.enabled.isTrue() &&
                            inactiveText.isNotEmpty()
                        ) {
                            inactiveText
                        } else {
                            activeText
                        }
                    // Only a topic whose enabled is false gets an active button and a click
                    // listener; otherwise the button is dimmed and no new listener is set.
                    if (topic.enabled.isFalse()) {
                        applyFollowState(true, message)
                        setDebouncedClickListener({
                            actionButton.handleClickAction(message, this, topic)
                        }, actionButtonView)
                    } else {
                        applyFollowState(false, message)
                    }
                }
            } else {
                if (!uiOptimizeEnabled) {
                    setTopMargin(0, dividerView)
                }
                actionButtonView.hide()
            }
            // Through deferAction this runs now, is queued, or is skipped when the message kind is
            // not 1.
            deferAction(message) {
                reportTopicShow(message, topic)
            }
            setDebouncedClickListener({
                handleCustomTagClick(topic, message)
            }, itemView)
            // Kept so that later TagPayload refreshes can match the bound topic.
            boundTagType = topic.tagType
            topicKey = topic.topicText?.key.orEmpty()
        } else {
            topicKey = ""
            // 有标签时直接隐藏；否则尝试延迟加载，失败才隐藏
            if (hasTagItems || !message.deferLoad { canBind(message, mutableListOf()) }) {
                itemView.hide()
                boundTagType = 0
            }
        }
        // Tag exposure is reported only for kind 1 messages that have no phase-3 tags.
        if (message.messageMeta.kind == 1) {
            if (!hasTagItems) {
                val tagTopics = message.messageCommon
                    ?.creatorSuccessInfo
                    ?.topicList
                    ?.filter { it.displayLocation == 2 || it.displayLocation == 0 }
                val controller = tagController
                if (controller != null && !tagTopics.isNullOrEmpty()) {
                    // Gives 1 for the candidate whose tag type equals the shown topic's, else 0,
                    // in the same order as tagTopics.
                    val displayFlags = tagTopics.map { candidate ->
                        if (topic != null && candidate.tagType == topic.tagType) 1 else 0
                    }
                    val messageSeq = message.messageSeq
                    // Int.MAX_VALUE when no topic is shown, so "ShowHigherPriorityTag" can never
                    // be chosen then.
                    val topicIndex = tagTopics.indexOfFirst { it.tagType == topic?.tagType }
                        .takeIf { it != -1 } ?: Int.MAX_VALUE
                    // 每个未展示话题被丢弃的原因
                    val dropReasons = tagTopics.mapIndexed { index, candidate ->
                        when {
                            // The first matching branch wins, so controller flags outrank
                            // position. Example: types [5,7,9] with topic 7 give topicIndex 1; 7
                            // gets "NotDrop", 9 gets "ShowHigherPriorityTag" if no flag is set,
                            // and 5 gets "AlreadyShown" or "".
                            topic != null && candidate.tagType == topic.tagType -> "NotDrop"
                            controller.globalFrequencyControl -> "GlobalFrequencyControl"
                            controller.messageTypeFrequencyControl ->
                                "MessageTypeFrequencyControl"
                            controller.frequency3D -> "3DFrequencyControl"
                            index > topicIndex -> "ShowHigherPriorityTag"
                            controller.shownTagsBySeq[messageSeq]?.contains(candidate.tagType) ==
                                true -> "AlreadyShown"
                            else -> ""
                        }
                    }
                    deferAction(message) {
                        reportTags(message, displayFlags, dropReasons)
                    }
                }
            }
            // The third argument is false for kind 1 messages and true for all other kinds.
            tagsView?.updateTagVisibility(message.capsuleContext, message, false)
        } else {
            tagsView?.updateTagVisibility(message.capsuleContext, message, true)
        }
        // Queued tasks run together in one posted runnable, and the list is cleared only after
        // they have run.
        if (pendingActions.isNotEmpty()) {
            itemView.postAction(Runnable {
                pendingActions.forEach { it() }
                pendingActions.clear()
            })
        }
        return topic != null
    }

    /**
     * Drops queued report tasks; the tags view then has its tracking state saved to the reporter
     * and reset before the holder is reused.
     */
    public override fun onRecycle() {
        pendingActions.clear()
        tagsView?.let { view ->
            val provider = view.currentContext
            val reporter = provider?.tagController as? TagEventReporter
            // Tag keys that were shown without the topic being shown are recorded under the last
            // message seq, and that message id is removed from both reporter maps.
            if (view.shownTagKeys.isNotEmpty() && !view.topicShown && reporter != null) {
                reporter.recordTagSet(view.lastMessageSeq, view.shownTagKeys)
                if (view.lastTagMessageId != 0L) {
                    reporter.tagLastSeqs.remove(view.lastTagMessageId)
                }
                if (view.lastTagMessageId != 0L) {
                    reporter.tagMessageIds.remove(view.lastTagMessageId)
                }
            }
            // A recorded topic that is no longer pending is removed from the reporter's maps, and
            // its key is recorded as a one-item set under topicSeq.
            if (view.topicMessageId != 0L && !view.topicPending) {
                if (reporter != null) {
                    reporter.topicMessageIds.remove(view.topicMessageId)
                    if (view.topicMessageId != 0L) {
                        reporter.tagMessageIds.remove(view.topicMessageId)
                    }
                }
                if (view.topicKey.isNotEmpty() && reporter != null) {
                    reporter.recordTagSet(view.topicSeq, listOf(view.topicKey))
                }
            }
            // This reset runs even when no reporter exists, so the next bind starts with empty
            // state.
            view.shownTagKeys = emptyList()
            view.topicShown = false
            view.lastTagMessageId = 0L
            view.topicMessageId = 0L
            view.topicPending = false
            view.topicSeq = 0L
            view.topicKey = ""
            view.pendingBlocks.clear()
        }
    }

    /**
     * Picks one of two theme-attribute pairs for text colour and background tint; the colours are
     * resolved against actionButtonView, not the button argument.
     */
    public fun applyTextStyle(button: ActionButton3, white: Boolean) {
        if (white) {
            val live = button
            live.setTextColor(
                ColorUtils.resolveAttrColor(R.attr.f3t, actionButtonView)
            )
            live.backgroundTintList = ColorStateList.valueOf(
                ColorUtils.resolveAttrColor(R.attr.f35, actionButtonView)
            )
        } else {
            val live = button
            live.setTextColor(
                ColorUtils.resolveAttrColor(R.attr.f4u, actionButtonView)
            )
            live.backgroundTintList = ColorStateList.valueOf(
                ColorUtils.resolveAttrColor(R.attr.f38, actionButtonView)
            )
        }
    }

    /**
     * When both tips-in-feed and phase-3 settings are off, the result is only the bound topicKey,
     * or empty when it is empty. Otherwise it joins non-empty visible tag labels, visible tag keys
     * and icon tag keys in that order without removing duplicates, and is empty when tagsView is
     * null.
     */
    public fun getDisplayTags(): List<String> {
        if (!LiveMinusOneScreenTipsInFeedSetting.isTipsInFeedEnabled() &&
            !LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()
        ) {
            return if (topicKey.isNotEmpty()) {
                Collections.singletonList(topicKey)
            } else {
                emptyList()
            }
        }
        return tagsView?.let { view ->
            buildList {
                view.visibleTags.forEach {
                    it.label.takeIf { label -> label.isNotEmpty() }?.let { label -> add(label) }
                }
                view.visibleTagKeys.forEach {
                    it.takeIf { key -> key.isNotEmpty() }?.let { key -> add(key) }
                }
                view.iconTags.forEach {
                    it.tagText?.key.takeIf { key -> !key.isNullOrEmpty() }?.let { key -> add(key) }
                }
            }
        } ?: emptyList()
    }

    /**
     * Reports the click, then opens the negative tag page with the same key; a null tag gives an
     * empty key.
     */
    public fun onNegativeTagClick(holder: MessageHolder<*>, tag: CreatorSuccessInfo.TagItem?) {
        tagsView?.let { view ->
            view.reportLabelClick(
                message = holder,
                tTagKey = tag?.tagText?.key ?: "",
                tTagText = tag?.tagText?.key ?: "",
                logPosition = 1,
                tagCategory = "",
                elementName = "negative_page_fixed_icon",
                elementGroupId = "tag_none_cta",
                extraCount = NegativeTagsViewHolder.getIconTags(holder).size,
                totalCount = view.iconTags.size
            )
        }
        tagsView?.openNegativeTagPage(holder, tag?.tagText?.key ?: "", "negative_page_fixed_icon")
    }

    /**
     * Does something only for a RoomContext holder. iconTags is replaced even when the merged list
     * is empty, while binding runs through runOrQueue and only when there are merged tags.
     */
    public fun updateTags(
        holder: MessageHolder<out BaseMessage>,
        operationTags: List<CreatorSuccessInfo.TagItem>,
        extraTags: List<CreatorSuccessInfo.TagItem>
    ) {
        tagsView?.let { view ->
            if (holder is RoomContext) {
                view.iconTags = operationTags
                val merged = operationTags.mergeWith(extraTags)
                if (merged.isNotEmpty()) {
                    view.runOrQueue {
                        view.bindSecondaryTags(holder, merged, operationTags)
                    }
                }
            }
        }
    }

    /**
     * Drops the task for messages whose kind is not 1; otherwise the events-optimisation setting
     * decides between queueing it for canBind's post-bind flush and running it at once.
     */
    public fun deferAction(
        message: RoomContext,
        tag: () -> Unit
    ) {
        if (message.messageMeta.kind != 1) {
            return
        }
        if (LiveMinusOneScreenTagsEventOptSetting.value) {
            pendingActions += tag
        } else {
            tag()
        }
    }
}
