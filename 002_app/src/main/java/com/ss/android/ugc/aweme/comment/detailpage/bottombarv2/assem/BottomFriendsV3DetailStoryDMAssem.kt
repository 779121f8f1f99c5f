package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import app.ui.AbilityLocator
import app.ui.AccountService
import app.ui.ActionType
import app.ui.ActivityRelationHost
import app.ui.AutoScrollBinder
import app.ui.ClickEvent
import app.ui.DetailPageContext
import app.ui.DeviceFeatureFlags
import app.ui.DimenUtils
import app.ui.Disposable
import app.ui.DmEventSender
import app.ui.DmSender
import app.ui.DmSourceType
import app.ui.DpConverter
import app.ui.EmojiContext
import app.ui.EmojiText
import app.ui.EnterPositionHelper
import app.ui.EntranceType
import app.ui.EventBus
import app.ui.EventPayload
import app.ui.EventType
import app.ui.ExperimentFlags
import app.ui.ExperimentManager
import app.ui.FeatureFlags
import app.ui.FeedParam
import app.ui.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.ImSender
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.PanelEventHandler
import app.ui.QuickReplyAnalyticsHolder
import app.ui.SchedulerProvider
import app.ui.SourceType
import app.ui.StoryDMPageChangeListener
import app.ui.StoryDMUtil
import app.ui.StoryDmChecker
import app.ui.ViewUtils

import Y.ACListenerS153S0100000_26_I1
import Y.ACListenerS71S1100000_26_I1
import Y.AObserverS214S0100000_26_I1
import Y.AfS137S0200000_26_I1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.story.api.IStoryCurrentSubAwemeAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import kotlin.jvm.internal.AFwS149S0000000_26_I1

import online.lihon.tiktok.R

/**
 * Detail-page bottom DM box for Friends V3 stories.
 */
class BottomFriendsV3DetailStoryDMAssem : AbstractBottomPriorityComponent(), PanelEventHandler {

    @JvmField
    var detailAbility: DetailPageContext? = null
    @JvmField
    var imService: IIMService? = null
    @JvmField
    var inputBoxView: LinearLayout? = null
    @JvmField
    var hintView: TuxTextView? = null
    @JvmField
    var emojiTagContainer: LinearLayout? = null
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var contentBound = false
    @JvmField
    var inputBoxShown = false
    @JvmField
    var loadDisposable: Disposable? = null
    @JvmField
    var shouldShowInputBox = false
    @JvmField
    var pageFrom: String? = null
    @JvmField
    var viewPagerAbility: IViewPagerComponentAbility? = null
    @JvmField
    var viewPagerListener: StoryDMPageChangeListener? = null

