package com.ss.android.ugc.aweme.feed.assem.story

import X.AssemFragments
import X.AssemSubscriptions
import X.AssemVMDelegates
import X.AwemeStoryUtils
import X.ClickFeedback
import X.ContextActivities
import X.Dimens
import X.EmojiRendering
import X.FeedEventBus
import X.FeedParam
import X.FeedScenes
import X.FeedServices
import X.IMServiceLocator
import X.ImShareService
import X.LazyInitSwitch
import X.Margins
import X.PanelCloseSource
import X.PxUtils
import X.QuickDMAction
import X.QuickDMEvents
import X.QuickDMHints
import X.QuickDMPanelEvent
import X.QuickDMPanelListener
import X.QuickEmojiText
import X.QuickEntranceType
import X.QuickReplyEnv
import X.RoundRectDrawableBuilder
import X.SceneChecks
import X.SharePanelApiLocator
import X.StoryDMExperiment
import X.StoryEmojiSettings
import X.SubscriptionConfigs
import X.UserRelations
import X.VMOwners
import X.VMProviders
import X.VMScopes
import X.ViewHelpers
import X._0tGM
import X._0tGN
import X._0wzS
import X._0xBX
import X._0xDZ
import X._0xDd
import X._0xDe
import X._0xDv

import Y.ACListenerS153S0100000_26_I1
import Y.AObjectS91S0100000_26_I1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS217S0300000_26_I1

import online.lihon.tiktok.R

class QuickDMEntranceAssemV2 : BaseCellSlotComponent(), QuickDMPanelListener {
    @JvmField
    var shareService: ImShareService? = null

    @JvmField
    var feedParam: FeedParam? = null

    @JvmField
    var statusMap: MutableMap<Int, Int>? = null

    @JvmField
    var imService: IIMService? = null

    @JvmField
    var quickTextView: TuxTextView? = null

    @JvmField
    var lastEventType: String? = null

    @JvmField
    var aweme: Aweme? = null

    @JvmField
    var isItemVisible: Boolean = false

    // A negative mode resolves values through lazy delegates; otherwise they are cached in fields on first access.
    @JvmField
    val lazyMode: Int = LazyInitSwitch.mode

    @JvmField
    val feedParamLazy: Lazy<FeedParam?>? =
        if (lazyMode < 0) lazy { pageContext().feedPageParams?.param } else null

    @JvmField
    val sharerInfoVMDelegate = run {
        val viewModelClass = VideoExposeSharerInformationVM::class
        AssemVMDelegates.assemViewModel(
            this, VMOwners.ownerFor(this, viewModelClass), VMProviders.defaultProvider, VMScopes.defaultScope,
            AObjectS91S0100000_26_I1(viewModelClass, 58), null, _0xBX.LL
        )
    }

    @JvmField
    val videoViewModelDelegate = AssemVMDelegates.sharedViewModel(this, VideoViewModel::class, _0xDd.LL)

    @JvmField
    val videoEventViewModelDelegate =
        AssemVMDelegates.sharedViewModel(this, VideoEventDispatchViewModel::class, _0xDe.LL)

    @JvmField
    val imServiceLazy: Lazy<IIMService?>? = if (lazyMode < 0) lazy { IMServiceLocator.get() } else null

    @JvmField
    val shareServiceLazy: Lazy<ImShareService?>? =
        if (lazyMode < 0) lazy { SharePanelApiLocator.get()?.shareService } else null

    @JvmField
    val statusMapLazy: Lazy<MutableMap<Int, Int>>? =
        if (lazyMode < 0) lazy { LinkedHashMap<Int, Int>() } else null

