/*
 * Collects the checkout view model's state flow and passes each state to its matching render
 * method, skipping any state that arrives while the fragment is not added.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel

/**
 * 绑定OnestepCheckoutViewModel - collect状态流并渲染
 */
private suspend fun OnestepCheckoutFragment.bindViewModels(vm: OnestepCheckoutViewModel) {
    vm.stateFlow.collect { state ->
        if (!isAdded) {
            // This skips only the current emission, so collection keeps running and later states
            // are still checked.
            return@collect
        }
        // A state subtype not listed here matches no branch and renders nothing.
        if (state is OnestepCheckoutState.Init) {
            renderInitState()
        } else if (state is OnestepCheckoutState.Loading) {
            renderLoadingState()
        } else if (state is OnestepCheckoutState.CoreContent) {
            renderCoreContentState(state as OnestepCheckoutState.CoreContent)
        } else if (state is OnestepCheckoutState.FullPage) {
            renderFullPageState(state as OnestepCheckoutState.FullPage)
        } else if (state is OnestepCheckoutState.Error) {
            renderErrorState(state as OnestepCheckoutState.Error)
        }
    }
}
