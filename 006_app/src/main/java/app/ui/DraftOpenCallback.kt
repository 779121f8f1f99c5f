/*
 * Service-load callback that opens the draft screen with the stored bundle in the view holder's
 * context, then tells ISpecActService, if it is present, that the draft screen was opened.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.specact.api.ISpecActService

class DraftOpenCallback(
    private val host: AIChatProfileViewHolder,
    private val bundle: Bundle
) : SimpleServiceLoadCallback() {
    override fun onLoad(service: AsyncAVService, duration: Long) {
        val iexternal = pluggableSpi(IExternalService::class.java)
        // This is skipped without error when the external service or its draft service is missing,
        // and the notification below still runs.
        iexternal?.draftService()?.openDraftActivity(host.context, bundle)
        val specActService = pluggableSpi(ISpecActService::class.java)
        if (specActService != null) {
            specActService.onDraftActivityOpened()
        }
    }
}
