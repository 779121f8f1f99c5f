/*
 * Bundles the callbacks and collaborators that the network runtime takes from its host. These
 * cover string suppliers for device and region data, a map of named Boolean scene checks, hooks
 * run before and after registering a TTNet interceptor, and Spark event getters and notifiers.
 * They also cover request and pre/post invoke interceptors and monitor, store and rule-engine
 * objects. Only the four region and device getters and the scene map have non-null defaults; the
 * other thirteen properties default to null, so a caller must check them before invoking.
 * Equality, hashing and text form are written by hand over all eighteen properties.
 */
package com.bytedance.helios.network.runtime.host.model

import common.DefaultCurrentRegionGetter
import common.DefaultDeviceIdGetter
import common.DefaultRegionSourceGetter
import common.DefaultUserRegionGetter
import common.EightArgFunction
import app.ui.HookConfig
import common.MapHelper
import app.ui.SevenArgFunction
import common.ThreeArgFunction

/**
 * Default arguments are evaluated on each construction, so every proxy built without a given
 * getter gets its own new Default* object. Two such proxies compare equal only if those classes
 * define equals.
 */
class NetworkHostProxy(
    val deviceIdGetter: (() -> String) = DefaultDeviceIdGetter(),
    val userRegionGetter: (() -> String) = DefaultUserRegionGetter(),
    val currentRegionGetter: (() -> String) = DefaultCurrentRegionGetter(),
    val regionSourceGetter: (() -> String) = DefaultRegionSourceGetter(),
    val sceneStatusGetter: Map<String, () -> Boolean> = MapHelper.defaultMap(),
    val installIdGetter: (() -> String?)? = null,
    val sandboxStateGetter: (() -> String?)? = null,
    val doBeforeRegisterTTNetInterceptor: ((Any) -> Unit)? = null,
    val doAfterRegisterTTNetInterceptor: ((Any) -> Unit)? = null,
    val getSparkEvent: ((String?) -> Map<String, String>)? = null,
    val notifySpark: ((String, Map<String, String>) -> Unit)? = null,
    val nativeRequestInterceptor: ThreeArgFunction<String?, Map<String, String?>?, List<String>, Set<String>?>? = null,
    val preInvokeInterceptor: SevenArgFunction<Int, String?, String?, Any?, Array<Any?>, String?, HookConfig?, Unit>? = null,
    val postInvokeInterceptor: EightArgFunction<Int, String?, String?, Any?, Array<Any?>, Any?, HookConfig?, Boolean, Unit>? = null,
    val eventMonitor: NetworkEventMonitor? = null,
    val store: NetworkStore? = null,
    val exceptionMonitor: NetworkExceptionMonitor? = null,
    val ruleEngine: Any? = null,
) {

    /**
     * Each != uses the property's own equals. Ordinary Kotlin lambdas compare by identity, so
     * proxies built from separately written but identical lambdas are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkHostProxy) return false

        if (deviceIdGetter != other.deviceIdGetter) return false
        if (userRegionGetter != other.userRegionGetter) return false
        if (currentRegionGetter != other.currentRegionGetter) return false
        if (regionSourceGetter != other.regionSourceGetter) return false
        if (sceneStatusGetter != other.sceneStatusGetter) return false
        if (installIdGetter != other.installIdGetter) return false
        if (sandboxStateGetter != other.sandboxStateGetter) return false
        if (doBeforeRegisterTTNetInterceptor != other.doBeforeRegisterTTNetInterceptor) return false
        if (doAfterRegisterTTNetInterceptor != other.doAfterRegisterTTNetInterceptor) return false
        if (getSparkEvent != other.getSparkEvent) return false
        if (notifySpark != other.notifySpark) return false
        if (nativeRequestInterceptor != other.nativeRequestInterceptor) return false
        if (preInvokeInterceptor != other.preInvokeInterceptor) return false
        if (postInvokeInterceptor != other.postInvokeInterceptor) return false
        if (eventMonitor != other.eventMonitor) return false
        if (store != other.store) return false
        if (exceptionMonitor != other.exceptionMonitor) return false
        // ruleEngine is typed Any?, so this check depends on whatever equals its runtime class
        // provides.
        if (ruleEngine != other.ruleEngine) return false

        return true
    }

    /**
     * Uses the same eighteen properties as equals, keeping the two consistent. Each of the
     * thirteen nullable properties adds 0 when null. With all of them null, the result is the hash
     * of the first five properties multiplied by 31 thirteen times, with Int wraparound.
     */
    override fun hashCode(): Int {
        var result = deviceIdGetter.hashCode()
        result = 31 * result + userRegionGetter.hashCode()
        result = 31 * result + currentRegionGetter.hashCode()
        result = 31 * result + regionSourceGetter.hashCode()
        result = 31 * result + sceneStatusGetter.hashCode()
        // The nullable properties start here. A null value adds 0, so setting only one of them
        // changes the hash through that property's own hashCode.
        result = 31 * result + (installIdGetter?.hashCode() ?: 0)
        result = 31 * result + (sandboxStateGetter?.hashCode() ?: 0)
        result = 31 * result + (doBeforeRegisterTTNetInterceptor?.hashCode() ?: 0)
        result = 31 * result + (doAfterRegisterTTNetInterceptor?.hashCode() ?: 0)
        result = 31 * result + (getSparkEvent?.hashCode() ?: 0)
        result = 31 * result + (notifySpark?.hashCode() ?: 0)
        result = 31 * result + (nativeRequestInterceptor?.hashCode() ?: 0)
        result = 31 * result + (preInvokeInterceptor?.hashCode() ?: 0)
        result = 31 * result + (postInvokeInterceptor?.hashCode() ?: 0)
        result = 31 * result + (eventMonitor?.hashCode() ?: 0)
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + (exceptionMonitor?.hashCode() ?: 0)
        result = 31 * result + (ruleEngine?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each function value through its toString rather than calling it. No getter or
     * interceptor runs while the proxy is being logged.
     */
    override fun toString(): String {
        return "NetworkHostProxy(deviceIdGetter=$deviceIdGetter, userRegionGetter=$userRegionGetter," +
                " currentRegionGetter=$currentRegionGetter, regionSourceGetter=$regionSourceGetter," +
                " sceneStatusGetter=$sceneStatusGetter, installIdGetter=$installIdGetter," +
                " sandboxStateGetter=$sandboxStateGetter, doBeforeRegisterTTNetInterceptor=$doBeforeRegisterTTNetInterceptor," +
                " doAfterRegisterTTNetInterceptor=$doAfterRegisterTTNetInterceptor, getSparkEvent=$getSparkEvent," +
                " notifySpark=$notifySpark, nativeRequestInterceptor=$nativeRequestInterceptor," +
                " preInvokeInterceptor=$preInvokeInterceptor, postInvokeInterceptor=$postInvokeInterceptor," +
                " eventMonitor=$eventMonitor, store=$store, exceptionMonitor=$exceptionMonitor," +
                " ruleEngine=$ruleEngine)"
    }
}
