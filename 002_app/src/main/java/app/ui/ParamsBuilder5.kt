/*
 * Builds the JSON parameter object for a payment request from device, app, locale and location
 * data plus fields the caller supplies. Each dependency is fetched through hostService. Depending
 * on HostServiceSwitch, that either runs a direct factory lookup and reports how long it took, or
 * asks HostServiceRegistry. buildParams fills a new JSONObject in a fixed order, so a later put
 * under a repeated key replaces the earlier one. It then merges the Gson request object, converted
 * by toJson, without overwriting keys already set. getUserAgent escapes the system agent string
 * before it is added.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

// Resolves a host service; the direct lookup is timed and reported, otherwise the registry is asked.
internal inline fun <reified T : Any> hostService(directLookup: () -> IECommerceHostService?): T {
    val service: IECommerceHostService?
    if (HostServiceSwitch.isEnabled()) {
        // The registry is initialized on both branches before any lookup, even when the direct
        // lookup is the one used.
        HostServiceRegistry.ensureInitialized()
        val start = SystemClock.elapsedRealtime()
        service = directLookup()
        // The report gets the start time, the constant 1, the requested interface name, the class
        // found (or null) and whether a service was found.
        ServiceFetchMonitor.report(start, 1, T::class.java.name, service?.javaClass?.name, service != null)
    } else {
        HostServiceRegistry.ensureInitialized()
        service = HostServiceRegistry.provider.getService(T::class.java)
    }
    // A null service fails this cast, because T is non-null. A service that does not implement T
    // fails it too. Callers get an exception rather than null.
    return service as T
}

object ParamsBuilder5 {
    private fun applicationService(): IApplicationDependencyService =
        hostService { ServiceManager.get().getService(IApplicationDependencyService::class.java) as IECommerceHostService? }

    private fun locationService(): ILocationDependencyService =
        hostService { LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false) }

    private fun logService(): ILogDependencyService =
        hostService { LogDependencyService.createILogDependencyServicebyMonsterPlugin(false) }

    private fun appSettingService(): IAppSettingDependencyService =
        hostService { AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false) }

    // Printable ASCII is kept, everything else is escaped as \uXXXX.
    @JvmStatic
    fun getUserAgent(): String {
        // Any failure while reading or escaping gives an empty agent rather than an exception.
        return try {
            // A missing property becomes an empty string, which passes through the loop unchanged.
            val raw = System.getProperty("http.agent") ?: ""
            buildString {
                for (c in raw) {
                    if (c.code in 0x20..0x7e) {
                        append(c)
                    } else {
                        append("\\u%04x".format(c.code))
                    }
                }
            }
        } catch (_: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun toJson(params: JsonObject): JSONObject {
        val json = JSONObject()
        // If a conversion throws, copying stops. Keys already put stay, and the partial object is
        // returned.
        runCatching {
            for ((key, value) in params.entrySet()) {
                // Nested objects are converted recursively. An array is stored as the string form
                // of LJIIL()'s result, not as a JSONArray.
                when (value) {
                    is JsonObject -> json.put(key, toJson(value.getAsJsonObject()))
                    is JsonArray -> json.put(key, value.LJIIL().toString())
                    is JsonPrimitive -> {
                        val prim = value.getAsJsonPrimitive()
                        // A primitive whose LL value is neither Boolean, Number nor String is
                        // skipped without a key.
                        when (prim.LL) {
                            is Boolean -> json.put(key, prim.LJ())
                            is Number -> json.put(key, prim.LJIIZILJ())
                            is String -> json.put(key, prim.LJIJJLI())
                        }
                    }
                    is JsonNull -> json.put(key, JSONObject.NULL)
                }
            }
        }
        return json
    }

    @JvmStatic
    fun buildParams(consultationId: String?, params: JsonObject?, elements: List<PaymentElement>?): JSONObject {
        // Any exception outside the params block throws away every field put so far and returns an
        // empty JSONObject.
        return runCatching {
            JSONObject().apply {
                put("device_platform", "android")
                // Android's org.json removes a key when the value put is null, so this key and
                // gp_device_fp_id below never appear in the result.
                put("device_fp_id", null as String?)
                // Each applicationService() call runs a fresh hostService lookup, and when the
                // switch is on, each lookup is reported separately.
                put("app_version", applicationService().getVersionInfo().versionName)
                put("gp_device_fp_id", null as String?)
                put("aid", applicationService().getAppId().toString())
                put("app_id", applicationService().getAppId().toString())
                put("did", DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
                put("device_id", DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
                val ac = NetworkChecker.getNetworkType(applicationService().getApplicationContext())
                put("ac", ac)
                // The same network type is sent under both ac and net_type.
                put("net_type", ac)
                put("app_name", applicationService().getAppName())
                put("app_region", locationService().getRegion())
                put("current_region", locationService().getCurrentRegionCode())
                put("user_agent", getUserAgent())
                put("device_type", android.os.Build.MODEL)
                put("timezone_name", java.util.TimeZone.getDefault().id)
                put("channel", applicationService().getChannel())
                put("iid", logService().getIid())
                put("os_version", StringBuilderUtils.release(StringBuilderUtils.obtain().append("android").append(android.os.Build.VERSION.RELEASE)))
                put("screen_height", ScreenUtils.getScreenHeight(applicationService().getApplicationContext()).toString())
                put("screen_width", ScreenUtils.getScreenWidth(applicationService().getApplicationContext()).toString())
                put("sys_language", MethodProxy.localeName(java.util.Locale.getDefault()))
                put("sys_region", locationService().getSysRegion())
                put("terminal_country", locationService().getRegion())
                put("version_name", applicationService().getVersionInfo().versionName)
                put("locale", MethodProxy.localeName(java.util.Locale.getDefault()))
                put("platform", "android")
                put("carrier_region", locationService().getSimCountry())
                put("build_board", android.os.Build.BOARD)
                put("build_brand", android.os.Build.BRAND)
                put("build_cpu_abi", android.os.Build.CPU_ABI)
                put("build_device", android.os.Build.DEVICE)
                put("build_manufacturer", android.os.Build.MANUFACTURER)
                put("build_model", android.os.Build.MODEL)
                put("build_product", android.os.Build.PRODUCT)
                put("is_root", RootChecker.isRooted().toString())
                // A new random UUID is made on every call, so no two results share this value.
                put("uuid", java.util.UUID.randomUUID())
                // This replaces the did set from DeviceRegisterManager above, while device_id
                // keeps that earlier value.
                put("did", logService().getServerDeviceId())
                put("priority_region", locationService().getCurrentRegionCode())
                // ip_address is added only when an address is available.
                IpAddressProvider.getIpAddress()?.let { put("ip_address", it) }
                put("app_language", appSettingService().getAppLanguage())
                put("time_zone", java.util.TimeZone.getDefault().id)
                // A null consultationId removes the key, so it is left out rather than sent as
                // null.
                put("consultation_id", consultationId)
                put("user_type_new", "user")
                params?.let { p ->
                    runCatching {
                        put("address_id", JsonGetter.getValue(p, "address_id"))
                        put("amount", JsonGetter.getValue(p, "amount"))
                        put("sub_merchant_id", p.getAsJsonArray("sub_merchant_id"))
                        val goodsInfo = p.getAsJsonArray("goods_info")
                        put("goods_info", goodsInfo)
                        // If goods_info is absent, getAsJsonArray yields null and size() throws.
                        // The runCatching above catches this, so seller_id and the merge of the
                        // remaining keys are skipped.
                        if (goodsInfo.size() > 0) {
                            // seller_id is taken from the first goods entry only.
                            put("seller_id", JsonGetter.getValue(goodsInfo.LJJIIJ(0).getAsJsonObject(), "seller_id"))
                        }
                        // Remaining request fields are copied without overwriting the ones set above.
                        toJson(p).let { extra ->
                            val keys = extra.keys()
                            while (keys.hasNext()) {
                                val k = keys.next()
                                // Keys already set win. For example, an amount already put above
                                // is not replaced by the converted request value.
                                if (!has(k)) put(k, extra.get(k))
                            }
                        }
                    }
                }
                // Only the first element with this name is used. Later duplicates are ignored, and
                // the key is left out when none matches.
                elements?.firstOrNull { it.element == "eg_ccdc_global_billing_address_postal_code" }
                    ?.let { el -> put("billing_postal_code", el.paramValue) }
            }
        }.getOrDefault(JSONObject())
    }
}