    fun bindEmojiList() {
        val layout = slotView().findViewById<LinearLayout>(R.id.hda) as LinearLayout?
        val feedServices = FeedServices.instance
        val emojiHelper = feedServices.quickDMEmojiHelper()
        val itemAweme = (currentItem?.data as VideoItemParams).aweme
        val fragment = AssemFragments.hostFragment(this)
        val scene = if (fragment != null) FeedScenes.sceneOf(fragment) else null
        val isPlayingTab = scene != null && SceneChecks.isPlayingTab(scene)
        val fragment1 = AssemFragments.hostFragment(this)
        val scene1 = if (fragment1 != null) FeedScenes.sceneOf(fragment1) else null
        val isFullScreen = scene1 != null && SceneChecks.isFullScreen(scene1)
        if (emojiHelper.shouldShowEmojis(itemAweme, false, isPlayingTab, isFullScreen)) {
            if (layout != null) {
                ViewHelpers.setVisible(layout)
            }
            val emojiHelper1 = feedServices.quickDMEmojiHelper()
            val emojis: List<String>? = emojiHelper1.emojiList((currentItem?.data as VideoItemParams).aweme)
            emojis?.forEachIndexed { index, emoji ->
                val clickAction = _0xDZ(this, emoji, index)
                val context = slotView().context
                val container: ViewGroup = FrameLayout(context)
                val emojiView = TuxTextView(context, null, 6, 0)
                val isStoryEntrance = getEntranceType() == QuickEntranceType.TYPE_STORY_QUICK_ENTRANCE
                emojiView.text = QuickEmojiText.display(
                    context, emoji,
                    EmojiRendering.useLargeEmoji() && (!isStoryEntrance || StoryEmojiSettings.isEnabled())
                )
                emojiView.applyTextSize(25.0f)
                emojiView.setPadding(0, PxUtils.round(Dimens.dp(2)), 0, PxUtils.round(Dimens.dp(2)))
                emojiView.gravity = Gravity.CENTER
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                params.setMargins(PxUtils.round(Dimens.dp(6)), 0, PxUtils.round(Dimens.dp(6)), 0)
                container.addView(emojiView, params)
                val params1 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                params1.gravity = Gravity.CENTER
                val group = slotView().findViewById<ViewGroup>(R.id.hda) as ViewGroup?
                group?.addView(container, params1)
                setComponentClickStatusExperimental(emojiView, ClickFeedback.POSITIVE)
                ViewHelpers.bindClick(emojiView, clickAction)
            }
            val currentAweme = aweme
            if (currentAweme != null) {
                val aid = currentAweme.aid
                if (aid != null && emojis != null) {
                    getFeedParam()?.emojiDisplaySet?.put(aid, emojis)
                }
            }
        }
    }

    fun getEntranceType(): QuickEntranceType {
        if (AwemeStoryUtils.isStory(aweme)) {
            return QuickEntranceType.TYPE_STORY_QUICK_ENTRANCE
        }
        return QuickEntranceType.TYPE_DEFAULT
    }

    fun getImService(): IIMService? {
        if (lazyMode < 0) {
            return imServiceLazy!!.value
        }
        var service = imService
        if (service == null) {
            service = IMServiceLocator.get()
            imService = service
        }
        return service
    }

    fun getStatusMap(): MutableMap<Int, Int> {
        if (lazyMode < 0) {
            return statusMapLazy!!.value
        }
        var map = statusMap
        if (map == null) {
            map = LinkedHashMap()
            statusMap = map
        }
        return map
    }

    override fun layoutId(): Int = R.layout.d6u

