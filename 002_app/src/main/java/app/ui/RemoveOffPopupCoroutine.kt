/*
 * Coroutine that loads remove-off props on the background dispatcher through
 * RemoveOffPropsFetcher. If it gets props and the activity is still usable, it enqueues a popup in
 * PopupManager under a fixed tag, and RemoveOffPopupShower shows that popup. Null props end the
 * coroutine with no popup.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps
import kotlin.Unit

class RemoveOffPopupCoroutine(
  val activity: HostActivity,
  val source: String,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(coroutineScope: Any?) {
        TraceLogger.beginSection("PrivacyServiceImpl@87d1.showRemoveOffPopup${'$'}1")
        // The props are loaded off the calling thread
        val props: RemoveOffProps? = CoroutineLauncher.withContext(
            Dispatchers2.background,
            RemoveOffPropsFetcher()
        )
        if (props == null) {
            TraceLogger.endSection("PrivacyServiceImpl@87d1.showRemoveOffPopup${'$'}1")
            return
        }
        // The activity can finish while the props load on another dispatcher, so its state is
        // checked after the load returns.
        if (!activity.isFinishing && !activity.isDestroyed) {
            PopupManager.enqueue(
                RemoveOffPopupWrapper(
                    activity,
                    RemoveOffPopupShower(
                        activity,
                        props,
                        source
                    )
                ), PopupTag("pns_profile_privacy_account_level_remove_off")
            )
        }
        TraceLogger.endSection("PrivacyServiceImpl@87d1.showRemoveOffPopup${'$'}1")
    }
}
