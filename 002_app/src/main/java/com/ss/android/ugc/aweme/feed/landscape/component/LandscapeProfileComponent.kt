/*
 * Shows a creator-profile side panel in the landscape feed and slides it in and out horizontally.
 * It registers itself as the profile-panel ability so other components can open, close or query
 * it. showProfilePanel binds the video item, either keeps or reloads the profile list, and raises
 * flags on the current page's panel-state ability before sliding the panel in. hide slides the
 * panel out and lowers those flags plus one more. The slide distance is the content width,
 * measured after layout, and a page change in the feed pager closes an open panel.
 */
package com.ss.android.ugc.aweme.feed.landscape.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemLifecycleUtils
import app.ui.AssemUtils
import app.ui.AssemVMLazyFactory
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.FeedFragmentUtils
import app.ui.FeedParam
import app.ui.HostResolver
import app.ui.HostUtils
import app.ui.InterpolatorFactory
import app.ui.ItemIndexResolver
import app.ui.PanelStateFlag
import app.ui.ProfileContainerHolder
import app.ui.RtlUtils
import app.ui.VMStoreProviders
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListSelectViewModel
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import online.lihon.tiktok.R

class LandscapeProfileComponent : UISlotAssem(),
    LandscapeProfilePanelAbility, AbilityProvider {
    private var parentView: View? = null
    private var grandParentView: View? = null
    private var contentView: View? = null
    private var rootView: View? = null

    /**
     * Width of the content view, captured in a posted callback after layout; it stays 0 until
     * then, which is why setVisibleAnimated falls back to a fixed 366dp offset.
     */
    private var slideDistance = 0f
    private var hiddenOffset: Float = 0f
    private var translationAnimator: ObjectAnimator? = null
    /**
     * Set by the show and hide listeners when their animation starts, not when it ends, so
     * isProfilePanelShowing reports the target state while the slide is still running.
     */
    private var shown = false

    private var dataCenter: DataCenter? = null

    /**
     * Slides rootView toward its target translationX: 0 when showing, or slideDistance to the side
     * when hiding. Does nothing before onViewCreated has set rootView.
     */
    fun setVisibleAnimated(visible: Boolean) {
        val animateView = rootView ?: return

        val expectedTranslateX = if (!visible) {
            // A missing context counts as left-to-right; e.g. with a 400px wide panel, hiding
            // targets 400f in LTR and -400f in RTL.
            if (context?.let { RtlUtils.isRtl(it) } != true) {
                slideDistance
            } else -slideDistance
        } else 0f

        // Already at the target: update visibility and move to the start position first
        if (animateView.translationX == expectedTranslateX) {
            val shouldVisible = visible
            // When the view already sits at the target and its visibility already matches, there
            // is nothing to animate, so the call returns early.
            if (shouldVisible) {
                if (animateView.visibility == View.VISIBLE) return
            } else {
                if (animateView.visibility == View.GONE) return
            }

            ViewUtils.setVisibility(if (shouldVisible) View.VISIBLE else View.GONE, animateView)
            // A show target gets the hidden offset here, or 366dp if the width is not measured
            // yet, so the animator below has a distance to cover; a hide target is placed at 0.
            ViewUtils.setTranslationX(
                animateView,
                if (visible) if (slideDistance <= 0f) DensityUtils.dp2px(366.0) else hiddenOffset
                else 0f
            )
        }

        // A running slide is cancelled so two animators never drive translationX at once; the new
        // animator starts from wherever the view currently is.
        translationAnimator?.apply { if (isRunning) cancel() }
        translationAnimator = ObjectAnimator.ofFloat(
            animateView,
            View.TRANSLATION_X,
            animateView.translationX,
            expectedTranslateX
        ).apply {
            duration = 250L
            interpolator = InterpolatorFactory.getInOutEasingInterpolator()
        }

        translationAnimator?.apply {
            // The listener matching the direction updates shown as soon as the animation begins.
            addListener(if (visible) showListener else hideListener)
        }

        translationAnimator?.let { ViewUtils.startAnimator(it) }
    }

    private val showListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            shown = true
        }
    }

    private val hideListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            shown = false
        }
    }

    val vm: LandscapeProfileListViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.vmContext(this, LandscapeProfileListViewModel::class),
        DefaultVMScope,
        VMStoreProviders.DEFAULT,
        { LandscapeProfileListViewModel::class.java.name },
        { this },
        null,
        true,
    )
    private val selectedVM: LandscapeProfileListSelectViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.vmContext(this, LandscapeProfileListSelectViewModel::class),
        DefaultVMScope,
        VMStoreProviders.DEFAULT,
        { LandscapeProfileListSelectViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val containerHolder = ProfileContainerHolder()

    override fun isProfilePanelShowing() = shown

    override fun showProfilePanel(item: VideoItemParams, feedParam: FeedParam?) {
        containerHolder.container?.bindItem(0, item, null)
        feedParam?.logExtra?.put("creator_panel_enter_group_id", item.aweme.aid)
        vm.changeAvatarApi = item.aweme
        vm.buildFlag = item
        // The list is kept, with only the selected aweme updated, when the author check passes and
        // the view model's listIndex equals the index resolved from the item; otherwise the list
        // is cleared and fetched again.
        if (item.aweme.authorUid == vm.changeAvatarApi?.authorUid && vm.listIndex == ItemIndexResolver.resolve(
                item
            )
        ) {
            selectedVM.setState { copy(aweme = item.aweme) }
        } else {
            vm.listClear()
            vm.manualListRefresh()
        }
        // grandParentView is only captured when the parent has id t2c, so otherwise this step is
        // skipped.
        grandParentView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        // Walks from this component's owner to the feed pager, its current page holder, that
        // page's owner and finally its panel-state ability; any missing link turns the whole chain
        // into a no-op.
        AbilityLocator.find(AbilityLocator.getOwner(this), LandscapeFeedViewPagerAbility::class.java, null)
            ?.currentHolder
            ?.let { HostResolver.resolveOwner(it) }
            ?.let {
                AbilityLocator.find(it, LandscapePanelStateNotificationAbility::class.java, null)
            }
            ?.notifyPanelState(
                PanelStateFlag.AUTO_PLAY_NEXT.value or PanelStateFlag.SHOW_INTRO.value, true,
            )
        setVisibleAnimated(true)
    }

    override fun hide() {
        setVisibleAnimated(false)
        // Clears the enter group id that showProfilePanel wrote into the feed's log extras.
        AssemUtils.getFragment(this)
            ?.let { FeedFragmentUtils.getFeedContext(it) }
            ?.feedParam?.logExtra?.put("creator_panel_enter_group_id", "")
        // Lowers the same two flags raised on show, plus DANMAKU_FOCUSABLE, on the current page.
        AbilityLocator.find(AbilityLocator.getOwner(this), LandscapeFeedViewPagerAbility::class.java, null)
            ?.currentHolder
            ?.let { HostResolver.resolveOwner(it) }
            ?.let {
                AbilityLocator.find(it, LandscapePanelStateNotificationAbility::class.java, null)
            }
            ?.notifyPanelState(
                PanelStateFlag.AUTO_PLAY_NEXT.value or PanelStateFlag.SHOW_INTRO.value
                        or PanelStateFlag.DANMAKU_FOCUSABLE.value, false,
            )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // These casts assume the view is attached to a View parent; a null or non-View parent
        // throws here.
        this.parentView = contentView.parent as View
        if ((contentView.parent as View).id == R.id.t2c) {
            this.grandParentView = this.parentView?.parent as View
        }
        this.contentView = contentView.findViewById(R.id.t4v)
        this.rootView = contentView
        this.contentView?.let {
            // Width is read in a post because the view has not been laid out yet during
            // onViewCreated.
            HandlerHook.viewPost(it) {
                slideDistance = this.contentView?.width?.toFloat() ?: 0f
                hiddenOffset = slideDistance
            }
        }
        // The DataCenter gets a ViewModelProvider over this component's store only when a host is
        // available; otherwise it is created with a null provider.
        val host = AssemUtils.getHost(this)
        val provider = if (host != null) {
            ViewModelProvider(
                viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(HostUtils.getApplication(host))
            )
        } else null
        dataCenter = DataCenter.create(provider, AssemUtils.getHost(this))
        // Any page change in the feed pager closes an open panel, so the panel never stays open
        // over a page the user has left.
        AbilityLocator.find(AbilityLocator.getOwner(this), LandscapeFeedViewPagerAbility::class.java, null)
            ?.observePageChange(this) {
                if (shown) hide()
            }

        this.contentView?.let { ViewUtils.setClickListener({ }, it) }

        AssemLifecycleUtils.register(this) {
            translationAnimator?.cancel()
        }
    }

    override fun getLayoutId() = R.layout.d54

    /**
     * Answers ability lookups only for the one name whose hashCode equals this constant; every
     * other name gets null.
     */
    override fun provideAbility(abilityName: String): Ability? {
        // Keys are matched by hash code only
        if (abilityName.hashCode() != -1850012184) {
            return null
        }
        return this
    }

    /**
     * Registration happens once the parent is set, so AbilityLocator lookups made by other
     * components can find this panel from then on.
     */
    override fun onParentSet() {
        super.onParentSet()
        // register ability
        AbilityLocator.register(this)
    }

}