    fun buildEventParam(): QuickDMEventParam {
        val enterPosition = getFeedParam()?.extra?.get("enter_position") ?: "feed"
        val eventType = (currentItem?.data as VideoItemParams).mEventType
        val aid = (currentItem?.data as VideoItemParams).aweme.aid
        val authorUid = (currentItem?.data as VideoItemParams).aweme.authorUid
        val author = (currentItem?.data as VideoItemParams).aweme.author
        val relation = UserRelations.relationType(author).toString()
        val feedServices = FeedServices.instance
        val emojiHelper = feedServices.quickDMEmojiHelper()
        val itemAweme = (currentItem?.data as VideoItemParams).aweme
        val fragment = AssemFragments.hostFragment(this)
        var isFullScreenNow = false
        val scene = if (fragment != null) FeedScenes.sceneOf(fragment) else null
        val isFullScreen = scene != null && SceneChecks.isFullScreen(scene)
        val showEmoji = if (emojiHelper.shouldShowEmojis(itemAweme, false, false, isFullScreen)) "1" else "0"
        val from = (currentItem?.data as VideoItemParams).mFrom
        val pageStateService = feedServices.pageStateService()
        val sceneInfo = pageContext().sceneInfo
        val pageMatched = pageStateService.isPageMatched(sceneInfo?.pageName)
        val fragment1 = AssemFragments.hostFragment(this)
        if (fragment1 != null) {
            val scene1 = FeedScenes.sceneOf(fragment1)
            if (scene1 != null && SceneChecks.isFullScreen(scene1)) {
                isFullScreenNow = true
            }
        }
        return QuickDMEventParam(
            enterPosition, eventType, aid, authorUid, relation, null, showEmoji, from, true, pageMatched, null,
            isFullScreenNow, 6240
        )
    }

    override fun onPanelDismiss(source: PanelCloseSource, reason: String?) {
        FeedEventBus.post(QuickDMPanelEvent(false, false, 4))
    }

    fun getShareService(): ImShareService? {
        if (lazyMode < 0) {
            return shareServiceLazy!!.value
        }
        var service = shareService
        if (service == null) {
            val api = SharePanelApiLocator.get()
            service = api?.shareService
            shareService = service
        }
        return service
    }

    fun logStoryEvent(event: String, clickType: String?) {
        if (!AwemeStoryUtils.isStory((currentItem?.data as VideoItemParams).aweme)) {
            return
        }
        QuickDMEvents.log(event, QuickDMEventParam.copyWith(buildEventParam(), clickType, null, null, 16351))
    }

    fun onInputClick() {
        val params = currentItem?.data as VideoItemParams? ?: return
        val itemAweme = params.aweme ?: return
        val author = itemAweme.author ?: return
        val hints = QuickDMHints.instance
        val hint = hints.hintText(getContext_2(), false)
        val eventParam = buildEventParam()
        val storyDMEnabled = StoryDMExperiment.isEnabled()
        var enterPosition = "feed"
        var eventType = ""
        if (storyDMEnabled && AwemeStoryUtils.isStory(itemAweme)) {
            val context = getContext_2()
            if (context != null) {
                val activity = ContextActivities.findActivity(context)
                if (activity != null) {
                    val hostActivity = requireNotNull(AssemFragments.hostActivity(this))
                    val fragmentManager = activity.supportFragmentManager
                    val clickParam = QuickDMEventParam.copyWith(eventParam, null, QuickDMAction.CLICK, null, 16319)
                    val currentEventType = (currentItem?.data as VideoItemParams?)?.mEventType
                    if (currentEventType != null) {
                        eventType = currentEventType
                    }
                    val position = getFeedParam()?.extra?.get("enter_position")
                    if (position != null) {
                        enterPosition = position
                    }
                    var textView = quickTextView
                    if (textView == null) {
                        textView = slotView()?.findViewById(R.id.tnm)
                        quickTextView = textView
                    }
                    hints.openStoryReply(
                        hostActivity, null, fragmentManager, clickParam, itemAweme, author, eventType, enterPosition,
                        textView!!.text.toString(), true, null,
                        AFwS149S0000000_26_I1.`get$arr$`(215), null, null, null, null, false, false, false,
                        null, null
                    )
                }
            }
        } else if (AwemeStoryUtils.isStory(itemAweme)) {
            val context = getContext_2()
            if (context != null) {
                val activity = ContextActivities.findActivity(context)
                if (activity != null) {
                    val chatService = getImService()?.imChatService
                    if (chatService != null) {
                        val fragmentManager = activity.supportFragmentManager
                        val currentEventType = (currentItem?.data as VideoItemParams?)?.mEventType
                        if (currentEventType != null) {
                            eventType = currentEventType
                        }
                        val position = getFeedParam()?.extra?.get("enter_position")
                        if (position != null) {
                            enterPosition = position
                        }
                        chatService.showQuickDMPanel(
                            activity, fragmentManager, author, itemAweme, eventType, enterPosition,
                            AFwS196S0000000_26_I1.`get$arr$`(102), null, true, false, getEntranceType(), hint, null, "",
                            buildEventParam(), this, null, null, null, null, false, null, null
                        )
                    }
                }
            }
        } else {
            val context = getContext_2()
            if (context != null) {
                val activity = ContextActivities.findActivity(context)
                if (activity != null) {
                    val chatService = getImService()?.imChatService
                    if (chatService != null) {
                        val fragmentManager = activity.supportFragmentManager
                        val currentEventType = (currentItem?.data as VideoItemParams).mEventType
                        chatService.showMufQuickReply(
                            activity, fragmentManager, itemAweme,
                            currentEventType ?: "", QuickEntranceType.TYPE_MUF_QUICK_ENTRANCE,
                            QuickDMEventParam.copyWith(buildEventParam(), "quick_reply_cell", null, null, 16351), null,
                            null, null
                        )
                    }
                }
            }
        }
        if (getEntranceType() == QuickEntranceType.TYPE_MUF_QUICK_ENTRANCE) {
            logQuickReplyClick()
            return
        }
        logStoryEvent("click_story_dm_input_box", "click_input_box")
    }

