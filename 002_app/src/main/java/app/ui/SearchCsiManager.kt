/*
 * Decides whether a search session starts CSI capture through the pluggable ISearchCSIService. The
 * decision is kept in a volatile flag so that endSession stops only a capture that was started.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.csi.ISearchCSIService
import org.json.JSONObject

object SearchCsiManager {

    @Volatile
    var isInSearchCsiSession = false

    fun startSession(scene: String, postEntranceExtra: String?) {
        val shouldCapture = when {
            scene == "educate_phase_iii" -> true
            scene == "educate_phase_iii_feedback" -> true
            scene == "mt_help_post_card_search" -> true
            // Malformed JSON counts as no capture instead of throwing.
            !postEntranceExtra.isNullOrBlank() -> runCatching {
                JSONObject(postEntranceExtra).optString("ttg_post_entrance") == "profile_scene_gip_task"
            }.getOrDefault(false)
            else -> false
        }

        isInSearchCsiSession = shouldCapture
        if (shouldCapture) {
            pluggableSpi(ISearchCSIService::class.java)?.startCapture()
        }
    }

    fun endSession(reason: String) {
        if (isInSearchCsiSession) {
            pluggableSpi(ISearchCSIService::class.java)?.stopCapture(reason)
        }
        // The flag is cleared even when no capture was running.
        isInSearchCsiSession = false
    }
}
