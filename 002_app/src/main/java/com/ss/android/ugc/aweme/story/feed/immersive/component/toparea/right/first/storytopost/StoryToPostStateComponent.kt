package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.storytopost

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import X._02qW
import app.AbilityHost
import app.AbilityLocator
import app.AbilityOwnerResolver
import app.AnimationHelper
import app.ActionType
import app.ActionPayload
import app.AppServices
import app.AssemCallbackImpl
import app.AssemContextProvider
import app.AssemEventBinder
import app.AssemViewModelFactory
import app.ComponentInitializer
import app.ConsumeBinding
import app.ConstraintLayoutParams
import app.ContactSelectionCallback
import app.DeleteParams
import app.FeatureFlags9
import app.FeedEvent
import app.FragmentFinder
import app.LazyFactory
import app.LazyValue
import app.ui.LoadingView8
import app.PlaybackEvents
import app.PlaybackMode
import app.ui.SafFragment
import app.StoryEvents
import app.ViewModelDelegate
import app.ViewUtils
import app.ChatContentType
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryToPostShareVM
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

class StoryToPostStateComponent : BaseCellContentComponent<ChatContentType>(), StoryToPostStateAbility {

    var cachedParentCell: AbilityHost? = null
    var readyFlag = false
    var pendingFinish = false
    var layoutAdded = false

    val sourceMode = FeatureFlags9.value

    val viewModelDelegate: ViewModelDelegate<StoryToPostShareVM>

    init {
        this.viewModelDelegate = ViewModelDelegate(
            _02qW.LIZ(StoryToPostShareVM::class.java),
            null,
            AssemCallbackImpl(),
            AssemViewModelFactory.create(this),
            AssemContextProvider.provide(this),
            AFwS196S0000000_26_I1.`get$arr$`(324),
            AwS529S0100000_26_I1(this, 1018),
            ConsumeBinding(this, true, true),
            ContactSelectionCallback(this)
        )
    }

    val parentCellLazy: LazyValue<AbilityHost>?

    init {
        // A negative mode resolves the parent cell through a lazy delegate instead of the cache.
        this.parentCellLazy = if (sourceMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1017)) else null
    }

    val feedPagerLazy = ComponentInitializer.create(AwS529S0100000_26_I1(this, 1020))

    val userPagerLazy = ComponentInitializer.create(AwS529S0100000_26_I1(this, 1019))

    override fun onParentRemoved() {
        val parentCell = findParentCell() ?: return
        AbilityLocator.removeAbility(parentCell, StoryToPostStateAbility::class.java, null)
    }

    override fun isReady(): Boolean {
        return readyFlag
    }

    override fun onBind(data: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        val parentCell = findParentCell() ?: return
        AbilityLocator.registerAbility(parentCell, this, StoryToPostStateAbility::class.java, null, null)
    }

    override fun onViewCreated(view: View) {
        if (!layoutAdded && view is ViewGroup) {
            layoutAdded = true
            val constraintLayout = ConstraintLayout(getContainerView().getContext())
            ViewUtils.setLayoutParams(constraintLayout, ViewGroup.LayoutParams(-1, -1))
            constraintLayout.setBackground(getContainerView().getContext().getDrawable(android.R.color.transparent))
            constraintLayout.setClickable(true)
            constraintLayout.setFocusable(true)
            val loadingView = LoadingView8(getContainerView().getContext(), null, 6)
            loadingView.setMessage(view.getContext().getString(2131851021))
            val layoutParams = ConstraintLayoutParams(-2, -2)
            layoutParams.bottomToBottom = 0
            layoutParams.endToEnd = 0
            layoutParams.startToStart = 0
            layoutParams.topToTop = 0
            ViewUtils.setConstraintParams(loadingView, layoutParams)
            constraintLayout.addView(loadingView)
            view.addView(constraintLayout)
        }
        AnimationHelper.attach(view)
        AssemEventBinder.subscribe(this, viewModelDelegate.value, StoryEvents.event, null, AwS591S0100000_26_I1(view, 78), 6)
        AssemEventBinder.subscribe(this, viewModelDelegate.value, PlaybackEvents.event, null, AFwS241S0000000_26_I1.`get$arr$`(70), 6)
    }

    override fun handlePendingFinish() {
        if (pendingFinish) {
            updateFeedPlayback(true)
            val cellHolder = getHierarchyData().cellHolder
            val dispatcher = cellHolder?.let { it.eventChannel }
            if (dispatcher != null) {
                val item = (itemHolder?.params as VideoItemParams).aweme
                dispatcher.post(FeedEvent(60, ActionPayload(ActionType.DELETE_ITEM, DeleteParams(item, -1))))
            }
            val baseFeedPageParams = (itemHolder?.params as VideoItemParams).baseFeedPageParams
            if (baseFeedPageParams?.param?.from == "STORY_ENTRANCE_ARCHIVE") {
                val safService = pluggableSpi(IDetailFeedSafService::class.java)
                var fragment: Fragment? = null
                if (safService != null) {
                    fragment = getHierarchyData().getFragmentScope()?.fragment
                    fragment = safService.getSafFragment(fragment)
                }
                if (fragment is SafFragment) {
                    fragment.finish()
                } else {
                    FragmentFinder.findActivity(this)?.finish()
                }
            }
        }
        pendingFinish = false
    }

    fun updateFeedPlayback(boolean: Boolean) {
        if (!boolean) {
            val collectionPager = feedPagerLazy.value as FeedCollectionViewPagerAbility?
            collectionPager?.setPlayMode(PlaybackMode.LOOP_CURRENT_VIDEO)
            (userPagerLazy.value as UserFeedViewPagerAbility?)?.getPager()?.setScrollEnabled(false)
            AppServices.instance.setInteractionBlocked(AbilityLocator.hostOf(this), true)
            return
        }

        val eventType = getHierarchyData().feedPageParams?.param?.eventType ?: ""
        val fromType = getHierarchyData().feedPageParams?.param?.from ?: ""

        (feedPagerLazy.value as FeedCollectionViewPagerAbility?)
            ?.setPlayMode(AppServices.instance.getPlayModeProvider().resolvePlayMode(eventType, fromType))
        (userPagerLazy.value as UserFeedViewPagerAbility?)?.getPager()?.setScrollEnabled(true)
        AppServices.instance.setInteractionBlocked(AbilityLocator.hostOf(this), false)
    }

    fun findParentCell(): AbilityHost? {
        if (sourceMode < 0) {
            return parentCellLazy?.value
        }
        return cachedParentCell ?: run {
            val cellAbility = AbilityLocator.findAbility(
                AbilityLocator.hostOf(this),
                CommonCellAbility::class.java,
                null
            )
            val owner = cellAbility?.getCellOwner()
            (AbilityOwnerResolver.resolveHost(owner ?: return null)).also { cachedParentCell = it }
        }
    }
}
