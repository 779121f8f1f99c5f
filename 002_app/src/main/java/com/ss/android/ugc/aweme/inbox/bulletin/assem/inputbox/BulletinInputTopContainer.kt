/*
 * Shows a horizontal list of quick-publish cells above the bulletin input box, and only while the
 * input is in NORMAL screen mode with transition HIDE and the profile state holds at least one
 * publish action. onViewCreated registers this slot with the animation coordinator, sets up the
 * list and subscribes to two view models. Profile publish actions are stored in publishActions,
 * and input-state screenMode or transitionArgs changes lead into updateVisibility.
 * onStateTransition calls the same method at chosen phases of input transitions, while
 * findListView caches the list view so every path reuses one lookup; onDestroy unregisters this
 * slot's scene from the coordinator.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction
import online.lihon.tiktok.R
import shared.AbilityLocator
import app.ui.ActionPhase2
import shared.AssemParamLazy
import shared.AssemParamSource
import shared.AssemSubscriptions
import shared.AssemVMLazies
import app.ui.BackgroundScene
import shared.BulletinBoardParam
import shared.BulletinCellGapDecoration
import shared.BulletinInputState
import shared.BulletinProfileState
import shared.BulletinRecyclerView
import shared.DefaultVMArgs
import shared.DefaultVMScope
import shared.FeatureFlag2
import shared.ScopedVMLazy
import app.ui.ScreenMode
import app.ui.StateCallbacks
import app.ui.StateEvent2
import shared.SubscriptionConfigs
import shared.TopSlotAssemViewWithBg
import app.ui.TransitionArgs
import shared.VMFactories
import shared.VMLifecycleHook
import shared.VMScopeConfig
import shared.VMStoreProviders
import shared.ViewEntry2
import shared.ViewUtils

class BulletinInputTopContainer : UISlotAssem(), TopSlotAssemViewWithBg {

    var tooltipAbility: BulletinTooltipAbility? = null

    /**
     * Cache filled by findListView on the first successful lookup; it stays null until the
     * container view holds the list id.
     */
    var listView: BulletinRecyclerView? = null

    /**
     * Latest publish actions from the profile state; null until the first emission, and
     * updateVisibility treats null like an empty list, keeping the list hidden.
     */
    var publishActions: List<BulletinPublishAction>? = null

    val featureFlag: Int = FeatureFlag2.BOARD_COMMENT_ENABLE

    /**
     * Key passed to the coordinator's unregister in onDestroy.
     */
    override val scene: BackgroundScene = BackgroundScene.QUICK_PUBLISH

    private val boardParam = AssemParamLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemParamSource(this, BulletinBoardParam::class.java, "bulletin_board_param"),
    )

    /**
     * Scoped lazy holder for the profile view model; its value is read in onViewCreated to
     * subscribe to publishActions.
     */
    private val profileVm = BulletinProfileViewModel::class.let { vmClass ->
        ScopedVMLazy(
            vmClass,
            { this },
            DefaultVMArgs(),
            AssemVMLazies.ownerProvider(this),
            VMStoreProviders.of(this),
            { it },
            { this },
            VMScopeConfig(this, true, true),
            VMLifecycleHook(this),
        )
    }

    init {
        AssemVMLazies.ownerProvider(this)
        VMStoreProviders.of(this)
    }

    /**
     * Its state_2 supplies the current screenMode and transitionArgs to shouldShow and to the
     * publish-actions callback.
     */
    private val inputStateVm by BulletinInputStateViewModel::class.let { vmClass ->
        AssemVMLazies.lazyViewModel(
            this,
            AssemVMLazies.storeOwnerOf(this, vmClass),
            DefaultVMScope,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            { state, _ -> state },
            null,
            true,
        )
    }

    // 仅在标志为负值时创建
    private val listViewLazy: Lazy<BulletinRecyclerView?>? =
        if (featureFlag < 0) lazy { findListView() } else null

    override fun providerLayout(): Int = R.layout.a6f

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            BulletinAnimationCoordinatorAbility::class.java,
            null,
        )?.register(this)
        // Prepares the list before any data arrives: registers the quick-post cell type, removes
        // item animation, sets orientation 0 and adds gap decoration.
        findListView()?.run {
            registerCell(BulletinQuickPostCell::class.java)
            setAnimation(null)
            setOrientation(0)
            addItemDecoration(BulletinCellGapDecoration())
        }

        // Hides the list at once when the current input state is not NORMAL with HIDE; shouldShow
        // does not look at publishActions, so a list left visible here can still be hidden later
        // by updateVisibility.
        if (!shouldShow()) {
            findListView()?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        AssemSubscriptions.subscribe(
            this,
            profileVm.value,
            BulletinProfileState::publishActions,
            null,
            { actions: List<BulletinPublishAction>? ->
                publishActions = actions
                // Each new actions list re-checks visibility against the current input state.
                // Example: actions [a] with NORMAL and HIDE shows the list, while an empty list in
                // the same state hides it.
                with(inputStateVm.state_2) {
                    updateVisibility(screenMode, transitionArgs)
                }
            },
            6,
        )
        val inputVm = inputStateVm
        // Runs when either screenMode or transitionArgs changes; the view model's reuse flag goes
        // into the subscription config.
        selectSubscribe(
            inputVm,
            BulletinInputState::screenMode,
            BulletinInputState::transitionArgs,
            SubscriptionConfigs.of(inputVm.usedInReusedScene),
            null,
        ) { screenMode, transitionArgs ->
            updateVisibility(screenMode, transitionArgs)
        }
    }

    fun shouldShow(): Boolean = with(inputStateVm.state_2) {
        screenMode == ScreenMode.NORMAL && transitionArgs == TransitionArgs.HIDE
    }

    fun updateVisibility(screenMode: ScreenMode, transitionArgs: TransitionArgs) {
        // Both conditions must hold: FULL_SCREEN with HIDE, or NORMAL with any other transition,
        // gives GONE whatever the actions are.
        val isVisible = screenMode == ScreenMode.NORMAL && transitionArgs == TransitionArgs.HIDE
        // 按钮数据未加载完成或为空则不显示
        val enablePublish = publishActions?.isNotEmpty() ?: false
        val realVisible = isVisible && enablePublish
        // Before the layout holds the list this is null and visibility is left unchanged.
        val recyclerView = findListView()
        if (recyclerView != null) {
            ViewUtils.setVisibility(if (realVisible) View.VISIBLE else View.GONE, recyclerView)
        }
    }

    override fun onStateTransition(
        event: StateEvent2, phase: ActionPhase2, callbacks: StateCallbacks,
    ) {
        // Opening the input updates visibility at PREPARE, before the animation runs. Closing to
        // HIDE or leaving full screen waits until COMPLETE, and other event and phase pairs are
        // ignored.
        when {
            event.isOpeningInput() && phase == ActionPhase2.PREPARE ->
                updateVisibility(event.screenMode, event.toTransition)

            (event.fromTransition != TransitionArgs.HIDE && event.toTransition ==
             TransitionArgs.HIDE || event.isExitingFullScreen()) && phase == ActionPhase2.COMPLETE ->
                updateVisibility(event.screenMode, event.toTransition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            BulletinAnimationCoordinatorAbility::class.java,
            null,
        )?.unregister(scene)
    }

    /**
     * The coordinator works on the list view for this slot, which may be null before lookup
     * succeeds.
     */
    override fun targetView(): View? = findListView()

    // 首次访问时从容器中查找并缓存列表
    fun findListView(): BulletinRecyclerView? {
        // A failed lookup leaves the cache null, so the next call searches the container again.
        var view: View? = listView
        if (view == null) {
            view = containerView()?.findViewById(R.id.tn6)
            listView = view as BulletinRecyclerView?
        }
        return view as BulletinRecyclerView?
    }

    /**
     * Neither method reports views, so the coordinator gets empty layout lists for this slot.
     */
    override fun layoutTargets(screenMode: ScreenMode, transitionArgs: TransitionArgs): List<ViewEntry2> =
        emptyList()

    override fun extraLayoutTargets(screenMode: ScreenMode, transitionArgs: TransitionArgs): List<ViewEntry2> =
        emptyList()
}
