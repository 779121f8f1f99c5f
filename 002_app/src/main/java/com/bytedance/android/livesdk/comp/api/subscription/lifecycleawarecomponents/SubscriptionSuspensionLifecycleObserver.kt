/*
 * A lifecycle observer that keeps punishmentListener registered with the host network service from
 * the owner's onCreate to its onDestroy. The listener is built around this observer when the
 * observer is constructed. onPunished is stored as a public field. The start, resume, pause and
 * stop callbacks only call super, and onStateChanged ignores every event.
 */
package com.bytedance.android.livesdk.comp.api.subscription.lifecycleawarecomponents

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.HostWsListener
import kotlin.jvm.internal.ServiceLocator
import com.bytedance.android.livesdk.comp.api.subscription.model.PunishmentData
import com.bytedance.android.livesdkapi.host.IHostNetwork
import kotlin.jvm.internal.AwS551S0100000_17_I1

class SubscriptionSuspensionLifecycleObserver(
    @JvmField val onPunished: (punishmentData: PunishmentData) -> Unit
) : DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * One instance is kept so that onDestroy can unregister exactly the listener that onCreate
     * registered.
     */
    @JvmField
    val punishmentListener = HostWsListener(AwS551S0100000_17_I1(this, 603))

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ServiceLocator.getService(IHostNetwork::class.java).registerHostWS(50331740, 1, punishmentListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // These arguments match those in onCreate, so the registration made there is the one
        // removed.
        ServiceLocator.getService(IHostNetwork::class.java).unRegisterHostWS(50331740, 1, punishmentListener)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}
}
