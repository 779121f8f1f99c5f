package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.CountDownListener
import app.ui.DispatcherProvider
import app.ui.EnterFromInfo
import app.ui.FeatureFlags52
import app.ui.FeatureFlags9
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.ImpressionTrackerHolder
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyRef
import app.ui.LazyValue
import app.ui.PageInfo2
import app.ui.Reflection
import app.ui.SafFragment
import app.ui.StickerContainer
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import app.ui.AwemeUtils
import app.ui.DetailEvent2
import app.ui.StoryEvent
import app.ui.StickerLogger
import app.ui.PagerListener
import app.ui.UserPagerListener
import app.ui.PagerAbilityListener
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerFactory2

import lambdas.BindRunnable
import lambdas.ViewCreatedRunnable

import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

class StoryStickerComponent : BaseCellContentComponent(), StoryStickerInteractAbility, CountDownListener {

    var attached: Boolean = false
    var stickerContainer: StickerContainer? = null
    // Negative values make the sticker helper come from a shared lazy instead of a per-component field
    val stickerHelperMode: Int = FeatureFlags52.value
    val videoViewModelLazy: LazyValue<VideoViewModel> = ViewModelLazyFactory.create(this, Reflection.getKotlinClass(VideoViewModel::class.java), ViewModelOwnerFactory2.INSTANCE)
    val fakePlayerLazy: LazyRef<FakePlayerAbility?> = LazyFactory3.create { AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), FakePlayerAbility::class.java, null) }
    val playerComponentLazy: LazyRef<IPlayerComponentAbility?> = LazyFactory3.create { AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), IPlayerComponentAbility::class.java, null) }
    val pagerListener: PagerListener = PagerListener(this)
    val abilityHostLazy: LazyRef<AbilityHost?> = LazyFactory3.create { AbilityLocator.getAbilityHost(this) }
    val displayGateLazy: LazyRef<StoryStickerDisplayGateAbility?> = LazyFactory3.create { AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), StoryStickerDisplayGateAbility::class.java, null) }
    var stickers: List<InteractStickerStruct>? = null
    val abilityListener: PagerAbilityListener = PagerAbilityListener()
    val userPagerListener: UserPagerListener = UserPagerListener()

    fun getMatchingCell(): PageInfo2? {
        val ability = AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), FeedCollectionViewPagerAbility::class.java, null) ?: return null
        val pageInfo = ability.getCurrentPageInfo() ?: return null
        val aweme = pageInfo.getCurrentAweme() ?: pageInfo.aweme ?: return null
        val aid = aweme.aid ?: return null
        return if (aid == (contentHolder?.item as VideoItemParams).aweme?.aid) pageInfo else null
    }

    fun requireStickerHelper(): StickerLogger {
        if (stickerHelperMode < 0) {
            return stickerLogLazy!!.value
        }
        return stickerHelper ?: StickerLogger().apply {
            stickerHelper = this
        }
    }

    override fun onClick(struct: InteractStickerStruct, point: PointF?): Boolean = false

    override fun dismissBubble() {
        val toolsBusinessService: IToolsBusinessService? = pluggableSpi(IToolsBusinessService::class.java)
        toolsBusinessService?.dismissStoryInnerSocialStickerBubble()
    }

    override fun onResume7() {
        ViewUtils.setVisibility(0, view)
        stickerContainer?.resume()
    }

    override fun onPause8() {
        ViewUtils.setVisibility(4, view)
        stickerContainer?.pause()
    }

    override fun onBind(o: Any?) {
        val params = o as VideoItemParams
        if (stickerContainer == null) {
            val builder = StringBuilderUtils.obtain().append("onBind, this = ").append(this).append(", aid = ")
            val aweme = params.aweme
            StringBuilderUtils.release(builder.append(aweme?.aid))
            HandlerHook.viewPost(view, BindRunnable(this, params, 56))
        }
    }

    fun buildLogParams(aweme: Aweme?): EnterFromInfo {
        val enterFromInfo = EnterFromInfo()
        enterFromInfo.authorId = aweme?.getAuthorUid() ?: ""
        enterFromInfo.logPb = ImpressionTrackerHolder.INSTANCE.getLogPb(aweme?.requestId)
        enterFromInfo.groupId = aweme?.aid
        val detailFeedSafService: IDetailFeedSafService? = pluggableSpi(IDetailFeedSafService::class.java)
        val dataRecorder2 = detailFeedSafService?.findDetailFragment(getHierarchyData().fragmentData?.fragment) as? SafFragment
        val enterFromBefore = if (dataRecorder2 != null)
            (dataRecorder2 as Fragment).arguments?.getString("add_yours_enter_from_before_detail_page")
        else getHierarchyData().fragmentData?.fragment?.activity?.intent?.let {
            try {
                it.getStringExtra("add_yours_enter_from_before_detail_page")
            } catch (e: Exception) {
                null
            }
        }
        enterFromInfo.enterFrom = enterFromBefore ?: getHierarchyData().pageParams?.eventType
        enterFromInfo.contentType = if (AwemeUtils.isStory(aweme)) "story" else "post"
        return enterFromInfo
    }

    override fun onBeforeDestroy() {
        detachPagerListeners()
        abilityHostLazy.value?.let { AbilityLocator.unregister(it, StoryStickerInteractAbility::class.java, null) }
        if (FeatureFlags9.isEnabled()) {
            stickerContainer?.destroy()
            stickerContainer = null
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        abilityHostLazy.value?.let { AbilityLocator.register(it, this, StoryStickerInteractAbility::class.java, null, null) }
    }

    override fun onViewCreated(view: View) {
        view as? FrameLayout ?: return
        SubscribeHelper.subscribe(this, videoViewModelLazy.value, DetailEvent2.INSTANCE, null, AwS591S0100000_26_I1(this, 73), 6)
        SubscribeHelper.subscribe(this, videoViewModelLazy.value, StoryEvent.INSTANCE, DispatcherProvider.provide(), AFwS241S0000000_26_I1.`get$arr$`(57), 4)
        HandlerHook.viewPost(this.view, ViewCreatedRunnable(this, 110))
    }

    override fun unBind() {
        detachPagerListeners()
        displayGateLazy.value?.reset()
        stickerContainer?.destroy()
        stickerContainer = null
    }

    fun attachPagerListeners() {
        if (attached) return
        val listener: IViewPagerAbility? = AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), FeedCollectionViewPagerAbility::class.java, null)
        val listener2: UserFeedViewPagerAbility? = FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityLocator.getAbility(FragmentUtils2.getAbilityHost(fragment, null), UserFeedViewPagerAbility::class.java, null)
        }
        if (listener == null) {
            listener2 ?: return
            listener2.addUserFeedPageListener(userPagerListener)
        } else {
            listener.addPageChangeListener(abilityListener)
            listener2?.addUserFeedPageListener(userPagerListener)
        }
        attached = true
    }

    fun detachPagerListeners() {
        if (!attached) return
        val listener: IViewPagerAbility? = AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), FeedCollectionViewPagerAbility::class.java, null)
        listener?.removePageChangeListener(abilityListener)
        FragmentUtils3.getFragment(this)?.let {
            AbilityLocator.getAbility(FragmentUtils2.getAbilityHost(it, null), UserFeedViewPagerAbility::class.java, null)
        }?.removeUserFeedPageListener(userPagerListener)
        attached = false
    }

    override fun onClick(struct: InteractStickerStruct): Boolean {
        when (struct.type) {
            8, 9 -> Unit
            19 -> {
                val ability = AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), FeedCollectionViewPagerAbility::class.java, null)
                ability?.getCurrentPageInfo()?.let { pageInfo ->
                    val fakePlayerAbility: FakePlayerAbility? = fakePlayerLazy.value
                    if (fakePlayerAbility != null && fakePlayerAbility.isFakePlayerShowing()) {
                        requireStickerHelper().handleFakePlayerClick(pageInfo, playerComponentLazy.value)
                    } else {
                        requireStickerHelper().handleClick(pageInfo, playerComponentLazy.value)
                    }
                }
            }
            else -> fakePlayerLazy.value?.hideFakePlayer()
        }
        return true
    }

    var stickerHelper: StickerLogger? = null

    val stickerLogLazy: LazyValue<StickerLogger>? = if (stickerHelperMode < 0) LazyFactory.create { StickerLogger() } else null
}
