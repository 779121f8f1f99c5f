/*
 * Replays the entity's play element when a queue event from a service-plus page targets the
 * entity's current co-host state. Events from other pages return early, as do events whose
 * "state_id" parameter is missing or differs from the session's state id as a string.
 * QueueEventVariant starts the quick path with 2, and QueueEventVariantB starts the keyed path
 * with an empty key; other variants are ignored.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity
import com.bytedance.android.livesdk.util.startPlayEntityQuick
import com.bytedance.android.livesdk.util.startPlayEntityWithKey
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ServicePlusStateObserver(
    private val entity: ServicePlusEntity
) : Function1<BaseQueueEvent, Unit> {

    override fun invoke(event: BaseQueueEvent) {
        Logger.d("ServicePlusEntity", "addSMBPageActionChannelObserver observeForever $event")
        if (!event.type.isServicePlusPage)
            return
        val stateGood =
            event.params?.get("state_id") != null && event.params?.get("state_id") == entity.coHostSession?.stateId.toString()
        if (!stateGood)
            return

        val cohostState = entity.coHostSession
        val playElement = entity.playElement
        if (cohostState != null && playElement != null) {
            Logger.d(
                "ServicePlusEntity",
                "addSMBPageActionChannelObserver $cohostState $playElement"
            )
            when (event) {
                is QueueEventVariant -> {
                    entity.startPlayEntityQuick(2, cohostState, playElement)
                }

                is QueueEventVariantB -> {
                    entity.startPlayEntityWithKey("", cohostState, playElement, true)
                }
            }
        }
    }
}
