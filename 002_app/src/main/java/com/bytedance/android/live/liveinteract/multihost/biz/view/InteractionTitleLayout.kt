/*
 * Runs the interaction title bar. It shows an animated icon, moves the title frame down while a
 * battle is running with two linked users, and switches between native and pinned title modes when
 * a match starts or ends. The layout registers itself as `IInteractTitleAbility`, offers
 * `InteractTitleScope` to child components and serves one ability key through `provideAbility`.
 * Count-down start and stop are forwarded to the `IPKCountDownTitleAbility` found in the same
 * fragment-or-own scope. `onViewCreated` must run before any method that touches the `lateinit`
 * views, because the data-channel events and public ability calls all reposition or hide those
 * views.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.view

import common.Ability
import common.AbilityBinder
import common.AbilityLoadListener
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnimatedImageView
import common.AssemFragments
import common.AssemHooks
import app.ui.AssemVMFactory
import app.ui.BattleState
import common.DefaultVMScope
import common.FragmentScopes
import common.ImageLoader
import common.InteractionIconLoadCallback
import common.InteractionTitleModeSelector
import common.InteractionTitleStateInitializer
import common.InteractionTitleStateSelector
import common.LinkLayoutState
import common.LinkServices
import common.Logger
import common.NativeTitleMode
import common.PinnedTitleMode
import app.ui.RankContainerView
import common.ResourceUtils
import app.ui.ScopeChecker
import common.ScopeCheckers
import app.ui.ScopeProvider
import common.StringBuilderUtils
import common.SubscriptionConfigs
import common.SupervisedLazy
import common.SupervisorValueProvider
import common.VMStoreFactories
import common.ViewUtils

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.liveinteract.match.business.event.BattleAdjustTitleViewTopEvent
import com.bytedance.android.live.liveinteract.multihost.biz.helper.InteractTitleScope
import com.bytedance.android.live.liveinteract.multihost.biz.viewmodel.InteractionTitleViewModel
import com.bytedance.android.live.liveinteract.multihost.core.model.NewLayoutWindowStateChangeMessage
import com.bytedance.android.live.liveinteract.multimatch.ui.IPKCountDownTitleAbility
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvalidateGovernanceSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting
import com.bytedance.assem.arch.view.UISlotAssem

import online.lihon.tiktok.R

class InteractionTitleLayout : UISlotAssem(),
    IInteractTitleAbility, AbilityProvider, ScopeProvider, ScopeChecker {

    /**
     * These are assigned only in `onViewCreated`; reading any of them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var titleContainerView: RankContainerView
    private lateinit var titleFrame: FrameLayout
    private lateinit var matchTitleLayout: ConstraintLayout
    private lateinit var matchLinearLayout: LinearLayout
    private lateinit var titleLayout: ConstraintLayout
    /**
     * Nullable, unlike the other views, so `updateVisibility` does nothing when called before the
     * view exists.
     */
    private var iconView: AnimatedImageView? = null

    /**
     * The state starts from `InteractionTitleStateInitializer`. Its `titleMode` decides the icon's
     * visibility and is changed by `startCountDown` and `stopCountDown`.
     */
    val titleContainerVM: InteractionTitleViewModel by run {
        val viewModelClass = InteractionTitleViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreFactories.DEFAULT,
            { viewModelClass.java.name },
            InteractionTitleStateInitializer,
            null,
            true
        )
    }

    private val layoutState = SupervisedLazy<LinkLayoutState>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, LinkLayoutState::class.java, null)
    )

    /**
     * With the pinned title bar enabled and the server flag on (it defaults to true), the layout
     * switches to `PinnedTitleMode`, which hides the icon through the subscription and starts no
     * native count-down. Otherwise it stays native and asks the count-down ability to start. If no
     * scope or ability is found, nothing else happens.
     */
    override fun startCountDown() {
        Logger.i("InteractionTitleLayout", "onMatchStart")
        if (LiveMatchLynxConfigSetting.titleBarEnablePinned() &&
            SettingsManager.getBooleanValue("live_match_lynx_hide_native_title_on_start_enable", true)
        ) {
            // only with lynx panel when match is start
            InteractionTitleViewModel.updateTitleMode(titleContainerVM, PinnedTitleMode)
        } else {
            InteractionTitleViewModel.updateTitleMode(titleContainerVM, NativeTitleMode)
            val fragment = AssemFragments.fragmentOf(this)
            val scope = if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this)
            scope?.let { AbilityLocator.find(it, IPKCountDownTitleAbility::class.java, null) }?.startCountDown()
        }
    }

    override fun bindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    /**
     * Requires the parent to provide `InteractTitleScope`.
     */
    override fun checkParentScope() {
        ScopeCheckers.check(this, arrayOf<Class<*>>(InteractTitleScope::class.java))
    }

    override fun refreshTitlePosition() {
        adjustTitleViewTop()
    }

    /**
     * Returns null for every class.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        return null
    }

    /**
     * Builds a new one-element list on each call, holding the same scope class that `getScopes`
     * returns.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(InteractTitleScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(InteractTitleScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Shows the icon only in `NativeTitleMode` with the title not asked to be hidden; for example,
     * `PinnedTitleMode` gives `GONE`. Repeated calls with no change skip the view update.
     */
    fun updateVisibility() {
        val hideTitle = LinkServices.linkMicService().shouldHideTitle()
        val visibility =
                if (titleContainerVM.getState_2().titleMode == NativeTitleMode &&
                    !hideTitle) View.VISIBLE else View.GONE
        if (iconView?.visibility != visibility) {
            iconView?.let { ViewUtils.applyVisibility(it, visibility) }
        }
    }

    /**
     * Hides the frame, the title layout and both match views. It is registered as a hook only when
     * the pinned title bar is disabled.
     */
    fun hideAllViews() {
        ViewUtils.setFrameVisibility(View.GONE, titleFrame)
        ViewUtils.setConstraintVisibility(View.GONE, titleLayout)
        ViewUtils.setConstraintVisibility(View.GONE, matchTitleLayout)
        ViewUtils.setLinearVisibility(View.GONE, matchLinearLayout)
    }

    /**
     * Recomputes the top margin first. If the battle state is no longer `MATCH_START` or
     * `PUNISH_START`, the margin goes back to 0. Then it hides the match views, restores native
     * mode and forwards the stop to the count-down ability when one is found.
     */
    override fun stopCountDown() {
        Logger.i("InteractionTitleLayout", "onMatchEnd")
        adjustTitleViewTop()
        ViewUtils.setConstraintVisibility(View.GONE, matchTitleLayout)
        ViewUtils.setLinearVisibility(View.GONE, matchLinearLayout)
        InteractionTitleViewModel.updateTitleMode(titleContainerVM, NativeTitleMode)
        val fragment = AssemFragments.fragmentOf(this)
        val scope = if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this)
        scope?.let { AbilityLocator.find(it, IPKCountDownTitleAbility::class.java, null) }?.stopCountDown()
    }

    override fun onCreate() {
        super.onCreate()
        val fragment = AssemFragments.fragmentOf(this)
        // Binds as soon as the layout is created, using the fragment scope when a fragment exists
        // and the layout's own scope otherwise.
        AbilityLocator.bind(
            if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this),
            this,
            IInteractTitleAbility::class.java,
            null,
            this
        )
    }

    /**
     * Hides the match views and removes the data-channel observers that `onViewCreated` registered
     * with this layout as owner.
     */
    override fun onDestroy() {
        Logger.i("InteractionTitleLayout", "onDestroy")
        ViewUtils.setConstraintVisibility(View.GONE, matchTitleLayout)
        ViewUtils.setLinearVisibility(View.GONE, matchLinearLayout)
        layoutState.value.dataChannel?.removeObservers(this)
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        val fragment = AssemFragments.fragmentOf(this)
        // Repeats the same binding with the same scope choice after the parent is set.
        AbilityLocator.bind(
            if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this),
            this,
            IInteractTitleAbility::class.java,
            null,
            this
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleContainerView = view as RankContainerView
        titleFrame = view.findViewById(R.id.myu)
        iconView = view.findViewById(R.id.m9s)
        titleLayout = view.findViewById(R.id.n14)
        matchTitleLayout = view.findViewById(R.id.mx4)
        matchLinearLayout = view.findViewById(R.id.mx5)
        // Both battle-adjust and layout-window events lead to repositioning the title. With no
        // data channel, the title moves only through `refreshTitlePosition` and `stopCountDown`.
        layoutState.value.dataChannel?.let { channel ->
            channel.observeEvent(BattleAdjustTitleViewTopEvent::class.java, this) {
                adjustTitleViewTop()
            }
            channel.observeEvent(NewLayoutWindowStateChangeMessage::class.java, this) {
                adjustTitleViewTop()
            }
        }
        if (!LiveMatchLynxConfigSetting.titleBarEnablePinned()) {
            // Registers `hideAllViews` with `AssemHooks` for this layout, only in the non-pinned
            // configuration.
            AssemHooks.register(this) {
                hideAllViews()
            }
        }
        val icon =
                if (LiveMatchInvalidateGovernanceSettings.isEnabled()) "ttlive_icon_in_multi_co_host_8fps.webp"
                else "ttlive_icon_in_multi_co_host.webp"
        ImageLoader.loadAnimatedImage(
            iconView,
            "tiktok_live_interaction_normal_1",
            icon,
            ImageView.ScaleType.CENTER_CROP,
            InteractionIconLoadCallback()
        )
        titleContainerView.setEnableSizeChange(true)
        titleContainerView.setEnableFixedSize(true)
        ViewUtils.setFrameVisibility(View.VISIBLE, titleFrame)
        // Sets the first visibility before subscribing, because the subscription reacts only to
        // later state changes.
        updateVisibility()
        // The match views start hidden.
        ViewUtils.setConstraintVisibility(View.GONE, matchTitleLayout)
        ViewUtils.setLinearVisibility(View.GONE, matchLinearLayout)
        val viewModel = titleContainerVM
        // The config depends on whether the view-model is used in a reused scene. The callback
        // ignores both selected values and recomputes the visibility from the current state.
        selectSubscribe(
            viewModel,
            InteractionTitleModeSelector,
            InteractionTitleStateSelector,
            SubscriptionConfigs.of(viewModel.usedInReusedScene),
            null
        ) { _, _ ->
            updateVisibility()
        }
    }

    /**
     * Compares `String.hashCode` of the name with a fixed value. Any name with that hash gets this
     * layout and every other name gets null.
     */
    override fun provideAbility(name: String): Ability? {
        // Only the ability key with this hash is served by this layout
        if (name.hashCode() != -569553815) {
            return null
        }
        return this
    }

    override fun adjustTitleViewTop() {
        // `adjustDown` is true only during `MATCH_START` or `PUNISH_START` when the title is
        // shown.
        val adjustDown =
                (LinkServices.matchService().getBattleState(false) == BattleState.MATCH_START ||
                    LinkServices.matchService().getBattleState(false) == BattleState.PUNISH_START) &&
                    !LinkServices.linkMicService().shouldHideTitle()
        val linkedNum = LinkServices.linkMicService().getLinkedUsers(true).size
        // This assumes the frame's parent gives it `FrameLayout.LayoutParams`; any other type
        // makes the cast throw.
        val layoutParams = titleFrame.layoutParams as FrameLayout.LayoutParams
        Logger.i(
            "InteractionTitleLayout",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("adjustTitleViewTop,linkedNum = ").append(linkedNum)
                    .append(", adjustDown=").append(adjustDown)
            )
        )
        // The frame moves down only with exactly two linked users. For example, two users in
        // `MATCH_START` give 16 dp (48 px at density 3), while three users or `PUNISH_START` with
        // a hidden title give 0.
        if (linkedNum == 2) {
            layoutParams.topMargin = if (adjustDown) ResourceUtils.dp2px(16.0f).toInt() else 0
        } else {
            layoutParams.topMargin = 0
        }
        // Sets the params back on the view so the changed margin takes effect.
        ViewUtils.applyLayoutParams(titleFrame, layoutParams)
    }

    /**
     * Listener registration is a no-op, so no load callbacks are ever delivered.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun getLayoutResId(): Int {
        return R.layout.h8j
    }

}
