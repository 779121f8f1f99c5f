/*
 * Handles developer events for a session. Type 20 with event 5 copies the session's entry point
 * and IM user data into the render cache. Type 41 with a JSON payload asking for user data is
 * answered at once if the session is ready, or stored as pending otherwise.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s

class RenderCacheEventHandler(
  val sessionState: SessionState
) : (Long, Long, Long, String) -> Unit {
  override fun invoke(developerType: Long, devEventType: Long, messageId: Long, payload: String) {
    if (developerType == 20L && devEventType == 5L) {
      val entryPoint = sessionState.entryPoint
      val imUserData = sessionState.imUserData
      // Each value is written only when present; when both are null, nothing is written.
      if (entryPoint == null && imUserData == null) {
        return
      }
      if (entryPoint != null) {
        sessionState.renderCache.setRenderCacheString("social_entrypoint", entryPoint)
      }
      if (imUserData != null) {
        sessionState.renderCache.setRenderCacheString("social_im_userdata", imUserData)
      }
      return
    }

    if (developerType == 41L) {
      var map: Map<*, *>? = null
      try {
        // If parsing throws the caught exception, map stays null and the event is ignored.
        map = GsonProtectorUtils.fromJson(sessionState.gson, payload, Map::class.java) as Map<*, *>?
      } catch (e: s) {
        // An unparsable payload is ignored.
      }
      if (map != null && map["interface"] == "social_im_req_userdata") {
        if (sessionState.isReady) {
          sessionState.sendUserData(messageId)
        } else {
          // Only the latest message id is kept, so a second request that arrives before the
          // session is ready overwrites the first.
          sessionState.pendingRequestId = messageId
        }
      }
    }
  }
}