    fun sendEmoji(emoji: String): String {
        val itemAweme = (currentItem?.data as VideoItemParams).aweme
        val author = itemAweme.author ?: return emoji
        var enterPosition = "feed"
        val message: String
        if (getEntranceType() == QuickEntranceType.TYPE_STORY_QUICK_ENTRANCE) {
            message = QuickEmojiText.messageText(emoji, StoryEmojiSettings.isEnabled())
            val service = getShareService()
            if (service != null) {
                var eventType = (currentItem?.data as VideoItemParams).mEventType
                if (eventType == null) {
                    eventType = ""
                }
                val entranceType = getEntranceType()
                val position = getFeedParam()?.extra?.get("enter_position")
                if (position != null) {
                    enterPosition = position
                }
                val storyType =
                    if (!AwemeStoryUtils.isStory((currentItem?.data as VideoItemParams).aweme)) "post" else "story"
                service.sendEmoji(
                    message, author, itemAweme, eventType, entranceType, enterPosition, null, null, false,
                    mapOf("dm_reply_type" to "emoji", "story_type" to storyType),
                    AwS217S0300000_26_I1(itemAweme, author, this, 12)
                )
            }
        } else {
            message = QuickEmojiText.messageText(emoji, true)
            val service = getShareService()
            if (service != null) {
                val currentAweme = (currentItem?.data as VideoItemParams).aweme
                val eventType = (currentItem?.data as VideoItemParams).mEventType
                val entranceType = QuickEntranceType.TYPE_MUF_QUICK_ENTRANCE
                val position = getFeedParam()?.extra?.get("enter_position")
                if (position != null) {
                    enterPosition = position
                }
                val storyType =
                    if (!AwemeStoryUtils.isStory((currentItem?.data as VideoItemParams).aweme)) "post" else "story"
                service.sendEmoji(
                    message, author, currentAweme, eventType, entranceType, enterPosition, null, null, false,
                    mapOf("dm_reply_type" to "emoji", "story_type" to storyType), null
                )
            }
        }
        logStoryEvent("click_story_dm_input_box", "click_exposed_emoji")
        return message
    }

    fun logQuickReplyClick() {
        val service = getImService()
        if (service != null) {
            val analytics = service.quickReplyAnalytics
            if (analytics != null) {
                val eventType = lastEventType ?: ""
                val aid = aweme?.aid ?: ""
                var authorUid = ""
                val currentAweme = aweme
                if (currentAweme != null) {
                    val uid = currentAweme.authorUid
                    if (uid != null) {
                        authorUid = uid
                    }
                }
                analytics.log(eventType, "click", aid, authorUid, QuickReplyEnv.scene())
            }
        }
    }

