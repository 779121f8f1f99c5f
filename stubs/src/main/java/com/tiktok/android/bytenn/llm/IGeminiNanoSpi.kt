// Stand-in for the maker's on-device model SDK (no registry serves it): the plug-in interface of the
// Gemini Nano execution, which the app implements and binds at its start.
package com.tiktok.android.bytenn.llm

interface IGeminiNanoSpi {
    suspend fun isAvailable(): Boolean

    suspend fun getStatus(): Int

    suspend fun getModelName(): String
}
