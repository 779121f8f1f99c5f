/*
 * Event-bus payload with an optional element key, null by default.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class EcPaymentAppealUpdateEvent(
    val elementKey: String? = null
) :IEvent {

}
