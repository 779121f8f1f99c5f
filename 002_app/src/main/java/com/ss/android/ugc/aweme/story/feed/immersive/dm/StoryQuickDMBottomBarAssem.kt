package com.ss.android.ugc.aweme.story.feed.immersive.dm

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.story.ability.QuickDMEntranceAbility
import com.ss.android.ugc.aweme.story.ability.StoryGestureEducationAbility
import com.ss.android.ugc.aweme.story.ai.remix.consumption.IAiRemixBubbleProvider
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteConsumptionViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import common.AbilityLocator
import common.AbilityLocatorHelper
import common.AbilityScope
import app.ui.AccountService2
import app.ui.AdBinder
import app.ui.AssemButtonHelper
import common.AssemEventBinder
import app.ui.AssemVMFactory
import common.AssemVMLazy
import common.AssemVMProducer
import common.BackgroundBuilder
import common.CellParams
import common.ChatPrivacy
import app.ui.DarkModeChecker
import common.DisposableTask
import app.ui.DmBarStateHolder
import common.DmScene
import app.ui.DmSender
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EmojiContext
import app.ui.EmojiSpanFactory
import common.EmojiTextConfig
import common.EmojiTextParser
import app.ui.EntranceType2
import common.EventBus4
import app.ui.EventPayload2
import app.ui.ExperimentManager
import app.ui.FeedPanelEntranceAbility
import app.ui.FeedParam
import app.ui.FollowStatusHelper
import app.ui.ImSender
import app.ui.IoScheduler
import common.LazyFactory
import common.LocalScope
import common.NoteTextSelector
import common.PanelAction
import common.PanelEventHandler
import common.QuickDMTextWatcher
import app.ui.QuickDmClickType
import app.ui.QuickReplyAnalyticsHolder
import common.QuickReplyEnterMethod
import common.SchedulerProvider
import common.SharedScope
import common.SharerInfoVMCreator
import common.SlotContext
import common.SlotInitConfig
import app.ui.SourceType2
import common.StoryNoteVMCreator
import common.StringBuilderUtils
import app.ui.SubscribeHelper
import common.SyncLazyFactory
import common.ThrowableRecorder
import common.VideoActiveSelector
import common.VideoItemSelector
import common.VideoPageSelector
import common.VideoStatusSelector
import common.VideoViewModelKey
import app.ui.ViewModelLazyFactory
import common.ViewUtils
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS50S1000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R
import Y.ACListenerS153S0100000_26_I1
import Y.AObjectS91S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.AfS137S0200000_26_I1
import Y.AfS183S0100000_26_I1

class StoryQuickDMBottomBarAssem : BaseCellSlotComponent(), PanelEventHandler, QuickDMEntranceAbility {

    var cachedSlotContext: SlotContext? = null

    var cellParams: CellParams? = null

    var cachedFeedParam: FeedParam? = null

    var livePlayer: Aweme? = null

    var bindDisposable: DisposableTask? = null

    var isEntranceShown: Boolean = false

    var isBindingDone: Boolean = false

    var hintView: View? = null

    var hintContainer: RelativeLayout? = null

    var actionBarView: TuxTextView? = null

    var avatarLayout: LinearLayout? = null

    var canScroll: String? = null

    var bubbleController: DmBarStateHolder? = null

    // A negative mode resolves shared values through the lazy providers below instead of the cached fields.
    val featureFlag: Int = SlotInitConfig.mode

    var clickType: QuickDmClickType = QuickDmClickType.CLICK

    val currentTag = ViewModelLazyFactory.sharedViewModel(this, VideoViewModel::class, VideoViewModelKey.INSTANCE)

    val gestureEducationAbility = LazyFactory.create(AwS529S0100000_26_I1(this, 1024))

    val viewPager = LazyFactory.create(AwS529S0100000_26_I1(this, 1025))

