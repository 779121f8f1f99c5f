/*
 * Shows a guide overlay over the feed's detail page view and takes it down again on any of several
 * triggers. onSlotAttached posts a task that disables the detail view, shows the container and
 * tells PlayerManager3 a guide is showing. dismissGuide reverses those steps and also clears the
 * playback block and AidConstant.guideSource. The detail view's enabled flag is the state the two
 * share: while it is disabled the guide counts as up, and the guide is not shown again until a
 * dismissal re-enables it. Dismissal comes from an EventBus RefreshEvent, two VideoViewModel
 * subscriptions, or clicks on the root view or guide button, and EventBus registration lasts from
 * onBind to unBind.
 */
package com.ss.android.ugc.aweme.repostfeed.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AidConstant
import app.ui.AnimationHelper
import app.ui.AppContext
import app.ui.BackgroundBuilder
import app.ui.BottomMarginConfig
import app.ui.ButtonView
import app.ui.DelayedExecutor
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.FeatureFlags9
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FypClickKey
import app.ui.FypRefreshKey
import app.ui.PlayerManager3
import app.ui.RefreshEvent
import app.ui.StringBuilderUtils
import app.ui.Subscribe
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseAssem
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class RepostBackToFYPAssem : FeedBaseAssem() {

    var cachedDetailView: View? = null
    var guideButton: ButtonView? = null
    var guideContainer: FrameLayout? = null
    /**
     * Read once at construction, so its sign fixes for the life of this object whether detailView
     * uses the lazy lookup or the cache.
     */
    val detailViewMode: Int = FeatureFlags9.detailViewMode
    val videoViewModelLazy = ViewModelLazyFactory.create(this, VideoViewModel::class, ViewModelOwnerProvider.INSTANCE)

    // A negative mode resolves the detail page view once through a lazy lookup instead of the cached one.
    val detailViewLazy: Lazy<View?>? = if (detailViewMode < 0) lazy {
        FragmentFinder.findFragment(this)?.let { fragment ->
            (AbilityLocator.find(FragmentUtils.abilityOwner(fragment, null), IFeedFragmentAbility::class.java, null)
                    as? IDetailPageAbility)
                ?.getDetailPageComponent()?.detailView
        }
    } else null

    /**
     * For a non-negative mode, this goes from the enclosing fragment to its feed fragment ability
     * and, when that ability is an IDetailPageAbility with a component, takes that component's
     * detail view. A null result is stored as null, so each later access repeats the lookup until
     * a view is found.
     */
    val detailView: View?
        get() {
            if (detailViewMode < 0) {
                // detailViewLazy is non-null exactly when detailViewMode is negative, which is the
                // same test as this branch.
                return detailViewLazy!!.value
            }
            var view = cachedDetailView
            if (view == null) {
                val feedFragment = FragmentFinder.findFragment(this)
                if (feedFragment != null) {
                    val ability = AbilityLocator.find(
                        FragmentUtils.abilityOwner(feedFragment, null),
                        IFeedFragmentAbility::class.java,
                        null
                    )
                    val detailAbility = ability as? IDetailPageAbility
                    if (detailAbility != null) {
                        val component = detailAbility.getDetailPageComponent()
                        if (component != null) {
                            view = component.detailView
                        }
                    }
                }
                cachedDetailView = view
            }
            return view
        }

    override fun getLayoutId(): Int {
        return R.layout.eso
    }

    override fun onBind(data: Any?) {
        EventBus.getDefault().register(this)
    }

    override fun unBind() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        if (event.type == 13) {
            dismissGuide()
        }
    }

    fun dismissGuide() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("dismissGuide containerView.isGone:").append(containerView.visibility == View.GONE))
        // Once the container is GONE, later calls return here without touching the player or the
        // detail view.
        if (containerView.visibility == View.GONE) {
            return
        }

        AnimationHelper.fadeOut(containerView)
        PlayerManager3.get()?.setGuideShowing(false)
        PlayerManager3.get()?.setPlaybackBlocked(false)
        AidConstant.guideSource = ""

        // This resets the alpha to fully opaque and re-enables the detail view, which undoes
        // onSlotAttached and lets a later attach show the guide again.
        detailView?.let {
            ViewUtils.setAlpha(it, 1.0f)
        }
        detailView?.isEnabled = true
        // The var is copied into a local so that the null check smart-casts.
        val guideContainer = guideContainer
        if (guideContainer != null) {
            val parent = detailView
            if (parent is ViewGroup) {
                ViewUtils.removeChildView(guideContainer, parent)
            }
            this.guideContainer = null
        }
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.selectSubscribe(
            this, videoViewModelLazy.value, FypRefreshKey.INSTANCE, SubscriptionConfigs.defaultConfig(),
            { _ -> dismissGuide() }, 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoViewModelLazy.value, FypClickKey.INSTANCE, null,
            { _ -> dismissGuide() }, 6
        )

        view.findViewById<View>(R.id.ubd)?.run {
            val gradient = GradientDrawable()
            gradient.shape = GradientDrawable.RECTANGLE
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            // GradientDrawable defaults to top-to-bottom, so this view fades from transparent at
            // the top to black at the bottom.
            gradient.colors = intArrayOf(Color.TRANSPARENT, Color.BLACK)

            background = gradient
        }
        // A tap anywhere on the root view dismisses the guide, and so does a tap on the guide
        // button below.
        ViewUtils.setOnClickListener(View.OnClickListener {
            dismissGuide()
        }, view)
        guideButton = view.findViewById(R.id.ube)
        guideButton?.let {
            ViewUtils.setClickHandler(it, View.OnClickListener {
                dismissGuide()
            })
        }
        guideButton?.let {
            // The arrow points right in right-to-left layouts and left otherwise.
            it.setButtonStartIcon(if (DrawableUtils.isRtl(it.context)) R.raw.icon_arrow_right_circle_fill else R.raw.icon_arrow_left_circle_fill)
            it.setTextColorRes(R.attr.uq)
            it.setIconTintColorRes(R.attr.uq)
            it.setButtonVariant(1)
            it.setBackground(BackgroundBuilder().run {
                color = R.attr.a1z
                build(it.context)
            })
            it.setTuxFont(33)
            it.setCompactMode(true)
        }

        // The bottom margin is applied when BottomMarginConfig is enabled or when isPad() returns
        // any non-zero value.
        if (BottomMarginConfig.enabled || AppContext.INSTANCE.services().device().isPad() != 0) {
            DrawableUtils.updateMargins(
                contentView, null, null, null,
                DensityUtils.dpToPx(DimensionUtils.resolve(BottomMarginConfig.bottomMargin)), 23
            )
        }
    }

    fun onSlotAttached() {
        DelayedExecutor.postDelayed(0L) {
            val detail = detailView
            // The check runs inside the posted task, not at attach time. If the detail view is
            // missing or an earlier call already disabled it, the guide stays hidden.
            if (detail != null && detail.isEnabled) {
                detail.isEnabled = false
                containerView.visibility = View.VISIBLE
                PlayerManager3.get()?.setGuideShowing(true)
            }
        }
    }
}
