/*
 * Defines a per-key prompt frequency controller. Callers register prompts under a string key and
 * ask through the suspending checkPromptAllowed whether a type may show. They then set or clear
 * that type's state and report what was shown. The animation conflict checker reads getPromptMap
 * by key to test its rules.
 */
package com.ss.android.ugc.aweme.im.prompts.api.freqcontrol

import app.ui.ChatMessage2
import app.ui.PromptConfig
import app.ui.PromptItem
import app.ui.PromptSource2
import app.ui.PromptState
import app.ui.PromptType
import app.ui.PromptUnifiedFrequencyController
import kotlin.jvm.internal.AwS532S0100000_29_I1

interface IPromptUnifiedFrequencyController {
    companion object {
        @JvmField
        val DEFAULT = PromptUnifiedFrequencyController.INSTANCE
    }

    fun addPrompt(key: String, promptItem: PromptItem)

    fun setPromptList(key: String, list: List<PromptItem>)

    suspend fun checkPromptAllowed(
        key: String,
        type: PromptType,
        showTimes: Long?,
        triggerTimes: Long,
    ): Boolean

    fun setPromptState(key: String, type: PromptType, needCount: Boolean)

    fun clearPromptState(key: String, type: PromptType)

    fun reportPromptShown(
        promptType: Int,
        promptContent: String,
        priority: String,
        onResolved: AwS532S0100000_29_I1
    )

    /**
     * Values may be null and the map is mutable, so a reader must handle both a missing key and a
     * null state.
     */
    fun getPromptMap(): MutableMap<String, PromptState?>

    fun removePrompt(key: String)

    fun removePromptAfter(loadId: Long, key: String)

    fun updatePromptConfig(key: String, config: PromptConfig)

    fun recordPromptEvent(source: PromptSource2, key: String, action: String, shouldReport: Boolean)


    fun setPromptChunks(key: String, chunks: List<ChatMessage2>)
}
