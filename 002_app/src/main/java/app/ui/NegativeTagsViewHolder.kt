package app.ui

import Y.ACListenerS103S0200000_22_I1
import Y.ACListenerS17S0301000_22_I1
import Y.ACListenerS41S0400000_22_I1
import Y.ACListenerS68S0300000_22_I1
import Y.ARunnableS73S0200000_22_I1
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.setting.LiveMinusOneScreenTagsEventOptSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTagsLabelShowOnlyVisibleSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorClusterSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon.CreatorSuccessInfo
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS116S1200000_22_I1
import kotlin.jvm.internal.AwS130S0400000_22_I1
import kotlin.jvm.internal.AwS22S0401000_22_I1
import kotlin.jvm.internal.AwS244S0300000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import org.json.JSONArray
import org.json.JSONObject
import online.lihon.tiktok.R

class NegativeTagsViewHolder(
    val rootView: View,
    val actionListener: LabelViewHolder,
) {
    val tagsContainer: LinearLayout? = rootView.findViewById(R.id.igv)
    val overflowView: InlineTagOverflowView? = rootView.findViewById(R.id.c9j)
    val topicContainer: View? = rootView.findViewById(R.id.xsn)

    var visibleTags: List<TagSnapshot> = emptyList()
    var iconTags: List<CreatorSuccessInfo.TagItem> = emptyList()
    var visibleTagKeys: List<String> = emptyList()
    val pendingBlocks = LinkedHashMap<String, PendingReport>()
    var shownTagKeys: List<String> = emptyList()
    var topicKey = ""
    var lastMessageSeq = 0L
    var topicShown = false
    var lastTagMessageId = 0L
    var topicMessageId = 0L
    var topicPending = false
    var topicSeq = 0L
    var topicActionButton: TopicActionButton? = null
    var topicInfo: CreatorSuccessInfo.Topic? = null
    var currentContext: CapsuleContext? = null

    fun getVisibleTagCount(): Int {
        val hiddenCount = overflowView?.getHiddenIndices()?.size ?: 0
        return (visibleTags.size - hiddenCount).coerceAtLeast(0)
    }

    fun bind(
        kyu: CapsuleContext,
        kex: MessageHolder<out BaseMessage2>,
        isFromNotify: Boolean,
    ) {
        currentContext = kyu
        val isEnabled = LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()
        if (!isEnabled) return

        visibleTags = emptyList()
        iconTags = emptyList()
        visibleTagKeys = emptyList()

        val common = kex.getPublicAreaCommon()
        val info = common?.creatorSuccessInfo
        val topic = info?.topic
        if (topic != null || info?.tags?.isNotEmpty() == true) {
            topicContainer?.hide()
        }
        topicActionButton = null
        topicInfo = null

        // Icon tags go to the fixed row, the other tags to the inline overflow row
        val tagsLL = tagsContainer
        if (tagsLL != null) {
            tagsLL.removeAllViews()
            tagsLL.hide()
            val isBadge = kex is BadgeRoomContextA || kex is ChatTagTypeB
                    || kex is ChatTagTypeC || kex is ChatTagTypeD || kex is ChatTagTypeE
            val displayTags = if (isBadge) emptyList()
            else getIconTags(kex).take(3)

            if (displayTags.isNotEmpty()) {
                tagsLL.show()
                displayTags.forEachIndexed { index, td ->
                    val tagText = StyledTextView(rootView.context, null).apply {
                        val tagTextModel = td.tagText
                        text = TextParser.parse(tagTextModel, tagTextModel?.defaultPattern ?: "")
                        includeFontPadding = false
                        gravity = Gravity.CENTER_VERTICAL
                        isSingleLine = true
                        minHeight = DimensionUtils.dp2px(16)
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = ResourceUtils.dp(5f).toFloat()
                            setColor(ColorUtils.getColor(R.attr.f23, rootView.context))
                        }
                        setPadding(
                            DimensionUtils.dp2px(3), DimensionUtils.dp2px(2),
                            DimensionUtils.dp2px(3), DimensionUtils.dp2px(2)
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        setTextColor(ColorUtils.getColor(R.attr.cbf, rootView.context))
                        setFontWeight(700)

                        val iconRes = when (td.tagType) {
                            1001 -> R.raw.icon_boxing_league_fill
                            1002 -> R.raw.icon_gift_person_fill
                            1003 -> R.raw.icon_calendar_fill
                            1004 -> R.raw.icon_live_time_fill
                            else -> null
                        }
                        if (iconRes != null) {
                            val params = TuxIconParams().apply {
                                this.iconRes = iconRes
                                width = DimensionUtils.dp2px(12)
                                height = DimensionUtils.dp2px(12)
                                tintColorAttr = R.attr.cbf
                                autoMirrored = false
                            }
                            val icon = params.create(rootView.context)
                            if (icon != null) {
                                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                                compoundDrawablePadding = DimensionUtils.dp2px(3)
                            }
                        }

                        setOnClickListener(
                            ACListenerS68S0300000_22_I1(this@NegativeTagsViewHolder, kex, td, kyu, 22)
                        )
                    }
                    tagsLL.addView(tagText)
                    if (index > 0) {
                        (tagText.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(
                            DimensionUtils.dp2px(5)
                        )
                    }
                }

                visibleTagKeys = displayTags.mapNotNull { it.tagText?.key?.takeIf { k -> k.isNotEmpty() } }

                if (!isFromNotify) {
                    val rawTags = getIconTags(kex)
                    val displayCount = displayTags.size
                    scheduleBlock("fixed", AwS22S0401000_22_I1(this, kex, rawTags, displayCount, kyu, 0))
                }
            }
        }

        val tagEvts = kyu.getController() as? TagEventSender
        val msgId = kex.messageId
        val hasTopic = kex.getPublicAreaCommon()?.creatorSuccessInfo?.topic != null
        val alreadyShownTags = tagEvts?.inlineTagsByMessage?.containsKey(msgId) == true
        val alreadyShownTopic = tagEvts?.topicShownByMessage?.containsKey(msgId) == true
        var topicRendered = false

        if (!alreadyShownTags && !alreadyShownTopic && tagEvts != null
            && tagEvts.shouldBlock(msgId, kyu.listAdapter.dataSource.getItems(), true)
        ) {
            overflowView?.let {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
                it.removeAllViews()
                it.hide()
            }
            if (isFromNotify) return
            scheduleBlock("block", AwS418S0200000_22_I1(this, kex, 93))
        } else if (hasTopic) {
            var skipTopic = false
            if (isFromNotify) {
                if (!alreadyShownTopic) {
                    renderInlineTags(kyu, kex, true)
                    return
                }
            } else if (!alreadyShownTopic && tagEvts != null) {
                val segs = kyu.listAdapter.dataSource.getItems()
                tagEvts.refresh()
                if (!tagEvts.canShow(msgId, segs, true)) {
                    scheduleBlock("block", AwS418S0200000_22_I1(this, kex, 94))
                    renderInlineTags(kyu, kex, isFromNotify)
                    skipTopic = true
                }
            }

            if (!skipTopic) {
                val segsNeeded = kyu.listAdapter.dataSource.getItems()
                val msgSeq = kex.getTargetUserId()
                val topicTagKey = kex.getPublicAreaCommon()?.creatorSuccessInfo?.topic?.topicText?.key

                if (!alreadyShownTopic && !isFromNotify && !topicTagKey.isNullOrEmpty() && tagEvts != null
                    && !tagEvts.canShowTag(msgSeq, msgId, topicTagKey, segsNeeded)
                ) {
                    val dropReason = tagEvts.getDropReason(msgSeq, msgId, topicTagKey, segsNeeded) ?: ""
                    scheduleBlock("block", AwS116S1200000_22_I1(this, kex, dropReason, 5))
                    renderInlineTags(kyu, kex, isFromNotify)
                } else {
                    val oc = overflowView
                    val topicData = kex.getPublicAreaCommon()?.creatorSuccessInfo?.topic
                    if (oc != null && topicData != null) {
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(oc, null)
                        oc.removeAllViews()
                        oc.show()
                        val wrapper = LinearLayout(rootView.context).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DimensionUtils.dp2px(4)
                            }
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            setBackgroundResource(R.drawable.eeb)
                            setPadding(
                                DimensionUtils.dp2px(12), DimensionUtils.dp2px(10),
                                DimensionUtils.dp2px(12), DimensionUtils.dp2px(10)
                            )
                        }
                        val topicTextView = StyledTextView(rootView.context, null).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                            )
                            val topicText = topicData.topicText
                            text = TextParser.parse(topicText, topicText?.defaultPattern ?: "")
                            applyTextStyle(R.style.a94)
                            ellipsize = TextUtils.TruncateAt.END
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            maxLines = 3
                            minHeight = DimensionUtils.dp2px(20)
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            textDirection = View.TEXT_DIRECTION_ANY_RTL
                            setTextColor(ColorUtils.getColor(R.attr.cbd, rootView.context))
                            runCatching { AutoSizeTextHelper.setUniform(this, 15, 17, 1, 1) }
                        }
                        wrapper.addView(topicTextView)

                        val actionBtnData = topicData.actionButton
                        if (actionBtnData != null) {
                            val actionBtn = TopicActionButton(rootView.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    marginStart = DimensionUtils.dp2px(8)
                                }
                                text = getButtonText(
                                    topicData, actionBtnData,
                                    kex.user?.isFollowing.orFalse()
                                )
                                minWidth = DimensionUtils.dp2px(60)
                                maxWidth = DimensionUtils.dp2px(100)
                                setFitText(true)
                                setButtonSize(0)
                                setButtonVariant(0)
                                setTuxFont(62)
                                setOnClickListener(
                                    ACListenerS41S0400000_22_I1(
                                        kex, this@NegativeTagsViewHolder, topicData, actionBtnData, 7
                                    )
                                )
                            }
                            wrapper.addView(actionBtn)
                            topicActionButton = actionBtn
                            topicInfo = topicData
                        }
                        oc.addView(wrapper)

                        if (isFromNotify) return
                        val reportedTopic = kex.getPublicAreaCommon()?.creatorSuccessInfo?.topic
                        if (tagEvts != null && msgId != 0L) tagEvts.topicShownByMessage[msgId] = true
                        if (!topicTagKey.isNullOrEmpty() && msgSeq != 0L) {
                            tagEvts?.markTagShown(msgSeq, topicTagKey)
                            topicSeq = msgSeq
                            topicKey = topicTagKey
                        }
                        topicMessageId = msgId
                        topicPending = false
                        scheduleBlock("block", AwS244S0300000_22_I1(this, kex, reportedTopic, 21))
                        topicRendered = true
                    }
                }
            }
        } else {
            renderInlineTags(kyu, kex, isFromNotify)
        }

        if (!topicRendered) {
            if (isFromNotify) return
            if (!hasTopic && getNonIconTags(kex).isEmpty()) {
                flushPendingBlocks(kyu)
                return
            }
        }

        if (tagEvts != null && msgId != 0L) tagEvts.handledByMessage[msgId] = true
        flushPendingBlocks(kyu)
    }

    fun renderInlineTags(
        kyu: CapsuleContext,
        kex: MessageHolder<out BaseMessage2>,
        isFromNotify: Boolean,
    ) {
        val wc = overflowView ?: return
        wc.setOnOverflowStateChangedListener(null)
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(wc, null)
        wc.removeAllViews()
        wc.hide()

        val allTags = getNonIconTags(kex)
        if (allTags.isEmpty()) return

        val tagEvtSender = kyu.getController() as? TagEventSender
        val segs = kyu.listAdapter.dataSource.getItems()
        val msgId = kex.messageId
        val restoredKeys = tagEvtSender?.inlineTagsByMessage?.get(msgId)
        val isRestored = restoredKeys != null

        if (isFromNotify && !isRestored) return

        val visible: List<CreatorSuccessInfo.TagItem> = if (restoredKeys != null) {
            allTags.filter { restoredKeys.contains(it.tagText?.key ?: "") }
        } else if (tagEvtSender != null) {
            val msgSeq = kex.getTargetUserId()
            tagEvtSender.refresh()
            val ready = tagEvtSender.canShow(msgId, segs, true)
            if (!ready) emptyList()
            else allTags.filter { tag ->
                tagEvtSender.canShowTag(msgSeq, msgId, tag.tagText?.key, segs)
            }
        } else allTags

        val keyToSeqMap: Map<CreatorSuccessInfo.TagItem, String?> = if (!isRestored && tagEvtSender != null) {
            val hidden = allTags.filter { a -> visible.none { b -> a === b } }
            hidden.associateWith { tag ->
                val ms = kex.getTargetUserId()
                tagEvtSender.getDropReason(ms, msgId, tag.tagText?.key, segs)
            }
        } else emptyMap()

        if (visible.isEmpty()) {
            scheduleBlock("block", AwS130S0400000_22_I1(this, kex, allTags, keyToSeqMap, 15))
            return
        }

        wc.show()
        val snapshots = ArrayList<TagSnapshot>(visible.size)
        visible.forEachIndexed { idx, tag ->
            val targetTextView = rootView.findViewById<TextView>(R.id.f4d)
                ?: rootView.findViewById<TextView>(R.id.text)
                ?: rootView.findViewById<TextView>(R.id.jcu)
            val tagView = GiftSpannableTextView(rootView.context).apply {
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = DimensionUtils.dp2px(6)
                    topMargin = DimensionUtils.dp2px(4)
                    bottomMargin = DimensionUtils.dp2px(2)
                }
                ViewPreparer.prepare(this)
                layoutParams = lp
                setGiftSpannableText(tag.tagText)
                includeFontPadding = false
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = ResourceUtils.dp(20).toFloat()
                    setColor(ColorUtils.getColor(R.attr.f23, rootView.context))
                }
                setPadding(
                    DimensionUtils.dp2px(8),
                    DimensionUtils.dp2px(6),
                    DimensionUtils.dp2px(8),
                    DimensionUtils.dp2px(6)
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                typeface = IconTypeface().apply { setFontType(102) }.getTypeface()
                setTextColor(targetTextView?.currentTextColor ?: ColorUtils.getColor(R.attr.cbd, rootView.context))

                // Click listener passes through the click guard and tracking wrappers
                var listener: View.OnClickListener =
                    ACListenerS17S0301000_22_I1(this@NegativeTagsViewHolder, idx, kex, tag, kyu, 1)
                if (ClickGuardConfig.enabled) {
                    listener = ClickGuardWrapper(listener)
                }
                val trackedListener = TrackedClickListener(listener)
                if (AppEnvironment.instance.isOffline()) {
                    ViewListenerInjector.instance.injectViewListener(this)
                }
                setOnClickListener(trackedListener)
            }
            wc.addView(tagView)
            snapshots.add(TagSnapshot(tagView.text?.toString().orEmpty(), tag.tagType, tag.tagText?.key.orEmpty()))
        }

        visibleTags = snapshots
        joinTagKeys(visible)

        if (!isRestored && tagEvtSender != null) {
            val ms = kex.getTargetUserId()
            val keys = visible.mapNotNull { it.tagText?.key }
            val seqs = visible.map { it.tagText?.key.orEmpty() }
            keys.forEach { k -> tagEvtSender.markTagShown(ms, k) }
            if (msgId != 0L) tagEvtSender.inlineTagsByMessage[msgId] = seqs
            lastMessageSeq = ms
            shownTagKeys = keys
            lastTagMessageId = msgId
            topicShown = false
            scheduleBlock("inline", AwS525S0100000_22_I1(this, 688))
        }

        wc.setOnOverflowStateChangedListener(
            TagOverflowListener(visible, this, isRestored, tagEvtSender, kex, kyu, allTags, keyToSeqMap)
        )
        wc.setOnPlusNClickListener(ACListenerS103S0200000_22_I1(this, kex, kyu, 100))
    }

    fun scheduleBlock(key: String, action: () -> Unit) {
        val existing = pendingBlocks[key]
        if (existing != null && existing.state >= 1) return
        pendingBlocks[key] = PendingReport(action)
    }

    fun openNegativeTagPage(
        kex: MessageHolder<out BaseMessage2>,
        tagKey: String?,
        tagShowType: String?,
    ) {
        val schema = LiveMinusOneScreenTipsInFeedSetting.crmDetailSchema()
        if (schema.isEmpty()) return

        val roomCtx = kex as? RoomContext
        val tagSnapshot = visibleTags
        val userId = roomCtx?.getTargetUserId() ?: 0L

        val tagsArr = JSONArray().apply {
            tagSnapshot.forEach { w ->
                put(
                    JSONObject()
                        .put("tag_text", w.tagText)
                        .put("tag_type", w.tagType.toString())
                        .put("tag_id", w.tagId)
                )
            }
        }.toString()

        val extraMapStr = if (roomCtx != null) {
            val msgTypeName = CompanionTracker.getMsgType(roomCtx)
            val extraJson = JSONObject().apply {
                val gradeContext = GradeContexts.from(roomCtx.getRoomInfo().dataChannel)
                listOf(
                    "user_grade" to UserGradeUtils.getUserGrade(roomCtx.user, gradeContext),
                    "page_name" to "negative_screen",
                    "msg_type" to msgTypeName,
                    "log_id" to roomCtx.getLogId(),
                    "anchor_cluster_level" to LiveAnchorClusterSetting.getValue(),
                    "source_tag_id" to tagKey,
                    "source_tag_show_type" to tagShowType
                ).forEach { (k, v) ->
                    put(k, v ?: "")
                }
            }
            extraJson.toString()
        } else JSONObject().toString()

        val finalSchema = runCatching {
            val uri = UriProtector.parse(schema)
            val builder = uri.buildUpon().clearQuery()
            UriProtector.getQueryParameterNames(uri).filter {
                it != "target_user_id" && it != "source_page"
                        && it != "tags" && it != "extra_map"
            }.forEach { name ->
                UriProtector.getQueryParameters(uri, name).forEach { v ->
                    builder.appendQueryParameter(name, v)
                }
            }
            builder.appendQueryParameter("target_user_id", userId.toString())
            builder.appendQueryParameter("source_page", "negative_page_tag_click")
            builder.appendQueryParameter("tags", tagsArr)
            builder.appendQueryParameter("extra_map", extraMapStr)
            builder.build().toString()
        }.getOrDefault(schema)

        ServiceLocator.getService(IActionHandlerService::class.java).handle(rootView.context, finalSchema)
    }

    fun showGuideIfNeeded(kyu: CapsuleContext, isFromNotify: Boolean) {
        if (!isFromNotify) return

        if (LiveMinusOneScreenTagsEventOptSetting.getValue()) {
            val state = kyu.dataChannel?.get(LiveExtendedScreenStatus::class.java)
            if (state != VisibilityState3.SHOW) return
        }
        val key = LiveSettings5.TAGS_GUIDE_SHOWN
        val wasShown = key.get()
        if (wasShown != null && wasShown) return

        val schema = LiveMinusOneScreenTipsInFeedSetting.crmGuideSchema()
        if (schema.isEmpty()) return

        ServiceLocator.getService(IHybridContainerService::class.java)
            .openSchema(rootView.context, schema, AFwS189S0000000_22_I1.`get$arr$`(321))
        key.set(true)
    }

    fun reportLabelClick(
        kex: MessageHolder<out BaseMessage2>,
        pageName: String?,
        eventLabel: String?,
        messageGroup: Int,
        segmentType: String?,
        commonParam1: String?,
        commonParam2: String?,
        targetUserId: Int? = null,
        pageDuration: Int = 0,
        taskSource: Int = 0,
        pullType: String = "",
    ) {
        if (kex !is RoomContext) return
        CompanionTracker.reportLabelEvent(
            "livesdk_companion_tool_label_click",
            kex,
            CompanionTracker.getMsgType(kex),
            pageName,
            eventLabel,
            messageGroup,
            segmentType,
            commonParam1,
            commonParam2,
            targetUserId,
            pullType,
            pageDuration,
            taskSource,
            null
        )
    }

    fun reportFeedTagShow(
        kex: MessageHolder<out BaseMessage2>,
        action: String,
    ) {
        if (kex !is RoomContext) return
        if (kex.messageScene.source != 1) return
        val tags = getNonIconTags(kex)
        if (tags.isEmpty()) return
        reportTagShow(
            kex, tags,
            ArrayList<Int>(tags.size).apply { repeat(tags.size) { add(0) } },
            ArrayList<String>(tags.size).apply { repeat(tags.size) { add(action) } },
            "negative_page_feed"
        )
    }

    fun reportTagShow(
        kew: RoomContext,
        tags: List<CreatorSuccessInfo.TagItem>,
        isShownList: List<Int>,
        dropReasonList: List<String>,
        showType: String,
    ) {
        if (tags.isEmpty() || tags.size != isShownList.size || tags.size != dropReasonList.size)
            return
        if (kew.messageScene.source != 1) return

        val extState = currentContext?.dataChannel?.get(LiveExtendedScreenStatus::class.java)
        val shouldSkip = if (LiveMinusOneScreenTagsEventOptSetting.getValue()) {
            extState != VisibilityState3.SHOW
        } else {
            extState == VisibilityState3.HIDE
        }
        if (shouldSkip) return

        val pageName = CompanionTracker.getMsgType(kew)
        val totalSize = tags.size
        val visibleCount = isShownList.count { it == 1 }

        val margValue = LiveMinusOneScreenTagsLabelShowOnlyVisibleSetting.getValue()
        tags.forEachIndexed { idx, tag ->
            if (!margValue || ListProtector.get(isShownList, idx) == 1) {
                val k = tag.tagText?.key.orEmpty()
                val k2 = tag.tagText?.key.orEmpty()
                CompanionTracker.reportLabelShow(
                    kew, pageName, k, k2,
                    ListProtector.get(isShownList, idx), ListProtector.get(dropReasonList, idx),
                    showType, null, tag.bizName,
                    totalSize, visibleCount
                )
            }
        }

        val shownTags = tags.filterIndexed { idx, _ -> ListProtector.get(isShownList, idx) == 1 }
        val crmLabel = joinTagKeys(shownTags)

        if (tags.isNotEmpty() && tags.size == isShownList.size && tags.size == dropReasonList.size) {
            val tagIds = tags.map { it.tagText?.key.orEmpty() }
            val idParams = ArrayList<String>(tags.size)
            for (idx in tags.indices) {
                val showStr = ListProtector.get(isShownList, idx)
                val dropStr = ListProtector.get(dropReasonList, idx)
                val tidStr = ListProtector.get(tagIds, idx)
                idParams.add("{\"is_show\":\"$showStr\", \"drop_reason\":\"$dropStr\", \"tag_id\":\"$tidStr\"}")
            }

            val activeStatus = kew.getRoomInfo().dataChannel?.get(LiveExtendedScreenStatus::class.java)
            val position = if (activeStatus != null && activeStatus != VisibilityState3.HIDE) "comment_field" else "common"

            EventFactory.create("livesdk_companion_tool_message_show").apply {
                withDataChannel(kew.getRoomInfo().dataChannel)
                addParam(kew.getRoomInfo().room?.ownerUserId ?: 0L, "anchor_id")
                addParam(kew.getRoomId(), "room_id")
                addParam(kew.user?.id, "tag_user_id")
                addParam(LiveAnchorClusterSetting.getValue(), "anchor_cluster_level")
                addParam(kew.getLogId(), "log_id")
                addParam(pageName, "msg_type")
                addParam(
                    tagIds.joinToString(
                        prefix = "[", postfix = "]",
                        transform = AFwS172S0000000_12_I1.`get$arr$`(83) as (String) -> CharSequence
                    ),
                    "tag_id"
                )
                addParam(crmLabel, "crm_label")
                addParam(isShownList.toString(), "is_show")
                addParam(
                    dropReasonList.joinToString(
                        prefix = "[", postfix = "]",
                        transform = AFwS172S0000000_12_I1.`get$arr$`(84) as (String) -> CharSequence
                    ),
                    "drop_reason"
                )
                addParam(idParams.toString(), "id_params")
                addParam(showType, "tag_show_type")
                addParam(position, "page_position")
                addParam(1, "report_group")
                addParam(if (LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()) 1 else 0, "new_tag_container")
                send()
            }
        }
    }

    fun reportTagDrop(
        kew: RoomContext,
        allTags: List<CreatorSuccessInfo.TagItem>,
        allDisplayTags: List<CreatorSuccessInfo.TagItem>,
        foldedIndices: List<Int>,
        tagSeqMap: Map<CreatorSuccessInfo.TagItem, String?>,
    ) {
        if (allTags.isEmpty()) return

        val isShown = ArrayList<Int>(allTags.size)
        val dropReasons = ArrayList<String>(allTags.size)
        for (tag in allTags) {
            val idx = allDisplayTags.indexOfFirst { it === tag }
            if (idx >= 0) {
                if (foldedIndices.contains(idx)) {
                    isShown.add(0)
                    dropReasons.add("Folded")
                } else {
                    isShown.add(1)
                    dropReasons.add("")
                }
            } else {
                isShown.add(0)
                dropReasons.add(tagSeqMap[tag]?.takeIf { it.isNotEmpty() } ?: "AlreadyShown")
            }
        }

        reportTagShow(kew, allTags, isShown, dropReasons, "negative_page_feed")
    }

    fun runWhenTagsVisible(action: () -> Unit) {
        if (!LiveMinusOneScreenTagsEventOptSetting.getValue()) {
            action()
            return
        }
        val state = currentContext?.dataChannel?.get(LiveExtendedScreenStatus::class.java)
        if (state == VisibilityState3.SHOW) {
            action()
            return
        }
        ViewPoster.post(rootView, ARunnableS73S0200000_22_I1(this, action, 64))
    }

    fun flushPendingBlocks(kyu: CapsuleContext) {
        for (block in pendingBlocks.values) {
            if (block.state == 1) {
                ViewPoster.post(rootView, PendingRenderTask(kyu, this))
                return
            }
        }
    }

    companion object {
        @JvmField
        val ICON_TAG_TYPES: Set<Int> = setOf(1001, 1002, 1003, 1004)

        @JvmStatic
        fun joinTagKeys(tags: List<CreatorSuccessInfo.TagItem>): String {
            return tags.mapNotNull { it.tagText?.key?.takeIf { k -> k.isNotEmpty() } }
                .joinToString(",")
        }

        @JvmStatic
        fun getIconTags(kex: MessageHolder<out BaseMessage2>): List<CreatorSuccessInfo.TagItem> {
            return kex.getPublicAreaCommon()?.creatorSuccessInfo?.tags
                ?.filter { it.tagType in ICON_TAG_TYPES }
                ?: emptyList()
        }

        @JvmStatic
        fun getNonIconTags(kex: MessageHolder<out BaseMessage2>): List<CreatorSuccessInfo.TagItem> {
            return kex.getPublicAreaCommon()?.creatorSuccessInfo?.tags
                ?.filter { it.tagType !in ICON_TAG_TYPES }
                ?: emptyList()
        }

        @JvmStatic
        fun getButtonText(
            topic: CreatorSuccessInfo.Topic,
            actionButton: CreatorSuccessInfo.Topic.ActionButton,
            isFollowing: Boolean,
        ): String = when (actionButton.buttonType) {
            1 -> {
                if (isFollowing) {
                    actionButton.buttonInactiveText?.defaultPattern.orEmpty()
                        .ifEmpty { ResourceUtils.getString(R.string.aaa) }
                } else {
                    actionButton.buttonActiveText?.defaultPattern.orEmpty()
                        .ifEmpty { ResourceUtils.getString(R.string.aa9) }
                }
            }
            else -> {
                when {
                    topic.actionTaken && actionButton.enableButtonInactiveText ->
                        actionButton.buttonInactiveText?.defaultPattern.orEmpty()
                    else -> actionButton.buttonActiveText?.defaultPattern.orEmpty()
                }
            }
        }
    }
}
