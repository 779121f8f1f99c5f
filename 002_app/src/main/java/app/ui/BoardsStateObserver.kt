/*
 * Replays the entity's play element when a map event targets the entity's current co-host state.
 * The event's "state_id" parameter must be present and equal the session's state id as a string,
 * so an event without that parameter never matches. Both the session and the play element must be
 * non-null. Show uses the full start with 2, hide uses the quick start with 2, refresh uses the
 * keyed start with an empty key, and other event kinds are dropped.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.BoardsEntity
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.android.livesdk.util.startPlayEntityQuick
import com.bytedance.android.livesdk.util.startPlayEntityWithKey
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BoardsStateObserver(
    private val entity: BoardsEntity
) : Function1<MapEvent, Unit> {

    override fun invoke(event: MapEvent) {
        val matchesState = event.params?.get("state_id") != null &&
                event.params?.get("state_id") == entity.coHostSession?.stateId.toString()

        if (matchesState) {
            val cohostState = entity.coHostSession
            val playElement = entity.playElement

            if (cohostState != null && playElement != null) {
                when (event) {
                    is ShowEvent -> entity.startPlayEntity(2, cohostState, playElement, true)
                    is HideEvent -> entity.startPlayEntityQuick(2, cohostState, playElement)
                    is RefreshEvent -> entity.startPlayEntityWithKey(
                        "",
                        cohostState,
                        playElement,
                        true
                    )
                }
            }
        }
    }
}
