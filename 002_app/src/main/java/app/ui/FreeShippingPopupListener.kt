/*
 * Handles the free shipping popup's cancel and dismiss callbacks. A cancel stores the current
 * time, keyed by the user's id, in the recorder's key-value store, then sends a tracking event
 * whose last parameter is "cancel". A dismiss sends the same event with "other" instead. A plugin
 * switch decides how the account service that supplies the user id is obtained. The other
 * lifecycle callbacks do nothing.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A class that listens to the dismiss of the popup
 */
class FreeShippingPopupListener(
    private val popUp: BasicPopUp,
    private val viewModel: PdpViewModel
) : DelayedActionController {
    override fun onCancel() {
        // The device's default locale is used, with second precision; the value is stored as text,
        // so anything reading it must parse the same pattern.
        val currTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val keva: Keva = FreeShippingPopupRecorder.keva
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // With the plugin switch on, the service is created directly and the lookup is
            // reported with its start time, the class name found (null if none) and whether one
            // was found.
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.report(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceRegistry.ensureInitialized()
            service = ServiceRegistry.provider.getService(IAccountDependencyService::class.java)
        }
        // The key is the account's user id, so each user keeps a single last-cancel time and a
        // later cancel overwrites it.
        keva.storeString(
            (service as IAccountDependencyService).userId,
             currTimeStr
        )

        // The event is sent only when both the tracker and its event tracker exist; otherwise the
        // cancel is still stored but not tracked.
        val tracker = viewModel.tracker
        if (tracker != null) {
            val daInfo = popUp.daInfo
            val eventTracker = tracker.eventTracker()
            if (eventTracker != null) {
                EbSender().send(eventTracker) {
                    tracker.fillPopupParams(
                        it,
                        daInfo,
                        "free_shipping_layer",
                        "add_on_reminder",
                        "add_on_layer",
                        "cancel"
                    )
                }
            }
        }
    }

    /**
     * This method is called when the popup is dismissed.
     */
    override fun onDismiss() {
        val tracker = viewModel.tracker
        if (tracker != null) {
            val daInfo = popUp.daInfo
            val eventTracker = tracker.eventTracker()
            if (eventTracker != null) {
                // The parameters match the cancel event except the last one, which separates this
                // dismissal from an explicit cancel.
                EbSender().send(eventTracker) {
                    tracker.fillPopupParams(
                        it,
                        daInfo,
                        "free_shipping_layer",
                        "add_on_reminder",
                        "add_on_layer",
                        "other"
                    )
                }
            }
        }
    }

    override fun onPopupDestroyed() {

    }

    override fun onViewCreated(view: View?) {

    }

    override fun onShow() {

    }

    override fun onConfirm() {

    }
}
