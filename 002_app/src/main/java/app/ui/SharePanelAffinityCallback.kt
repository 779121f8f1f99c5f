/*
 * Relays share-panel lifecycle events to an optional action handler. It also logs a search-result
 * click event with rank, panel position, contact type, follow data and affinity score. The panel
 * position comes from the caller-supplied uidToIndex function. The affinity service source depends
 * on loadMode, which is read once at construction.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class SharePanelAffinityCallback(
    private val actionHandler: ShareActionHandler?,
    private val uidToIndex: (String) -> Int
) : SharePanelEvents {
    /**
     * Used only when loadMode is non-negative. A null lookup is not stored, so it is retried on
     * the next click.
     */
    private var affinityService: ISocialAffinityService? = null
    private val loadMode = FeatureFlags.affinityServiceMode
    // A negative mode loads the service lazily once; otherwise it is looked up on first click and cached.
    private val lazyAffinityService: Lazy<ISocialAffinityService?>? = if (loadMode < 0) {
        lazy {
            pluggableSpi(ISocialAffinityService::class.java)
        }
    } else {
        null
    }
    override fun onIdle() = Unit

    override fun onSelected(sharePackage: SharePackage) {
        actionHandler?.onSelected(sharePackage)
    }

    override fun onComplete(sharePackage: SharePackage) {
        // The handler is prepared first, then told of completion.
        actionHandler?.onPrepare(sharePackage)
        actionHandler?.onComplete(sharePackage)
    }

    override fun onCancel(sharePackage: SharePackage) {
        actionHandler?.onCancel(sharePackage)
    }

    override fun onClear() {
        // Clearing resets invite stats only. The handler is not notified.
        InviteStatsHolder.reset()
    }

    override fun onReport(params: HashMap<String, String>) {
        actionHandler?.onReport(params)
    }

    override fun onContactClick(imContact: IMContact, index: Int, search: Boolean) {
        val userId = imContact.uid
        // A null uid is looked up as an empty string.
        val position = uidToIndex(userId ?: "")
        val param = ParamBuilder()
        // putInt, putObject and putLong take the value first and then the key, but putString takes
        // the key first.
        param.putInt(index, "rank_index")
        param.putInt(position, "panel_index")
        param.putObject(search, "has_search_word")
        // Users log "user", conversations log "group", and any other contact logs its class name.
        param.putString("user_type", when(imContact) {
            is IMUser -> "user"
            is IMConversation -> "group"
            else -> imContact.javaClass.name
        })
        param.putString("to_user_id", ContactIdHelper.toUserId(imContact))
        // Non-user contacts log follow_time as -1.
        param.putLong((imContact as? IMUser)?.followTime ?: -1L, "follow_time")
        val service = if (loadMode < 0) {
            lazyAffinityService?.value
        } else {
            affinityService ?: pluggableSpi(ISocialAffinityService::class.java).also {
                affinityService = it
            }
        }
        // The score is null when the service, the "share_more" map or this uid's entry is missing.
        param.putObject(service?.getAffinityMap("share_more")?.get(imContact.uid)?.score, "affinity_score")
        param.putObject((imContact as? IMUser)?.followStatus, "follow_status")
        EventLogger2.logEvent(
            "internal_share_search_result_click", param.values
        )
    }

    override fun onShown(sharePackage: SharePackage) {
        actionHandler?.onShown(sharePackage)
    }

    override fun onDialog(dialog: Dialog, sharePackage: SharePackage) {
        actionHandler?.onDialog(dialog, sharePackage)
    }

    override fun onShowDialog(dialog: Dialog, sharePackage: SharePackage) {
        actionHandler?.onShowDialog(dialog, sharePackage)
    }
}
