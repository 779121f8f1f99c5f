/*
 * Abstracts the host-supplied dependencies of ad tracking, so tracking code reads settings,
 * storage and URL resolution through one interface rather than concrete classes.
 */
package com.ss.android.ugc.aweme.commercialize.track

import android.content.SharedPreferences
import kotlin.jvm.internal.AwS543S0100000_40_I1

interface IAdTrackDepend {
    val userAgent: String

    fun getErrorCode(throwable: Exception): Int

    fun isTrackEnabled(): Boolean

    val trackHost: String?

    val sharedPreferences: SharedPreferences

    fun resolveUrl(originUrl: String, url: String): String?

    fun registerCallback(callback: AwS543S0100000_40_I1)
}
