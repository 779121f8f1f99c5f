/*
 * Hosts the e-commerce picture-in-picture player inside an assem and exposes it to other
 * components as IEcPiPAbility. onViewCreated binds the ability to the fragment's host, looks up
 * the child views, attaches touch, click, surface and move callbacks, and subscribes to
 * EcPiPViewModel events and state. onDestroy unbinds the ability and unregisters the view model.
 * Visibility requests enter through updateVisibility, which updates the controller, hides the
 * surface and hands off to the view model. When PipGate is enabled, wasShown, pendingCartReturn
 * and lastTrigger carry cart-transition state between calls, and showPip resets them for each new
 * session.
 */
package com.ss.android.ugc.aweme.ecommerce.pictureinpicture

import android.graphics.Point
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import common.AbilityHosts
import common.AbilityLocator
import app.ui.AssemArgsProvider
import common.AssemOwnerProvider
import common.AssemScopeProvider
import common.AssemStoreProvider
import app.ui.AssemVMFactory
import common.InitialStateProvider
import common.LifecycleOwnerExt
import common.LoadingEvent
import common.LoopEvent
import app.ui.MediaConflictType
import common.MuteEvent
import common.PipController
import common.PipGate
import common.PipHost
import common.PipInfo
import common.PipListener
import common.PipProgressView
import common.PipStateCallback
import common.PipStatus
import common.PipSurfaceCallback
import common.PipTracker
import common.PlaybackEvent
import common.PlayerRegistry
import common.PrimarySelector
import common.RestorableView
import common.ReuseScopes
import common.SecondarySelector
import common.StateMapper
import common.StateSelector
import app.ui.SubscribeHelper
import common.TertiarySelector
import common.TimeEvent
import common.ViewUtils
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1
import lambdas.PostRunnable
import lambdas.ViewClickListener
import lambdas.ViewModelFactoryLambda
import online.lihon.tiktok.R
import unnamed.ExperimentGate

class EcPiPAssem : UIContentAssem(), IEcPiPAbility {
    /**
     * Built lazily through AssemVMLazy with this assem's store, owner and scope providers. The
     * lazy is registered with AssemVMFactory before it is returned.
     */
    val vm: EcPiPViewModel by run {
        val vmClass = EcPiPViewModel::class
        val keyFactory = ViewModelFactoryLambda(vmClass, 56)
        val stateProvider = InitialStateProvider.INSTANCE
        val storeProducer = AssemVMFactory.storeProducer(this, vmClass)
        val lazy = AssemVMLazy<EcPiPViewModel>(
            storeProducer, keyFactory, AssemArgsProvider(), AssemVMFactory.ownerProducer(this),
            AssemVMFactory.hostProducer(this), ViewModelFactoryLambda(this, 57), stateProvider,
            AssemStoreProvider(this), AssemOwnerProvider(this), AssemScopeProvider(this)
        )
        AssemVMFactory.register(this, storeProducer, lazy)
        lazy
    }
    /**
     * These view fields stay null until onViewCreated, or if the layout lacks the id, so every use
     * null-checks them.
     */
    var surfaceView: SurfaceView? = null
    var overlayView: View? = null
    var actionView: View? = null
    var hintView: View? = null
    var footerView: View? = null
    var primaryIcon: TuxIconView? = null
    var secondaryIcon: TuxIconView? = null
    var progressView: PipProgressView? = null
    var restorableView: RestorableView? = null
    var exitCallback: (() -> Unit)? = null
    /**
     * Reported by currentState. With PipGate enabled a TRANSITION_TO_CART is stored as HIDE, and
     * showPip resets it to null.
     */
    var lastTrigger: MediaConflictType? = null
    var pipController: PipController? = null
    /**
     * Set when updateVisibility runs on a visible container and cleared by showPip. onDestroy
     * reads it to decide whether to report QUIT_APP.
     */
    var wasShown: Boolean = false
    /**
     * Can become true only while PipGate is enabled, and while it is true NEXT triggers are
     * ignored. showPip, clearCartReturn, or a non-cart trigger on a visible container clears it.
     */
    var pendingCartReturn: Boolean = false
    /**
     * Reset by showPip and returned by isSuspended.
     */
    var suspended: Boolean = false
    /**
     * Derived in bindInfo and true only when PipGate is enabled and the bound info is hidden.
     */
    var isHidingControls: Boolean = false

