/*
 * Builds an outreach event from a deep-link URI and its linkFrom JSON, adds device, channel and
 * region data, and sends it as an s2s report in the background. reportOutreach does nothing unless
 * the report switch equals 1. The API client is taken once when the object initialises, and the IO
 * coroutine scope is created on the first report.
 */
package app.ui

import android.net.Uri

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.report.OutreachReportRequest
import com.ss.android.ugc.aweme.report.S2SEventBean

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

object OutreachReporter {

    /**
     * Read once at object initialisation; if it is null, every report only logs a warning.
     */
    val api = OutreachApiHolder.getApi()

    val scopeLazy = lazy {
        CoroutineScope(Dispatchers.IO)
    }

    fun reportOutreach(uri: Uri, linkFrom: JSONObject, source: String, errorCode: Int, eventType: String) {

        if ((OutreachReportSettings.reportSwitch.value as Number).toInt() == 1) {
            // The URI query parameter wins, the linkFrom field is the fallback, and a value
            // missing from both becomes an empty string.
            var outreachType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "outreach_type") ?: ""
            if (outreachType.isEmpty()) {
                outreachType = linkFrom.optString("outreach_type") ?: ""
            }
            var outreachKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "outreach_key") ?: ""
            if (outreachKey.isEmpty()) {
                outreachKey = linkFrom.optString("outreach_key") ?: ""
            }
            val extraJson = JSONObject()
            // Copies every linkFrom entry except clear_schema into the extra JSON sent with the
            // event.
            val iterator = linkFrom.keys()
            while (iterator.hasNext()) {
                val next = iterator.next() as String
                if (next != "clear_schema") {
                    extraJson.put(next, linkFrom.get(next))
                }
            }
            val millis = System.currentTimeMillis()
            val abTest = 1
            val region = RegionUtil.getRegion()
            // First non-loopback IPv4 address of the device, or null
            var localIp: String? = try {
                val list = Collections.list(
                    NetworkInterface.getNetworkInterfaces()
                )
                val arrayList = ArrayList<InetAddress>()
                for (networkInterface in list) {
                    arrayList.addAll(Collections.list(networkInterface.inetAddresses))
                }
                // With useIPv4 true, addresses containing ':' are dropped, leaving IPv4; any
                // exception while listing interfaces gives null.
                val useIPv4 = true
                arrayList.asSequence()
                    .filter { !it.isLoopbackAddress }
                    .map { it.hostAddress }
                    .filter { (it.indexOf(':') < 0) == useIPv4 }
                    .map { if (useIPv4) it else it.substringBefore('%').uppercase() }
                    .firstOrNull()
            } catch (e: Throwable) {
                null
            }

            val channel = ChannelHolder.instance.getChannel("other")
            // deviceId and deviceIdSup both come from getDeviceId, with an empty string for null.
            val deviceId = DeviceIds.getDeviceId() ?: ""
            val instId = DeviceIds.getInstallId()
            val deviceIdSup = DeviceIds.getDeviceId() ?: ""
            val toJsonString = ViewUtils.toJsonString(extraJson)

            val result = S2SEventBean(outreachType, outreachKey, errorCode, eventType, source, millis,
                abTest, region, localIp, channel, deviceId, instId, deviceIdSup,
                toJsonString)
            val request = OutreachReportRequest("s2s", result)
            if (api != null) {
                // The request is sent on the IO scope and not awaited, so this method returns
                // before the report completes and never sees its result or failure.
                scopeLazy.value.launch {
                    api.reportOutreach(request)
                }
                return
            } else {
                ReportLogger.warn("report fail: API instance is null}")
                return
            }
        }
        return
    }
}
