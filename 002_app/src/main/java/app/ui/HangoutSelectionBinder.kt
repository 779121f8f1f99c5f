/*
 * Connects a UIAssem to a lazily created LiveHangoutV2SelectionVM and passes ready selection
 * states to the assem when it is a SelectionRenderer. subscribe registers one observer and replays
 * the current state if it already has a nonzero id and is ready. dispatchSelection drops states
 * while the assem is inactive or not ready, then renders either through a post to the host view or
 * at once, chosen by a performance setting.
 */
package app.ui

import Y.AObjectS93S0100000_28_I1
import Y.ARunnableS45S0300000_28_I1
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutTopliveCrashFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveHangoutPerformanceOptSetting
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectionVM
import kotlin.jvm.internal.AwS280S0300000_28_I1

class HangoutSelectionBinder(val assem :  UIAssem )  {
    /**
     * Guards subscribe so at most one observer is registered per binder.
     */
    var subscribed = false
    val viewModel: AssemVMLazy<CounterState2, LiveHangoutV2SelectionVM>

    init {
        val kClass = LiveHangoutV2SelectionVM::class
        viewModel = AssemVMFactory.createLazy(assem, AssemVMFactory.defaultKey(assem, kClass), NoopComponentMarker, DslBuilderHolder.defaultBuilder, AObjectS93S0100000_28_I1(kClass, 184), SelectionStateFactory.INSTANCE, null, true  )
    }

    fun dispatchSelection(selector :  SelectionRenderer , state :  CounterState2 )  {
        // Silently drops states that arrive while the assem is inactive.
        if (!assem.isActive()) return;
         if (!state.ready) return;
         if (TiktokLiveHangoutPerformanceOptSetting.isDispatchOpt()) HandlerHook.viewPost(assem.getHostView(), ARunnableS45S0300000_28_I1(selector, this, state, 16)  );
         else selector.render(state.position, state.count)
    }

    fun subscribe()  {
        // Does nothing unless the crash-fix setting is on, so with it off no observer is ever
        // registered.
        if (subscribed || !HangoutTopliveCrashFixSetting.isFix()) return;
         // An assem that is not a SelectionRenderer gets no subscription and subscribed stays
         // false.
         val selector = assem as? SelectionRenderer ?: return
        val vm  = viewModel.value
        this.subscribed = true
        SubscribeHelper.subscribe(assem, vm, SelectionEvents.INSTANCE, DispatcherProvider.mainDispatcher(), AwS280S0300000_28_I1(this, selector, vm, 12), 4  )
        val initState = vm.currentState as CounterState2
        // Replays the state already held by the VM, since the observer may only report later
        // changes.
        if (initState.id != 0L && initState.ready) dispatchSelection(selector, initState)
    }

}