    override fun updateVisibility(trigger: MediaConflictType, force: Boolean) {
        val cartMode = PipGate.isEnabled()
        // While returning from the cart, a premature "next" is ignored
        if (cartMode && pendingCartReturn && trigger == MediaConflictType.NEXT) {
            return
        }
        // 0 is View.VISIBLE. Only a visible player records the trigger, hides its surface and
        // notifies the view model. A hidden one only notes cart transitions and tracks the trigger
        // when PipGate is on. For example, a visible container with PipGate on and
        // TRANSITION_TO_CART sets pendingCartReturn true and lastTrigger to HIDE, so a later NEXT
        // returns at the guard above.
        if (containerView().visibility == 0) {
            wasShown = true
            pendingCartReturn = cartMode && trigger == MediaConflictType.TRANSITION_TO_CART
            lastTrigger = if (cartMode && trigger == MediaConflictType.TRANSITION_TO_CART) MediaConflictType.HIDE else trigger
            pipController?.update(trigger)
            val surface = surfaceView
            if (surface != null) {
                // 8 is View.GONE.
                ViewUtils.setVisibility(surface, 8)
            }
            // The view model notifies listeners with the playback position, then pauses.
            vm.updateVisibility(trigger, force)
        } else if (cartMode) {
            if (trigger == MediaConflictType.TRANSITION_TO_CART) {
                pendingCartReturn = true
                lastTrigger = MediaConflictType.HIDE
            }
            PipTracker.track(trigger)
        }
    }

