/*
 * Clears the current user's AI theater data and tracks a selected index. clearProfileFiles deletes
 * the user's AI_THEATER working directory. Only while a profile is active and an access key is
 * non-empty, it also removes that key's "tiktok_cameo_id_res" cache entry. clearProfileCache
 * empties the tooltip and profile Keva repos.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

import java.io.File

class AiTheaterManager : Counter {

    fun clearProfileFiles() {
        val currentUserId = ServiceLocator5.get().accountService.currentUserID
        val path = (ServiceLocator5.get().getFileServices().pathService
            .getDirectory(WorkingDirScope.AI_THEATER, currentUserId, true) as File).path
        LocalPath(path).deleteAll()

        // 仅在已有 profile 时清除 access key 对应资源
        val profileState = pluggableSpi(AITheaterProfileService::class.java)?.getProfileState()
        if (profileState != null && profileState.isActive()) {
            val ttAccessKey = pluggableSpi(IMainService::class.java)?.getAccessKey()
            if (!ttAccessKey.isNullOrEmpty()) {
                AccessKeyCache.remove(ttAccessKey, "tiktok_cameo_id_res")
            }
        }
    }

    fun clearProfileCache() {
        // 清除 tooltip cache
        Keva.getRepo("ai_theater_tooltip").clear()

        // 清除 profile cache
        Keva.getRepo("ai_theater_profile").clear()
    }

    override var selectedIndex: Int = -1
        set(value) {
            field = value
            // The alert is shown only for values above 0, so both the default -1 and index 0 hide
            // it.
            AIResourceHolder.getAlertService()?.setAlertVisible(value > 0)
        }
}
