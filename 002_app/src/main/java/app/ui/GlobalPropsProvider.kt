/*
 * Assembles the scoped property map handed to a Lynx page. Global props, system info, runtime info
 * and init data are gathered per scope, passed through the filter, and then merged with the
 * caller's registered props. When the SLSR config asks to restore global props and the context has
 * no hybrid params, a HybridParams built from the context params and the schema param is installed
 * for the duration of the call and cleared before returning. Later puts overwrite earlier keys, so
 * unstable props override collected props and "abParams" overrides both.
 */
package app.ui

import android.content.Context
import android.os.Build
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.ssr.ILynxSSRDebugger
import com.bytedance.mt.protector.impl.UriProtector
import com.lynx.tasm.LynxEnv
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class GlobalPropsProvider : PropsProvider {
    override fun buildProps(
        hostContext: Context,
        registeredProps: MutableMap<Any?, Any?>,
        filter: PropFilter,
        sparkContext: HybridContext2,
        schemaParam: HybridSchemaParam
    ): MutableMap<Any?, Any?> {
        val map = mutableMapOf<Any?, Any?>()
        // Set only when this call installs the hybrid params itself, so that the cleanup at the
        // end removes that temporary object and never one the caller already had.
        var shouldCleanup = false
        if (SlsrConfig.currentSlsrConfig?.isRestoreGlobalProps == true) {
            val hybridParams = sparkContext.hybridParams
            if (hybridParams == null) {
                shouldCleanup = true
                HybridParams(sparkContext.params).apply {
                    this.schemaParam = schemaParam
                }.let { sparkContext.hybridParams = it }
            }
        }
        val map2 = mutableMapOf<Any?, Any?>()
        // The registry is initialised with the host context before its shared props and collected
        // props are read.
        PropsRegistry.instance().init(hostContext)
        PropsRegistry.instance().sharedProps?.let(map2::putAll)
        map2.putAll(PropsRegistry.instance().collect(hostContext, sparkContext))
        // A missing SLSR config counts as false here.
        val enablePartialDims = SlsrConfig.currentSlsrConfig?.isGlobalPropsRefactor == true
        val unstableProps = AppEnv.instance().appEnvHolder?.getUnstableProps(hostContext, sparkContext, enablePartialDims)
        if (unstableProps != null) {
            map2.putAll(unstableProps)
        }
        // "abParams" is added only when the URL has an ab_params query value and the app
        // environment holder returns a non-null value for it.
        val abParams = UrlHelper.getQueryParam(UriProtector.parse(sparkContext.url), "ab_params")
        if (abParams != null) {
            AppEnv.instance().appEnvHolder?.getABParamsValue(abParams)?.let { map2["abParams"] = it }
        }
        val lynxProps: MutableMap<PropsScope, MutableMap<Any?, Any?>> = mutableMapOf()
        lynxProps[PropsScope.GLOBAL_PROPS] = map2
        lynxProps[PropsScope.SYSTEM_INFO] = mutableMapOf<Any?, Any?>(
            "lynxSdkVersion" to LynxEnv.inst().lynxVersion,
            "osVersion" to Build.VERSION.RELEASE,
            "pixelRatio" to hostContext.resources.displayMetrics.density,
            "platform" to "android",
        ).apply {
            val displayInfo = DensityUtils.getPixelSize(hostContext)
            put("pixelWidth", displayInfo[0])
            put("pixelHeight", displayInfo[1])
        }
        val ssrApiVersion = LynxEnv.inst().getSSRApiVersion()
        lynxProps[PropsScope.RUNTIME_INFO] = mutableMapOf<Any?, Any?>(
            "sparkProtocolVersion" to "1",
            "lynxSSRProtocolVersion" to ssrApiVersion,
        )
        // The same protocol versions placed in RUNTIME_INFO are also recorded on the context
        // through SsrTracker.
        SsrTracker.record(sparkContext, SsrTrackKey.SLSR_SPARK_PROTOCOL_VERSION, "1")
        SsrTracker.record(sparkContext, SsrTrackKey.SLSR_LYNX_SSR_PROTOCOL_VERSION, ssrApiVersion)
        // This map has the same keys as the RUNTIME_INFO map built above and replaces it, with the
        // SSR API version read a second time.
        val runtimeInfo = mutableMapOf<Any?, Any?>(
            "sparkProtocolVersion" to "1",
            "lynxSSRProtocolVersion" to LynxEnv.inst().getSSRApiVersion(),
        )
        pluggableSpi(ILynxSSRDebugger::class.java)?.LIZJ()
        lynxProps[PropsScope.RUNTIME_INFO] = runtimeInfo
        val hybridParams2 = sparkContext.hybridParams
        // Only a HybridParams instance supplies template and fallback data. Fallback data is
        // merged after template data, so it wins on a key clash.
        if (hybridParams2 is HybridParams) {
            hybridParams2.templateHolder?.data?.LJIJI()?.let { data ->
                lynxProps.getOrPut(PropsScope.INIT_DATA) { mutableMapOf() }.putAll(data)
            }
            hybridParams2.fallbackData?.LJIJI()?.let { data ->
                lynxProps.getOrPut(PropsScope.INIT_DATA) { mutableMapOf() }.putAll(data)
            }
        }
        // The Spark schema param wins; the hybrid params are only consulted when it is absent
        val ssrSchemaParam = (sparkContext as? SparkContext)?.LJJJ(-1)
            ?: sparkContext.hybridParams?.schemaParam
        val ssrInitData = ssrSchemaParam?.ssrInitData
        // Null or blank SSR init data is skipped. Otherwise the string is parsed as a JSON object;
        // org.json throws JSONException on malformed input. The parsed entries are merged last, so
        // they override template and fallback keys.
        if (!ssrInitData.isNullOrBlank()) {
            lynxProps
                .getOrPut(PropsScope.INIT_DATA) { mutableMapOf() }
                .putAll(JsonMapper.toMap(JSONObject(ssrInitData)))
        }
        // Each inner key is cast to String before the filter check, so a non-String key would
        // throw. A scope with no allowed keys gets no entry in the result.
        lynxProps.forEach { outer ->
            outer.value.forEach {
                if (filter.allows(outer.key, it.key as String)) {
                    (map.getOrPut(outer.key) { mutableMapOf<Any?, Any?>() } as MutableMap<Any?, Any?>)[it.key] = it.value
                }
            }
        }
        // Registered props bypass the filter and are merged per scope after the filtered props,
        // overwriting equal keys. Each value must be a Map, and any existing entry must be a
        // MutableMap.
        registeredProps.forEach {
            (map.getOrPut(it.key) { mutableMapOf<Any?, Any?>() } as MutableMap<Any?, Any?>)
                .putAll(it.value as Map<Any?, Any?>)
        }
        // Restores the context to having no hybrid params when this call installed them.
        if (shouldCleanup) {
            sparkContext.hybridParams = null
        }
        return map
    }
}