    override fun pipPosition(): Point? {
        val view: View? = progressView
        if (view != null) {
            // Prefers the progress view's on-screen position, truncated: x 12.7 gives 12.
            return Point(view.x.toInt(), view.y.toInt())
        }
        // Otherwise falls back to the container's FrameLayout margins, and returns null for any
        // other params type.
        val layoutParams = containerView().layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            return Point(layoutParams.leftMargin, layoutParams.topMargin)
        }
        return null
    }

    override fun showPip(onExit: () -> Unit) {
        // Clears the previous session's flags before showing, so a stale cart return cannot
        // swallow the first NEXT.
        exitCallback = onExit
        pipController?.setActive(false)
        wasShown = false
        pendingCartReturn = false
        suspended = false
        lastTrigger = null
        val view: View? = surfaceView
        if (view == null || view.visibility != 0) {
            val surface = surfaceView
            if (surface != null) {
                // 0 is View.VISIBLE.
                ViewUtils.setVisibility(surface, 0)
            }
        }
        // The runnable is posted to the container's queue, so it runs after this call returns
        // rather than inline.
        HandlerHook.viewPost(containerView(), PostRunnable(this, 32))
    }

    override fun markCartReturn() {
        // Without PipGate this is a no-op, so pendingCartReturn stays false.
        if (!PipGate.isEnabled()) {
            return
        }
        pendingCartReturn = true
    }

    override fun addListener(listener: PipListener) {
        vm.listeners.add(listener)
    }

    override fun isSuspended(): Boolean {
        return suspended
    }

    override fun pausedState(): Boolean? {
        // Returns the inverse of vm.paused when PipGate is enabled, and null otherwise so callers
        // can tell the state is not tracked.
        if (PipGate.isEnabled()) {
            return !vm.paused
        }
        return null
    }

    override fun removeListener(listener: PipListener) {
        vm.listeners.remove(listener)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun currentState(): PipStatus {
        // Visibility is read live from the container, while the trigger comes from lastTrigger.
        return PipStatus(containerView().visibility == 0, lastTrigger, vm.state_2.displayInfo, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (containerView().visibility == 0) {
            val activity = LifecycleOwnerExt.findActivity(this)
            // A finishing activity with the player still visible reports a forced QUIT_APP. When
            // PipGate is on and updateVisibility has already run for this session, the report is
            // skipped.
            if (activity != null && activity.isFinishing && (!PipGate.isEnabled() || !wasShown)) {
                vm.updateVisibility(MediaConflictType.QUIT_APP, true)
            }
        }
        // Only the first registered service is unregistered.
        val service = ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java).firstOrNull()
        service?.unregisterPip(vm)
        val fragment = LifecycleOwnerExt.findFragment(this)
        if (fragment != null) {
            // This mirrors the bind in onViewCreated, using the same host resolution.
            AbilityLocator.unbind(AbilityHosts.resolveHost(fragment, null), IEcPiPAbility::class.java, null)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The controller can receive a null target when PipHost has none; updateVisibility calls
        // it null-safely.
        pipController = PipController(PipHost.INSTANCE.get()?.target)
        val fragment = LifecycleOwnerExt.findFragment(this)
        if (fragment != null) {
            AbilityLocator.bind(AbilityHosts.resolveHost(fragment, null), this, IEcPiPAbility::class.java, null, null)
        }
        // The views must be looked up before bindInfo below, because it reads hintView.
        surfaceView = containerView().findViewById<SurfaceView>(R.id.video_surface_view)
        overlayView = containerView().findViewById(R.id.grx)
        actionView = containerView().findViewById(R.id.e_0)
        hintView = containerView().findViewById(R.id.jja)
        primaryIcon = containerView().findViewById<TuxIconView>(R.id.rhc)
        secondaryIcon = containerView().findViewById<TuxIconView>(R.id.wvq)
        footerView = containerView().findViewById(R.id.ocq)
        progressView = containerView().findViewById<PipProgressView>(R.id.gs_)
        restorableView = containerView().findViewById<RestorableView>(R.id.gsa)
        val pendingInfo = PipHost.INSTANCE.get()?.pendingInfo
        // Pending info is applied at creation only when PipGate is enabled and the info is hidden.
        if (pendingInfo != null && PipGate.isEnabled() && pendingInfo.hidden) {
            bindInfo(pendingInfo)
        }
        val primary = primaryIcon
        if (primary != null) {
            ViewUtils.bindTouchListener(primary, ViewClickListener(this, 111))
        }
        val secondary = secondaryIcon
        if (secondary != null) {
            ViewUtils.bindTouchListener(secondary, ViewClickListener(this, 112))
        }
        val action = actionView
        if (action != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 113), action)
        }
        val hint = hintView
        if (hint != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 114), hint)
        }
        // This looks up the same id as progressView.
        val moveView = containerView().findViewById<PipProgressView>(R.id.gs_)
        if (moveView != null) {
            moveView.setOnMoveCallback(AwS568S0100000_34_I1(this, 311))
            if (ExperimentGate.isEnabled()) {
                progressView?.setOnUnhideCallback(AwS568S0100000_34_I1(this, 312))
            }
        }
        surfaceView?.holder?.addCallback(PipSurfaceCallback(this))
        val surface = surfaceView
        if (surface != null) {
            ViewUtils.bindSurfaceListener(surface, ViewClickListener(this, 115))
        }
        // Each subscription routes a view model event to a callback on this assem.
        SubscribeHelper.subscribe(this, vm, PlaybackEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 62), 6)
        SubscribeHelper.subscribe(this, vm, LoopEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 63), 6)
        val model = vm
        selectSubscribe(
            model, StateSelector.INSTANCE, StateMapper.INSTANCE,
            ReuseScopes.scopeFor(model.usedInReusedScene), null, AwS629S0100000_34_I1(this, 15)
        )
        val model1 = vm
        selectSubscribe(
            model1, PrimarySelector.INSTANCE, SecondarySelector.INSTANCE, TertiarySelector.INSTANCE,
            ReuseScopes.scopeFor(model1.usedInReusedScene), null, PipStateCallback(this)
        )
        SubscribeHelper.subscribe(this, vm, MuteEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 59), 6)
        SubscribeHelper.subscribe(this, vm, LoadingEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 60), 6)
        SubscribeHelper.subscribe(this, vm, TimeEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 61), 6)
        if (ExperimentGate.isEnabled()) {
            val progress = progressView
            if (progress != null) {
                progress.setOnMoveCallback(AwS568S0100000_34_I1(this, 313))
                progress.setOnHiddenCallback(AwS599S0100000_34_I1(this, 11))
            }
            restorableView?.setOnRequestRestore(AwS599S0100000_34_I1(this, 12))
        }
    }

    override fun pause() {
        // Sets vm.paused and pauses the current player, if there is one.
        vm.pause(true)
    }

    override fun play() {
        val model = vm
        if (PipGate.isEnabled()) {
            // vm.paused is cleared only under PipGate, whereas pause sets it regardless of the
            // gate.
            model.paused = false
        }
        PlayerRegistry.current()?.play()
    }

    override fun clearCartReturn() {
        if (!PipGate.isEnabled()) {
            return
        }
        pendingCartReturn = false
    }

    override fun bindInfo(info: PipInfo) {
        // Stored on the view model, where checkReplay reads its loopInfo.
        vm.info = info
        isHidingControls = PipGate.isEnabled() && info.hidden
        if (PipGate.isEnabled()) {
            val hint = hintView
            if (hint != null) {
                // The hint is GONE (8) while controls are hidden and VISIBLE (0) otherwise.
                // Without PipGate the hint is left untouched.
                ViewUtils.applyVisibility(if (isHidingControls) 8 else 0, hint)
            }
        }
    }
}