    val sharerInfoVM: VideoExposeSharerInformationVM by ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.keyOf(this, VideoExposeSharerInformationVM::class),
        SharedScope.INSTANCE,
        DslBuilderHolder.DEFAULT,
        AObjectS91S0100000_26_I1(VideoExposeSharerInformationVM::class, 184),
        null,
        SharerInfoVMCreator.INSTANCE
    )

    val storyNoteConsumptionVM: StoryNoteConsumptionViewModel by ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.keyOf(this, StoryNoteConsumptionViewModel::class),
        LocalScope.INSTANCE,
        DslBuilderHolder.DEFAULT,
        AObjectS91S0100000_26_I1(StoryNoteConsumptionViewModel::class, 185),
        null,
        StoryNoteVMCreator.INSTANCE
    )

    val slotContextLazy = if (featureFlag < 0) SyncLazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(374)) else null

    val rotationAnimator = if (featureFlag < 0) SyncLazyFactory.create(AwS529S0100000_26_I1(this, 1023)) else null

    val feedParamLazy = if (featureFlag < 0) SyncLazyFactory.create(AwS529S0100000_26_I1(this, 1026)) else null

    companion object {
        // Runs the base layout setup for callers that cannot reach super directly.
        @JvmStatic
        fun callSuperInitLayout(assem: StoryQuickDMBottomBarAssem) {
            assem.superInitLayout()
        }

        @JvmStatic
        fun formatText(view: TuxTextView, s: String?): CharSequence? {
            var sequence: CharSequence? = s
            if (s != null && s.length != 0) {
                if (!EmojiTextConfig.isContextParseEnabled()) {
                    return EmojiTextParser.parse(s).text
                }
                sequence = EmojiTextParser.parseWithContext(view.context, s)
            }
            return sequence
        }
    }

    override fun getHierarchyData(): CellParams? {
        if (featureFlag < 0) {
            return rotationAnimator!!.value as CellParams?
        }
        var params: CellParams? = this.cellParams
        if (params == null) {
            params = (AssemVMLazy(checkSupervisorPrepared(), AssemVMProducer(this, AdBinder::class.java, null)).value as AdBinder).cellParams
            this.cellParams = params
        }
        return params
    }

    override fun onBeforeDestroy() {
        val scope = viewPager.value as AbilityScope?
        if (scope != null) {
            AbilityLocator.unregister(scope, QuickDMEntranceAbility::class.java, null)
        }
    }

    override fun initLayout() {
        AssemButtonHelper.runWithExperiment(this, "story_quick_dm_bottom_bar_dark_mode", true, AwS529S0100000_26_I1(this, 1027))
    }

    override fun resetBubble() {
        val holder = this.bubbleController
        if (holder != null) {
            holder.isActive = false
            holder.bubble.dismiss()
        }
    }

    override fun showQuickDMEntrance() {
        this.clickType = QuickDmClickType.SLIDE_UP
        contentView.performClick()
    }

    fun buildQuickDMParam(): QuickDMEventParam {
        val param = this.feedParam
        val enterFrom = if (param != null) FeedPanelEntranceAbility.getEnterFrom(param) else null
        val eventParam = this.feedParam
        val eventType = eventParam?.eventType
        val aid = (paramsHolder?.params as VideoItemParams).aweme.aid
        val authorUid = (paramsHolder?.params as VideoItemParams).aweme.authorUid
        val author = (paramsHolder?.params as VideoItemParams).aweme.author
        val followStatus = FollowStatusHelper.getFollowStatus(author).toString()
        val experiments = ExperimentManager.INSTANCE
        val service = experiments.getQuickDMService()
        val aweme = this.livePlayer
        val checker = experiments.getFragmentChecker()
        val params = getHierarchyData()
        val fragment: Fragment? = params?.fragmentHolder?.fragment
        val canSend = if (service.canSendMessage(aweme, checker.checkFragment(fragment), false, false)) "1" else "0"
        val pageChecker = experiments.getFragmentChecker()
        val holder = getHierarchyData()!!.fragmentHolder
        val pageMatched = pageChecker.checkFragment(holder?.fragment)
        return QuickDMEventParam(enterFrom, eventType, aid, authorUid, followStatus, null, canSend, null, false, pageMatched, null, false, 15200)
    }

    fun sendQuickDM(message: String, action: String) {
        ImSender.send(message, QuickDMEventParam.copyOf(buildQuickDMParam(), action, null, null, 16351))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fkr
    }

    fun updateHint() {
        val experiments = ExperimentManager.INSTANCE
        val service = experiments.getQuickDMService()
        val aweme = this.livePlayer
        val checker = experiments.getFragmentChecker()
        val holder = getHierarchyData()!!.fragmentHolder
        val canSend = service.canSendMessage(aweme, checker.checkFragment(holder?.fragment), false, false)
        val view = contentView.findViewById<TextView>(R.id.tm5)
        if (view != null) {
            view.text = null
            view.hint = DmSender.INSTANCE.getHint(view.context, canSend)
        }
    }

    override fun handleAction(action: PanelAction, text: String?) {
        this.clickType = QuickDmClickType.CLICK
        val view = this.actionBarView
        val sequence: CharSequence?
        if (view != null) {
            sequence = formatText(view, text)
            view.text = sequence
            EmojiSpanFactory.applySpans(view)
        } else {
            sequence = null
        }
        val viewModel = storyNoteConsumptionVM
        val noteText: String = sequence?.toString() ?: (text ?: "")
        viewModel.setState(AwS50S1000000_26_I1(noteText, 0))
        EventBus4.post(EventPayload2(false, true, 4))
    }

    fun bindSharerAvatars(position: Int, layout: LinearLayout) {
        val service = ExperimentManager.INSTANCE.getQuickDMService()
        val sharerUid = sharerInfoVM.getSharerUid()
        val sharerCount = sharerInfoVM.getSharerCount()
        val clickCallback = AwS529S0100000_26_I1(this, 1391)
        val eventParam = this.feedParam
        var centralizedAvatar: String? = null
        val eventType = eventParam?.eventType
        val enterParam = this.feedParam
        val enterFrom = if (enterParam != null) FeedPanelEntranceAbility.getEnterFrom(enterParam) else "feed"
        val holder = getHierarchyData()!!.fragmentHolder
        val fragmentHash: Int? = holder?.fragment?.hashCode()
        val extraParam = this.feedParam
        if (extraParam != null) {
            val extra = extraParam.extra
            if (extra != null) {
                centralizedAvatar = extra.get("is_centralized_avatar")
            }
        }
        val list = service.bindSharerAvatars(layout, position, sharerUid, sharerCount, clickCallback, eventType, enterFrom, fragmentHash, centralizedAvatar, AwS529S0100000_26_I1(this, 1392))
        val aweme = this.livePlayer
        if (aweme != null) {
            val aid = aweme.aid
            if (aid != null) {
                val displayParam = this.feedParam
                if (displayParam != null) {
                    val emojiDisplaySet = displayParam.emojiDisplaySet
                    if (emojiDisplaySet != null) {
                        emojiDisplaySet.put(aid, list)
                    }
                }
            }
        }
    }

    fun updateHintVisibility(s: String) {
        // Trims characters up to and including the space from both ends.
        var end: Int = s.length - 1
        var start: Int = 0
        var foundText: Int = 0
        while (true) {
            if (start <= end) {
                val isSpace: Int
                if (s[if (foundText == 0) start else end] <= ' ') {
                    isSpace = 1
                } else {
                    isSpace = 0
                }
                if (foundText == 0) {
                    if (isSpace == 0) {
                        foundText = 1
                    } else {
                        start += 1
                    }
                } else {
                    if (isSpace == 0) {
                        break
                    }
                    end -= 1
                }
            } else {
                break
            }
        }
        val trimmed = s.subSequence(start, end + 1).toString()
        if (trimmed.isEmpty()) {
            val view = this.hintView
            if (view != null) {
                ViewUtils.setVisibility(8, view)
            }
        } else {
            val view = this.hintView
            if (view != null) {
                ViewUtils.setVisibility(0, view)
            }
        }
        if (s.isEmpty()) {
            val layout = this.avatarLayout
            if (layout != null) {
                ViewUtils.setVisibilityIfChanged(0, layout)
            }
        } else {
            val layout = this.avatarLayout
            if (layout != null) {
                ViewUtils.setVisibilityIfChanged(8, layout)
            }
        }
    }

    fun reportEntranceExposure() {
        val aweme = this.livePlayer
        val user = aweme?.author
        val followStatus = FollowStatusHelper.getFollowStatus(user)
        if (followStatus == 1 || followStatus == 2) {
            val lastAid = this.canScroll
            if (lastAid != (paramsHolder?.params as VideoItemParams).aweme.aid) {
                this.canScroll = (paramsHolder?.params as VideoItemParams).aweme.aid
                val analytics = QuickReplyAnalyticsHolder.getAnalytics()
                if (analytics != null) {
                    val eventParam = this.feedParam
                    val eventType = eventParam?.eventType
                    val enterMethod = QuickReplyEnterMethod.fromEventType(eventType)
                    val entrance = EntranceType2.FIXED_ENTRANCE
                    val trigger = EmojiContext.AUTO
                    val aid = (paramsHolder?.params as VideoItemParams).aweme.aid
                    analytics.reportEntranceShow(enterMethod, entrance, trigger, aid ?: "", SourceType2.STORY, ChatPrivacy.PRIVATE, "", AccountService2.getCurrentUserId())
                }
            }
        }
    }

    override fun isEntranceVisible(): Boolean {
        return isAttached && contentView.visibility == 0
    }

    override fun onBind(o: Any?) {
        val params = o as VideoItemParams
        this.livePlayer = params.aweme
        this.clickType = QuickDmClickType.CLICK
        val disposable = this.bindDisposable
        disposable?.dispose()
        this.bindDisposable = null
        this.isBindingDone = false
        val sender = DmSender.INSTANCE
        val aweme = params.aweme
        val holder = getHierarchyData()!!.fragmentHolder
        val fragment: Fragment? = holder?.fragment
        this.bindDisposable = sender.observeDmState(aweme, DmScene.DETAIL, fragment).observeOn(SchedulerProvider.mainThread()).subscribeOn(IoScheduler.io())
            .subscribe(AfS137S0200000_26_I1(params, this, 18), AfS183S0100000_26_I1(this, 43)) as DisposableTask
        val builder = StringBuilderUtils.obtain().append("aweme: ")
        val boundAweme = (paramsHolder?.params as VideoItemParams).aweme
        val celebrationType: Int? = boundAweme?.celebrationMetaData?.celebrationType
        val logBuilder = builder.append(celebrationType).append(" onBind: ")
        StringBuilderUtils.release(logBuilder.append(livePlayer?.celebrationMetaData?.celebrationType))
        val stateHolder = this.bubbleController
        if (stateHolder != null) {
            val currentAweme = params.aweme
            val mEventType = params.mEventType
            stateHolder.aweme = currentAweme
            stateHolder.eventType = mEventType
            stateHolder.bubble.setShown(false)
            stateHolder.bubble.onBind(currentAweme, mEventType)
        }
        val layout = this.avatarLayout
        if (layout != null) {
            bindSharerAvatars(-1, layout)
        }
        updateHint()
    }

    override fun onDestroyView() {
        val holder = this.bubbleController
        if (holder != null) {
            holder.isActive = false
            holder.bubble.dismiss()
            val registry = holder.pagerListener
            val ability = registry.viewPagerAbility
            if (ability != null) {
                ability.removePageListener(registry.pageListener)
            }
            val userFeedAbility = registry.userFeedViewPagerAbility
            if (userFeedAbility != null) {
                userFeedAbility.removePageListener(registry.userFeedPageListener)
            }
            registry.viewPagerAbility = null
            registry.userFeedViewPagerAbility = null
        }
        this.bubbleController = null
    }

    override fun onParentSet() {
        super.onParentSet()
        val scope = viewPager.value as AbilityScope?
        if (scope != null) {
            AbilityLocator.register(scope, this, QuickDMEntranceAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (view is ViewGroup) {
            this.avatarLayout = view.findViewById<LinearLayout>(R.id.hda)
            this.hintContainer = view.findViewById<RelativeLayout>(R.id.tm4)
            if (view is FrameLayout) {
                val pageParams = getHierarchyData()!!.pageParams
                val navArgModel = pageParams?.param?.navArgModel
                if (navArgModel?.hideStoryAiRemixEntry != true) {
                    val provider = pluggableSpi(IAiRemixBubbleProvider::class.java) as IAiRemixBubbleProvider?
                    val bubble = provider?.createBubble(view, hintContainer, AbilityLocatorHelper.scopeOf(this), AwS560S0100000_26_I1(this, 286))
                    this.bubbleController = if (bubble != null) {
                        DmBarStateHolder(bubble, AwS529S0100000_26_I1(this, 1028), AwS529S0100000_26_I1(this, 1029), AwS591S0100000_26_I1(this, 80))
                    } else {
                        null
                    }
                }
            }
            val container = this.hintContainer
            if (container != null) {
                val bg = BackgroundBuilder()
                bg.solidColorAttr = R.attr.a01
                bg.cornerRadius = DpConverter.dp2px(24)
                bg.borderColorAttr = R.attr.a01
                container.background = bg.build(view.context)
            }
            val inputView = view.findViewById<TuxTextView>(R.id.tm5)
            this.actionBarView = inputView
            if (inputView != null) {
                inputView.setHintTextColor(DarkModeChecker.getColor(R.attr.eu, view.context))
            }
            val tuxTextView = this.actionBarView
            if (tuxTextView != null) {
                val sender = DmSender.INSTANCE
                val context = tuxTextView.context
                val experiments = ExperimentManager.INSTANCE
                val service = experiments.getQuickDMService()
                val aweme = this.livePlayer
                val checker = experiments.getFragmentChecker()
                val params = getHierarchyData()
                var fragment: Fragment? = null
                if (params != null) {
                    val holder = params.fragmentHolder
                    if (holder != null) {
                        fragment = holder.fragment
                    }
                }
                tuxTextView.hint = sender.getHint(context, service.canSendMessage(aweme, checker.checkFragment(fragment), false, false))
                tuxTextView.addTextChangedListener(QuickDMTextWatcher(this))
            }
            val contentView = this.contentView
            ViewUtils.bindClickListener(ACListenerS153S0100000_26_I1(this, 101), contentView)
            val sendButton = ExperimentManager.INSTANCE.getQuickDMService().findSendButton(this.contentView)
            this.hintView = sendButton
            if (sendButton != null) {
                ViewUtils.bindClickListener(ACListenerS153S0100000_26_I1(this, 102), sendButton)
            }
        }
        SubscribeHelper.selectSubscribe(this, currentTag.value as AssemViewModel<*>, VideoItemSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(75), 6)
        SubscribeHelper.selectSubscribe(this, currentTag.value as AssemViewModel<*>, VideoActiveSelector.INSTANCE, AssemEventBinder.unique(), AFwS241S0000000_26_I1.`get$arr$`(71), 4)
        SubscribeHelper.selectSubscribe(this, currentTag.value as AssemViewModel<*>, VideoPageSelector.INSTANCE, AssemEventBinder.unique(), AFwS241S0000000_26_I1.`get$arr$`(72), 4)
        SubscribeHelper.selectSubscribe(this, currentTag.value as AssemViewModel<*>, VideoStatusSelector.INSTANCE, AssemEventBinder.unique(), AFwS241S0000000_26_I1.`get$arr$`(73), 4)
        HandlerHook.viewPost(this.contentView, ARunnableS122S0100000_26_I1(this, 114))
        SubscribeHelper.selectSubscribe(this, storyNoteConsumptionVM, NoteTextSelector.INSTANCE, AssemEventBinder.unique(), AFwS241S0000000_26_I1.`get$arr$`(74), 4)
    }

    override fun onKeyboardEntered() {
        EventBus4.post(EventPayload2(true, true, ThrowableRecorder("enter_dm_keyboard")))
        val ability = gestureEducationAbility.value as StoryGestureEducationAbility?
        if (ability != null) {
            ability.setEducationEnabled(false)
        }
    }

    val feedParam: FeedParam?
        get() {
            if (featureFlag < 0) {
                return feedParamLazy!!.value as FeedParam?
            }
            var param: FeedParam? = cachedFeedParam
            if (param == null) {
                val pageParams = getHierarchyData()!!.pageParams
                param = if (pageParams != null) pageParams.param else null
                cachedFeedParam = param
            }
            return param
        }

    private fun superInitLayout() {
        super.initLayout()
    }
}
