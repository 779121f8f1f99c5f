/*
 * Starts the app's main page and hands an incoming intent's link to the deeplink SDK. openMainPage
 * prefers an explicit intent to the main activity class supplied by IMainService. It reports that
 * intent to the router page monitor, lets IntentLauncher prepare it, and then has ActivityStarter
 * start it. When that class can't be obtained, it opens the "//main" route instead.
 * handleIntentLink tags both the SDK config and the launch params with the "saf_live_on_create"
 * source before handing the intent over.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.deeplink.IDeeplinkSdkService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import java.util.concurrent.ConcurrentHashMap

object MainPageLauncher {

    @JvmField
    var launched: Boolean = false

    @JvmField
    val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    @JvmStatic
    fun openMainPage(host: ActivityHost) {
        val mainService = pluggableSpi(IMainService::class.java)
        val mainActivity = mainService?.mainActivityClass
        // A null service and a null class both lead to the router fallback below.
        if (mainActivity != null) {
            val intent = Intent(host, mainActivity)
            RouterPageMonitor.getDispatcher()
                .dispatchActivityOpReached(host, intent, "Context_startActivity_1")
            IntentLauncher.prepare(intent, host)
            ActivityStarter.start(
                host,
                intent,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqAzj1wXeicWa5RahwrqnPea5v4VS3JVFnEhCw3XkhH93Uidm0lAXquvXHAmpRfNIPEpMlZUrBSOAvfN6CeYI8fjJHHi2/JxJbDCwM2Mu+2NxDzb0ZMII+ZnMXjomyXFTTFF5wK15VK58skeGT7TsXpxUDFNjHK+x5xw4V0edqHl5k9vny3dqLlbSVNFw3sMJslvOAXB5f+ZLkCxsiF0dVzwQ7xdeqCIWm32yhwWvmzmBZZqLEojtRZxgyQcSIDxWOB1yv7tKvIvnWtgQ==",
                    null
                )
            )
            // Returning here keeps the route fallback from also opening the main page.
            return
        }
        // Fallback when no main activity class is available
        val route = SmartRouter.buildRoute(host, "//main")
        // 0x4000000 is the value of Intent.FLAG_ACTIVITY_CLEAR_TOP.
        route.addFlags(0x4000000)
        route.open()
    }

    @JvmStatic
    fun handleIntentLink(host: ActivityHost, intent: Intent?, deeplinkSdk: IDeeplinkSdkService) {
        // An absent intent, or one with no data URI, is ignored, and the SDK config is left
        // unchanged.
        if (intent != null) {
            val data: Uri? = intent.data
            if (data != null) {
                deeplinkSdk.setSdkConfig("saf_live_on_create")
                // Set on the intent before handleIntent, so the extra is present on the intent the
                // SDK receives.
                intent.putExtra("start_from_applink_cold", true)
                val deeplinkService = pluggableSpi(IDeepLinkService::class.java)
                // The http flag is false whenever IDeepLinkService is unavailable; otherwise it
                // comes from isHttpUri on the data URI.
                deeplinkSdk.handleIntent(
                    host,
                    intent,
                    deeplinkService != null && deeplinkService.isHttpUri(data),
                    DeeplinkLaunchParams(true, intent, "saf_live_on_create")
                )
            }
        }
    }
}
