package com.ss.android.ugc.aweme.relation.feed.v4

import app.ui.ActionButton2
import app.ui.ActivityContextProvider
import app.ui.ActivityTracker3
import app.ui.AnimationPlayerView
import app.ui.AssemLazyConfig
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.BigCardUIFixSettings
import app.ui.BottomMarginConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureConfig
import app.ui.LogConfig
import app.ui.LongPressView
import app.ui.RecSwipeActivityHookListener
import app.ui.RecSwipeEventTypeDelegate
import app.ui.RecSwipeStateSelector
import app.ui.RecSwipeUserCardTouchListener
import app.ui.RecSwipeVmStateProvider
import app.ui.RelationKevaStore
import app.ui.ServiceHub
import app.ui.ShaderType
import app.ui.StateSubscriber
import app.ui.SubscribeHelper
import app.ui.SwipeCardContentLayout
import app.ui.SwipeUpHelper
import app.ui.SwipeUserCardAbility
import app.ui.ViewMarginUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2

import Y.AObjectS91S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1

import online.lihon.tiktok.R

class RecSwipeUserCardRootAssem : ReusedUIContentAssem<RecSwipeUserCardRootAssem>(), SwipeUserCardAbility {

    override val vm: RecSwipeViewModel by run {
        val viewModelClass = RecSwipeViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.keyProducer(this, viewModelClass),
            AssemLazyConfig,
            DslBuilderHolder.DEFAULT,
            AObjectS91S0100000_26_I1(viewModelClass, 158),
            RecSwipeVmStateProvider.INSTANCE,
            null,
            true
        )
    }

    val isPad by lazy {
        (ServiceHub.instance.services().appConfig().isPad()) == 1;
    }

    val swipeUpHelper by lazy {
        SwipeUpHelper()
    }

    @JvmField
    var userCardView: LongPressView? = null
    val userCardViewView: LongPressView?
        get() {
            if (userCardView == null) {
                userCardView = LJJIZ()?.findViewById(R.id.c5t)
            }
            return userCardView
        }

    @JvmField
    var cardContainer: ActionButton2? = null
    val cardContainerView: ActionButton2?
        get() {
            if (cardContainer == null) {
                cardContainer = LJJIZ()?.findViewById(R.id.c5f)
            }
            return cardContainer
        }

    @JvmField
    var followButton: RelationButton? = null
    val followButtonView: RelationButton?
        get() {
            if (followButton == null) {
                followButton = LJJIZ()?.findViewById(R.id.c5e)
            }
            return followButton
        }

    @JvmField
    var secondaryButton: RelationButton? = null
    val secondaryButtonView: RelationButton?
        get() {
            if (secondaryButton == null) {
                secondaryButton = LJJIZ()?.findViewById(R.id.c5i)
            }
            return secondaryButton
        }

    @JvmField
    var contentView: SwipeCardContentLayout? = null
    val contentViewView: SwipeCardContentLayout?
        get() {
            if (contentView == null) {
                contentView = LJJIZ()?.findViewById(R.id.uub)
            }
            return contentView
        }

    @JvmField
    var headerView: View? = null
    val headerViewView: View?
        get() {
            if (headerView == null) {
                headerView = LJJIZ()?.findViewById(R.id.xxy)
            }
            return headerView
        }

    @JvmField
    var swipeUpText: ActivityContextProvider? = null
    val swipeUpTextView: ActivityContextProvider?
        get() {
            if (swipeUpText == null) {
                swipeUpText = LJJIZ()?.findViewById(R.id.tv_swipe_up)
            }
            return swipeUpText
        }

    @JvmField
    var spinDiffuseView: AnimationPlayerView? = null
    val spinDiffuseViewView: AnimationPlayerView?
        get() {
            if (spinDiffuseView == null) {
                spinDiffuseView = LJJIZ()?.findViewById(R.id.btr)
            }
            return spinDiffuseView
        }

    @JvmField
    var bottomView: View? = null
    val bottomViewView: View?
        get() {
            if (bottomView == null) {
                bottomView = LJJIZ()?.findViewById(R.id.bto)
            }
            return bottomView
        }

    override fun setAweme(aweme: Aweme?) {
        vm.currentAweme = aweme
    }

    override fun getCardWidth() = vm.scrollIndex

    override fun getCardHeight() = vm.retryCount

    override fun getMaxCount() = vm.lastPosition

    override fun getCardStyle() = vm.cursorPos

    override fun setSourceTag(tag: String) {
        vm.refreshIfLoading(tag)
    }

    override fun updateSwipeUpHint() {
        if (BigCardUIFixSettings.isEnabled()) {
            when (BigCardUIFixSettings.config.value.showSwipeUpText) {
                1 -> {
                    swipeUpTextView?.let {
                        it.setTextColorRes(R.attr.a00)
                        it.text = null
                        ViewUtils2.applyStyle(it)
                        it.alpha = 0.6f
                        ViewUtils.setVisibility(it, 0)
                        ViewMarginUtils.updateMargins(
                            it,
                            0,
                            0,
                            0,
                            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                            false,
                            16
                        )
                    }
                }
                else -> {
                    swipeUpTextView?.let {
                        ViewUtils.setVisibility(it, 8)
                    }
                }
            }
        } else if (RelationKevaStore.keva().getInt(KEY_SWIPE_UP_SHOW_TIMES, 0) < 3) {
            // The hint is shown at most three times
            RelationKevaStore.keva().storeInt(KEY_SWIPE_UP_SHOW_TIMES, RelationKevaStore.keva().getInt(KEY_SWIPE_UP_SHOW_TIMES, 0) + 1)
            ViewUtils.setVisibility(swipeUpTextView, 0)
        } else {
            ViewUtils.setVisibility(swipeUpTextView, 8)
        }
    }

    override fun setEventType(eventType: String) {
        RecSwipeEventTypeDelegate.setEventType(this, eventType)
    }

    override fun setSwipeEnabled(isEnabled: Boolean) {
        vm.hasMore = isEnabled
    }

    override fun isSwipeEnabled() = vm.hasCloseClick()

    override fun isSwipeUpAllowed() = vm.hasOtherClicks()

    override fun isDataEmpty() = vm.isClickStateEmpty()

    override fun isLoadingMore() = vm.hasDislikeClick()

    override fun onViewCreated(v: View) {
        val needContinue =
            BigCardUIFixSettings.isEnabled() || lifecycle.currentState != Lifecycle.State.DESTROYED;
        if (!needContinue) return;
        AssemUtils.findActivity(this)?.let { ActivityTracker3.register(it.hashCode(), hookListener) }

        SubscribeHelper.launch(this, null, AwS391S0200000_26_I1(this, v, 60))
        val logLevel = LogConfig.level

        updatePadding()
        if (BigCardUIFixSettings.isEnabled()) {
            val headerHeight = BigCardUIFixSettings.coverHeight(getContext_2())
            headerViewView?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = headerHeight
                ViewUtils.applyLayoutParams(it, layoutParams)
            }
            when (BigCardUIFixSettings.config.value.newBackground) {
                1 -> {
                    spinDiffuseViewView?.let {
                        it.setShader(ShaderType.SpinDiffuse, null)
                        it.startRender()
                        it.setRenderMode(0)
                        ViewUtils.setVisibilityCompat(it, 0)
                    }
                    contentViewView?.background = null
                    bottomViewView?.let {
                        ViewUtils.updateVisibility(0, it)
                    }
                }
                else -> {
                    spinDiffuseViewView?.let {
                        ViewUtils.setVisibilityCompat(it, 8)
                    }
                    bottomViewView?.let {
                        ViewUtils.updateVisibility(8, it)
                    }
                }
            }
        } else {
            spinDiffuseViewView?.let {
                ViewUtils.setVisibilityCompat(it, 8)
            }
            bottomViewView?.let {
                ViewUtils.updateVisibility(8, it)
            }
        }

        StateSubscriber.selectSubscribe(
            this,
            vm,
            RecSwipeStateSelector.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(47),
            6
        )
        userCardViewView!!.setListener(RecSwipeUserCardTouchListener(this, v))
    }

    fun updatePadding() {
        val initialized = BottomMarginConfig.initialized
        val paddingBottom = if (FeatureConfig.useFixedBottomPadding) {
            DimenUtils.roundToPx(DpConverter.dpToPx(12))
        } else {
            val cachedInset = BottomMarginConfig.cachedBottomInset
            val bottomInset = BottomMarginConfig.bottomInset()
            (if (cachedInset == 0) bottomInset else cachedInset) + DimenUtils.roundToPx(
                DpConverter.dpToPx(
                    2
                )
            )
        }
        contentViewView!!.setPadding(
            0, 0, 0, paddingBottom
        )
        HandlerHook.viewPost(LJJIZ(), ARunnableS122S0100000_26_I1(this, 101))
    }

    override fun LJJI() {
        ActivityTracker3.unregister(hookListener)
    }

    @JvmField
    val hookListener = RecSwipeActivityHookListener(this)

    companion object {
        private const val KEY_SWIPE_UP_SHOW_TIMES = "key_swipe_up_show_times"

        @JvmStatic
        fun applyCardLayout(topMargin: Int, h: Int, view: ActionButton2) {
            ViewMarginUtils.updateMargins(
                view,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                topMargin,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                false,
                16
            )
            val layoutParams = view.layoutParams
            layoutParams.height = h
            ViewUtils.applyLayoutParams(view, layoutParams)
        }
    }
}
