/*
 * Contract for a sound-check service: register callbacks or boolean listeners, ask whether
 * checking is enabled, or suspend awaiting a boolean result.
 */
package com.ss.android.ugc.aweme.check

import kotlin.jvm.internal.AwS564S0100000_30_I1

interface IAutoSoundCheckService {

    fun addCallback(callback: AwS564S0100000_30_I1)

    fun addCheckListener(listener: Function1<Boolean, Unit>)

    fun updateCheckListener(listener: Function1<Boolean, Unit>, complete: Boolean)

    fun isSoundCheckEnabled(): Boolean

    suspend fun awaitSoundCheck(): Boolean
}
