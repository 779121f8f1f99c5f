/*
 * Ties a chat card's lifecycle to its view's window attachment. Attaching sets the host's
 * lifecycle registry to STARTED and then RESUMED, subscribes to the view model, and requests
 * initial data. Detaching cancels the host's job and drops the state back to CREATED.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1

class ViewAttachListener5(val host: ChatCardHost) :
        View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        host.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        host.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)

        // The initialized flag keeps the three subscriptions to the first attach, so re-attaching
        // after a detach does not subscribe a second time.
        if (!host.initialized) {
            host.initialized = true
            val viewModel = host.viewModel
            host.selectSubscribe(
                    viewModel,
                    ContentSelector.INSTANCE,
                    OnlineSelector.INSTANCE,
                    StateSelector3.INSTANCE,
                    DispatcherProvider.forReusedScene(viewModel.usedInReusedScene),
                    null,
                    HostCallback(host, 17)
            )
            host.selectSubscribe(
                    host.viewModel,
                    ContentSelectorB.INSTANCE,
                    OnlineSelectorB.INSTANCE,
                    DispatcherProvider.default(),
                    null,
                    AwS616S0100000_21_I1(host, 23)
            )
            SubscribeHelper.subscribe(
                    host,
                    host.viewModel,
                    SubscribeSelector.INSTANCE,
                    null,
                    AwS586S0100000_21_I1(host, 242),
                    6
            )
        }

        // This check runs on every attach, so data is requested again on later attaches for as
        // long as loadRequested stays false.
        if (!host.loadRequested) {
            host.loadInitialData()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The job is cancelled and cleared so a later attach does not keep the old one. The
        // lifecycle falls back to CREATED, not DESTROYED, so the card can resume again.
        host.job?.cancel(null)
        host.job = null
        host.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
    }
}
