/*
 * Looks up the draft for a creation id and passes it to the pluggable draft edit service, along
 * with the current time and a listener that updates the scene's draft status. It returns quietly
 * if the draft or the service is missing.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.draft.IDraftEditService

fun go2EditFromDraft(creationId: String, activity: Activity, enterMethod: Int, scene: I2VMagicTaskLoadingScene) {
    val creativeInfo = CreativeInfo(creationId)
    val awemeDraft = ToolsServiceProvider.get().getDraftService().queries().query(DraftQueryParams(creativeInfo)) ?: return
    (pluggableSpi(IDraftEditService::class.java) ?: return).go2Edit(activity, awemeDraft, enterMethod, System.currentTimeMillis(), DraftEditStartListener(scene, awemeDraft))
}