    override fun onBind(item: Any?) {
        val params = item as VideoItemParams
        aweme = params.aweme
        if (params.mEventType != lastEventType) {
            lastEventType = params.mEventType
        }
        val hintView = slotView().findViewById<TextView>(R.id.tnm)
        val hints = QuickDMHints.instance
        val context = getContext_2()
        val emojiHelper = FeedServices.instance.quickDMEmojiHelper()
        val itemAweme = (currentItem?.data as VideoItemParams).aweme
        val fragment = AssemFragments.hostFragment(this)
        val scene = if (fragment != null) FeedScenes.sceneOf(fragment) else null
        val isPlayingTab = scene != null && SceneChecks.isPlayingTab(scene)
        val fragment1 = AssemFragments.hostFragment(this)
        val scene1 = if (fragment1 != null) FeedScenes.sceneOf(fragment1) else null
        val isFullScreen = scene1 != null && SceneChecks.isFullScreen(scene1)
        hintView.hint = hints.hintText(context, emojiHelper.shouldShowEmojis(itemAweme, false, isPlayingTab, isFullScreen))
        bindEmojiList()
        if (isItemVisible && getContentView().visibility == View.VISIBLE) {
            logStoryEvent("story_dm_input_box_show", null)
        }
    }

    override fun onViewCreated(view: View) {
        Margins.update(view.findViewById<View>(R.id.tni), null, PxUtils.round(Dimens.dp(0)), null, null, false, 29)
        val inputBox = view.findViewById<View>(R.id.tni)
        val backgroundBuilder = RoundRectDrawableBuilder()
        backgroundBuilder.cornerRadius = Dimens.dp(24)
        backgroundBuilder.colorAttr = R.attr.eu
        backgroundBuilder.strokeWidth = PxUtils.round(Dimens.dp(1))
        inputBox.background = backgroundBuilder.build(view.context)
        val sendIcon = view.findViewById<TuxIconView>(R.id.tnn)
        val feedback = ClickFeedback.POSITIVE
        setComponentClickStatusExperimental(sendIcon, feedback)
        ViewHelpers.bindIconClick(sendIcon, ACListenerS153S0100000_26_I1(this, 149))
        val inputLayout = view.findViewById<RelativeLayout>(R.id.tni)
        setComponentClickStatusExperimental(inputLayout, feedback)
        ViewHelpers.bindLayoutClick(inputLayout, ACListenerS153S0100000_26_I1(this, 150))
        AssemSubscriptions.selectSubscribe(
            this, videoEventViewModelDelegate.value as AssemViewModel<*>, _0wzS.LL, null,
            AFwS241S0000000_26_I1.`get$arr$`(7), 6
        )
        AssemSubscriptions.selectSubscribe(
            this, videoViewModelDelegate.value as AssemViewModel<*>, _0xDv.LL, SubscriptionConfigs.standard(),
            AFwS241S0000000_26_I1.`get$arr$`(164), 4
        )
        AssemSubscriptions.selectSubscribe(
            this, videoViewModelDelegate.value as AssemViewModel<*>, _0tGM.LL, null,
            AFwS241S0000000_26_I1.`get$arr$`(165), 6
        )
        AssemSubscriptions.selectSubscribe(
            this, videoViewModelDelegate.value as AssemViewModel<*>, _0tGN.LL, SubscriptionConfigs.standard(),
            AFwS241S0000000_26_I1.`get$arr$`(166), 4
        )
    }

    override fun onPanelShow() {
        FeedEventBus.post(QuickDMPanelEvent(true, false, 4))
    }

    fun getFeedParam(): FeedParam? {
        if (lazyMode < 0) {
            return feedParamLazy!!.value
        }
        var param = feedParam
        if (param == null) {
            val pageParams: BaseFeedPageParams? = pageContext().feedPageParams
            param = pageParams?.param
            feedParam = param
        }
        return param
    }
}
