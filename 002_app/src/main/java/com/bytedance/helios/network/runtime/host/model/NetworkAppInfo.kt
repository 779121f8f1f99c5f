/*
 * Holds a fixed set of host application details and network settings, with equality, hashing and
 * text form written by hand. All three use the same ten constructor properties in declaration
 * order.
 */
package com.bytedance.helios.network.runtime.host.model

import android.app.Application

/**
 * Every property is a val with no default, so each value is fixed at construction and the hash
 * stays stable while an instance sits in a hash-based collection.
 */
class NetworkAppInfo(
    val application: Application,
    val appId: Int,
    val appVersionCode: Long,
    val appVersion: String,
    val channel: String,
    val isDebug: Boolean,
    val isFirstLaunch: Boolean,
    val releaseBuild: String,
    val networkEnv: String,
    val networkLane: String
) {

    /**
     * Returns false at the first property that differs, so two instances are equal only when all
     * ten properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkAppInfo) return false

        if (application != other.application) return false
        if (appId != other.appId) return false
        if (appVersionCode != other.appVersionCode) return false
        if (appVersion != other.appVersion) return false
        if (channel != other.channel) return false
        if (isDebug != other.isDebug) return false
        if (isFirstLaunch != other.isFirstLaunch) return false
        if (releaseBuild != other.releaseBuild) return false
        if (networkEnv != other.networkEnv) return false
        return networkLane == other.networkLane
    }

    /**
     * Folds each property with the multiplier 31, counting Booleans as 1 or 0 and adding appId as
     * is. For example, if application hashes to 2 and appId is 5, the value after this step is 31
     * * 2 + 5 = 67; larger values wrap around silently in Int.
     */
    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + appId
        result = 31 * result + appVersionCode.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (if (isDebug) 1 else 0)
        result = 31 * result + (if (isFirstLaunch) 1 else 0)
        result = 31 * result + releaseBuild.hashCode()
        result = 31 * result + networkEnv.hashCode()
        result = 31 * result + networkLane.hashCode()
        return result
    }

    /**
     * Prints every property; application appears through its own toString.
     */
    override fun toString(): String {
        return "NetworkAppInfo(application=$application," +
                " appId=$appId, appVersionCode=$appVersionCode, " +
                "appVersion=$appVersion, channel=$channel," +
                " isDebug=$isDebug, isFirstLaunch=$isFirstLaunch, " +
                "releaseBuild=$releaseBuild, networkEnv=$networkEnv," +
                " networkLane=$networkLane)"
    }

}
