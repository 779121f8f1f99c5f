/*
 * Coordinates the bulletin inbox tooltips so that at most one is on screen at a time. Tooltips
 * arrive in two ways. registerTooltip and registerTooltipUnavailable fill one slot per type, then
 * showAvailableTooltip walks TooltipType in declaration order. showTooltip either shows a
 * controller at once or adds it to pendingTooltips. Both paths are gated by the shared
 * tooltipShowing flag, which is set before each show call and cleared only in onTooltipDismissed;
 * that method then drains the queue. onParentViewCreated hooks profile and input-state updates so
 * the ordered walk is retried as state changes.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import androidx.lifecycle.LifecycleOwner
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.ActualReceiver
import app.ui.ArgumentKey
import app.ui.ArgumentLazy
import app.ui.AssemHost
import app.ui.AssemVMs
import app.ui.BulletinBoardParam
import app.ui.CommentPolicy
import app.ui.DefaultVMFactory
import app.ui.HierarchyVMLazy
import app.ui.HostProvider
import app.ui.InboxUtils
import app.ui.InputStateArgsAcceptor
import app.ui.InputStateCallback
import app.ui.InputStateFirstSelector
import app.ui.InputStateSecondSelector
import app.ui.InputStateThirdSelector
import app.ui.LifecycleOwnerHolder
import app.ui.ParentScopeLocator
import app.ui.ParentSetHelper
import app.ui.ProfileStateSelector
import app.ui.ReceiverHolder
import app.ui.SubscribeConfigs
import app.ui.TooltipController
import app.ui.TooltipType
import app.ui.VMKeys
import app.ui.VMScopes
import app.ui.VMSubscribeConfig
import app.ui.ViewModelHost
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility

class BulletinTooltipAssem :
    AssemHost(),
    BulletinTooltipAbility,
    ViewModelHost,
    AbilityProvider {

    override val uniqueOnlyDefault: Boolean get() = true

    override val actualLifecycleOwner: LifecycleOwner get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this
    override val actualReceiver: ActualReceiver get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver> get() = this
    override val hostLifecycleOwner: LifecycleOwner? get() = null
    override val ownLifecycleOwner: LifecycleOwner get() = this
    override val receiverForHostVM: ActualReceiver? get() = null

    override fun onParentSet() { ParentSetHelper.dispatch(this) }

    /**
     * Set just before a controller's show is called and cleared in onTooltipDismissed; while it is
     * true, neither the ordered walk nor showTooltip starts another tooltip.
     */
    var tooltipShowing = false
    /**
     * Holds one entry per type, and the first registration wins. The walk in showAvailableTooltip
     * reads entries by TooltipType order, not by insertion order.
     */
    val registeredTooltips: MutableMap<TooltipType, TooltipController> = LinkedHashMap()
    /**
     * First-in, first-out queue of controllers that showTooltip could not show at once; only
     * onTooltipDismissed removes entries from it.
     */
    val pendingTooltips = ArrayDeque<TooltipController>()

    // Placeholder registered for tooltip types that can never be shown.
    val unavailableTooltip: TooltipController by lazy {
        object : TooltipController {
            override fun isAvailable(): Boolean = false
            override fun show(onDismiss: () -> Unit) {}
        }
    }

    private val inputStateVm: BulletinInputStateViewModel by run {
        val vmClass = BulletinInputStateViewModel::class
        AssemVMs.create(
            this,
            AssemVMs.ownerOf(this, vmClass),
            VMScopes.DEFAULT,
            VMKeys.DEFAULT,
            { vmClass.java.name },
            InputStateArgsAcceptor.INSTANCE,
            null,
            true,
        )
    }

    val bulletinBoardParam = ArgumentLazy(
        checkSupervisorPrepared(),
        ArgumentKey(this, BulletinBoardParam::class.java, "bulletin_board_param"),
    )

    val profileViewModel = HierarchyVMLazy(
        BulletinProfileViewModel::class,
        { this },
        DefaultVMFactory(),
        AssemVMs.storeOwnerOf(this),
        HostProvider.of(this),
        { it },
        { this as AssemHost },
        VMSubscribeConfig(this, true, true),
        ParentScopeLocator(this),
    )

    /**
     * Shows the first registered tooltip, in type order, that is available.
     * Stops at the first type that has not been registered yet.
     */
    fun showAvailableTooltip() {
        // A call made while a tooltip is up is not remembered; later registrations or profile
        // updates retry the walk.
        if (tooltipShowing) return

        for (type in TooltipType.values()) {
            // Example: with types A, B and C where A and C are registered but B is not, the loop
            // stops at B even if C is available, so later types wait until earlier ones are
            // decided.
            val tooltip = registeredTooltips[type] ?: break
            if (tooltip.isAvailable()) {
                tooltipShowing = true
                // The dismiss callback re-enters onTooltipDismissed, which is what moves on to the
                // next tooltip.
                tooltip.show { onTooltipDismissed() }
                return
            }
        }
    }

    fun onTooltipDismissed() {
        InboxUtils.logI("onTooltipDismissed, pending queue size: ${pendingTooltips.size}")
        tooltipShowing = false

        // Queued controllers that are no longer available are dropped, and the first available one
        // is shown; if the queue empties, tooltipShowing stays false. The ordered walk is not
        // retried here, so registered tooltips wait for the next registration or profile update.
        while (pendingTooltips.isNotEmpty()) {
            val next = pendingTooltips.removeFirst()
            if (next.isAvailable()) {
                InboxUtils.logI("showing next pending high priority tooltip")
                tooltipShowing = true
                next.show { onTooltipDismissed() }
                return
            }
            InboxUtils.logI("pending tooltip not available, skip")
        }
    }

    override fun registerTooltip(type: TooltipType, tooltip: TooltipController) {
        // A repeated registration for a type is ignored, so a type already marked unavailable
        // cannot later be replaced by a real controller.
        if (registeredTooltips.containsKey(type)) {
            InboxUtils.logI("registerTooltip ignored, type: ${type.tag} already registered")
            return
        }
        InboxUtils.logI("registerTooltip, type: ${type.tag}, tooltip: ${tooltip.isAvailable()}")
        registeredTooltips[type] = tooltip
        showAvailableTooltip()
    }

    override fun registerTooltipUnavailable(type: TooltipType) {
        if (registeredTooltips.containsKey(type)) {
            InboxUtils.logI("registerTooltipUnavailable ignored, type: ${type.tag} already registered")
            return
        }
        InboxUtils.logI("registerTooltipUnavailable, type: ${type.tag}")
        // Filling the slot with the never-available placeholder lets the ordered walk move past
        // this type instead of stopping at it.
        registeredTooltips[type] = unavailableTooltip
        showAvailableTooltip()
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // When the comment entry point is not shown, its tooltip type is marked unavailable so it
        // does not block later types.
        if (!CommentPolicy.isCommentEntryPointShowed()) {
            registerTooltipUnavailable(TooltipType.COMMENT_ENTRY_TOOLTIP)
        }
        // Every profile state change retries the ordered walk.
        profileViewModel.value.asyncSubscribe(ProfileStateSelector.INSTANCE, this) {
            showAvailableTooltip()
        }
        val viewModel = inputStateVm
        // Changes to the three selected input-state values go to InputStateCallback, which is
        // given this assem.
        selectSubscribe(
            viewModel,
            InputStateFirstSelector.INSTANCE,
            InputStateSecondSelector.INSTANCE,
            InputStateThirdSelector.INSTANCE,
            SubscribeConfigs.of(viewModel.usedInReusedScene),
            null,
            InputStateCallback(this),
        )
    }

    override fun showTooltip(controller: TooltipController) {
        if (!controller.isAvailable()) {
            InboxUtils.logI("showTooltip ignored, tooltip not available")
            return
        }

        // A controller is shown at once only when no tooltip is up and the input view model
        // reports input showing; otherwise it waits in the queue until a dismissal.
        if (!tooltipShowing && inputStateVm.isInputShowing()) {
            InboxUtils.logI("showTooltip, showing immediately")
            tooltipShowing = true
            controller.show { onTooltipDismissed() }
        } else {
            // The logged size adds one because the controller is appended after the log call.
            InboxUtils.logI("showTooltip pending, added to queue, queue size: ${pendingTooltips.size + 1}")
            pendingTooltips.addLast(controller)
        }
    }

    /**
     * Returns this assem for exactly one ability name and null for every other name.
     */
    override fun provideAbility(name: String): Ability? {
        // The requested ability is matched by the hash code of its key only.
        if (name.hashCode() != 739292483) {
            return null
        }
        return this
    }
}
