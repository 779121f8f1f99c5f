/*
 * Bundles a context, a handler and a replaceable delivery task with two lazy values whose
 * factories receive this instance, each distinguished only by the integer passed alongside it.
 */
package app.ui

import android.content.Context
import android.os.Handler

import com.bytedance.bpea.transmit.delegate.BPEAHandler

import kotlin.jvm.internal.AwS542S0100000_39_I1

class PushDispatcher(
    context: Context,
    handler: BPEAHandler
) {
    var deliveryTask: DeliveryTask? = null
    val mode: Int = FeatureFlags52.lazyInitMode
    val handler: Handler = handler
    val context: Context = context
    val primaryLazy: LazyValue<*> = LazyFactory.create(AwS542S0100000_39_I1(this, 275))

    // Only created when the lazy mode is active
    val fallbackLazy: LazyValue<*>? = if (mode < 0) LazyFactory.create(AwS542S0100000_39_I1(this, 274)) else null
}