    @JvmField
    val featureMode: Int = FeatureFlags.mode
    @JvmField
    val emojiCache = if (featureMode >= 0) null else LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(50))
    @JvmField
    val alternateCache = if (featureMode >= 0) null else LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(51))

    override fun getComponentKey(): String = "friends_v3_detail_story_dm"

    override fun canShowComponent(): Boolean {
        val currentAweme = getCommentAweme() ?: aweme ?: return false
        return StoryDmChecker.canHandleEvent(getCommentParams()) &&
            DmSender.INSTANCE.shouldShowEntrance(currentAweme, DmSourceType.FEED, null)
    }

    override fun onCreate() {
        super.onCreate()
        FragmentUtils.findFragment(this)?.parentFragment?.let { parent ->
            AutoScrollBinder.getAbilityHost(parent)
                ?.let {
                    AbilityLocator.find(it, IStoryCurrentSubAwemeAbility::class.java, null)
                }
                ?.getSubAwemeData()
                ?.observe(parent, AObserverS214S0100000_26_I1(this, 13))
            ActivityRelationHost.INSTANCE.getService().relationObservable
                .observe(parent, AObserverS214S0100000_26_I1(this, 14))
            AutoScrollBinder.getAbilityHost(parent)?.let {
                AbilityLocator.find(it, IViewPagerComponentAbility::class.java, null)
            }?.let { ability ->
                StoryDMPageChangeListener(this).also {
                    ability.addPageChangeListener(it)
                    viewPagerAbility = ability
                    viewPagerListener = it
                }
            }
        }
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        loadDisposable = null
        viewPagerListener?.let { listener ->
            viewPagerAbility?.removePageChangeListener(listener)
        }
        viewPagerListener = null
        viewPagerAbility = null
        super.onDestroy()
    }

    override fun bindContent(group: ViewGroup) {
        val content = getContentView()
        if (!contentBound && content is ViewGroup) {
            ViewUtils.inflate(ViewUtils.getInflater(content.context), R.layout.a2b, content, true)
            inputBoxView = content.findViewById(R.id.tni)
            hintView = content.findViewById(R.id.tnm)
            emojiTagContainer = content.findViewById(R.id.hda)
            inputBoxView?.let { box ->
                val shape = GradientDrawableBuilder().apply {
                    cornerRadius = DpConverter.toPx(36)
                    colorAttr = R.attr.a0p
                }
                box.background = shape.build(box.context)
                ViewUtils.setClickListener(box, ACListenerS153S0100000_26_I1(this, 161))
            }
            contentBound = true
            if (aweme != null) {
                updateEmojiTags()
                trackInputBoxShow()
            }
        }
    }

    override fun onPanelShow(fromType: ActionType, ciType: String?) {
        EventBus.post(EventPayload(false, false, 4))
    }

    override fun onPanelHide() {
        EventBus.post(EventPayload(true, false, 4))
    }

    override fun canHandleEvent(feedParam: FeedParam?) = StoryDmChecker.canHandleEvent(feedParam)

    fun reloadAwemeData() {
        loadDisposable?.dispose()
        loadDisposable = null
        if (!canShowComponent()) {
            if (contentBound) ViewUtils.setVisibility(View.GONE, contentView)
            return
        }
        val currentAweme = aweme ?: return
        loadDisposable = DmSender.INSTANCE.getQuickDMFu(currentAweme, DmSourceType.FEED, null)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(IoScheduler.scheduler())
            .subscribe(
                AfS137S0200000_26_I1(this, currentAweme, 0),
                AfS137S0200000_26_I1(this, currentAweme, 1)
            )
    }

    fun updateEmojiTags() {
        val currentAweme = aweme ?: return
        val experiment = ExperimentManager.INSTANCE
        val hasEmoji = experiment.getEmojiExperiment().isEmojiEnabled(currentAweme, false, false, true)
        hintView?.hint = getHostContext()?.let { ctx ->
            when {
                !hasEmoji -> ctx.getString(2131831228)
                currentAweme.author?.nickname.isNullOrEmpty() -> ctx.getString(2131831229)
                else -> ctx.getString(2131831230, currentAweme.author?.nickname.orEmpty())
            }
        } ?: ""
        val container = emojiTagContainer ?: return
        ViewUtils.removeChildViews(container)
        if (!hasEmoji) return
        val emojis = experiment.getEmojiExperiment().getEmojis(currentAweme).orEmpty()
        emojis.forEachIndexed { index, emoji ->
            val emojiListener = ACListenerS71S1100000_26_I1(this, emoji, index, 0)
            val emojiView = TuxTextView(container.context, null, 6, 0).apply {
                text = EmojiText.resolveEmojiText(context, emoji, isEmojiEnabled())
                setFontSize(22f)
                gravity = Gravity.CENTER
            }
            container.addView(
                emojiView,
                LinearLayout.LayoutParams(
                    DimenUtils.round(DpConverter.toPx(32)),
                    DimenUtils.round(DpConverter.toPx(32))
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    val margin = DimenUtils.round(DpConverter.toPx(6))
                    setMargins(margin, margin, margin, margin)
                }
            )
            ViewUtils.setTouchListener(emojiView, emojiListener)
        }
        aweme?.aid?.let { aid ->
            getCommentParams()?.emojiDisplaySet?.put(aid, emojis)
        }
    }

    fun isEmojiEnabled(): Boolean {
        val currentAweme = aweme
        val isStory = currentAweme != null && StoryDMUtil.isStoryDMBox(currentAweme)
        return DeviceFeatureFlags.isEnabled() && (!isStory || ExperimentFlags.isEnabled())
    }

    fun buildEventParam(): QuickDMEventParam {
        val currentAweme = aweme
        val currentParams = getCommentParams()
        return QuickDMEventParam(
            enterPosition = currentParams?.extra?.get("enter_position") ?: "feed",
            eventType = getEventType(),
            aid = currentAweme?.aid,
            authorUid = currentAweme?.authorUid,
            enterMethod = EnterPositionHelper.getAuthorType(currentAweme?.author).toString(),
            emojiAbGroup = if (ExperimentManager.INSTANCE.getEmojiExperiment().isEmojiEnabled(currentAweme, false, false, true)) "1" else "0",
            enterFrom = getCommentParams()?.from,
            isGuide = true
        )
    }

    fun sendInputBoxEvent(eventName: String, enterMethod: String?) {
        val currentAweme = aweme ?: return
        if (!StoryDMUtil.isStoryDMBox(currentAweme)) return
        DmEventSender.send(eventName, QuickDMEventParam.copyOf(buildEventParam(), enterMethod, null, null, 16351))
    }

    fun reportAnalytics(clickEvent: ClickEvent) {
        QuickReplyAnalyticsHolder.getAnalytics()?.logClick(
            EventType.fromName(getEventType()),
            EntranceType.FIXED_ENTRANCE,
            EmojiContext.AUTO,
            aweme?.aid.orEmpty(),
            if (StoryDMUtil.isStoryDMBox(aweme)) SourceType.STORY else SourceType.POST,
            ImSender.PRIVATE,
            clickEvent,
            AccountService.getCurrentUid()
        )
    }

    fun trackInputBoxShow() {
        if (!shouldShowInputBox || contentView.visibility != View.VISIBLE || inputBoxShown || !contentBound) return
        val currentAweme = aweme ?: return
        if (contentView.visibility != View.VISIBLE || !StoryDMUtil.isStoryDMBox(currentAweme)) return
        inputBoxShown = true
        sendInputBoxEvent("story_dm_input_box_show", null)
        QuickReplyAnalyticsHolder.getAnalytics()?.logShow(
            EventType.fromName(getCommentParams()?.eventType),
            EntranceType.FIXED_ENTRANCE,
            EmojiContext.AUTO,
            aweme?.aid.orEmpty(),
            if (StoryDMUtil.isStoryDMBox(aweme)) SourceType.STORY else SourceType.POST,
            ImSender.PRIVATE,
            "",
            AccountService.getCurrentUid()
        )
    }
}
