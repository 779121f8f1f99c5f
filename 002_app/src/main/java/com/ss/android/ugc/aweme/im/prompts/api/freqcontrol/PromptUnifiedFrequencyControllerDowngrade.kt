/*
 * A do-nothing prompt frequency controller. Every write method ignores its arguments, and
 * checkPromptAllowed always returns false, so a caller gated on it never shows a prompt.
 * getPromptMap returns a map this class never fills. A reader such as the animation conflict
 * checker therefore gets null for every key and falls back on its other checks.
 */
package com.ss.android.ugc.aweme.im.prompts.api.freqcontrol

import app.ui.ChatMessage2
import app.ui.PromptConfig
import app.ui.PromptItem
import app.ui.PromptSource2
import app.ui.PromptState
import app.ui.PromptType
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.AwS532S0100000_29_I1

class PromptUnifiedFrequencyControllerDowngrade : IPromptUnifiedFrequencyController {

    init {
        // Allocated and discarded; it holds no state of this controller.
        ConcurrentLinkedDeque<Any>()
    }

    override fun addPrompt(key: String, promptItem: PromptItem) {
    }

    override fun setPromptList(key: String, list: List<PromptItem>) {
    }

    override suspend fun checkPromptAllowed(
        key: String,
        type: PromptType,
        showTimes: Long?,
        triggerTimes: Long
    ): Boolean {
        // No argument is read, so showTimes and triggerTimes have no effect in this
        // implementation.
        return false
    }

    override fun setPromptState(key: String, type: PromptType, needCount: Boolean) {
    }

    override fun clearPromptState(key: String, type: PromptType) {
    }

    override fun reportPromptShown(
        promptType: Int,
        promptContent: String,
        priority: String,
        onResolved: AwS532S0100000_29_I1
    ) {
    }

    @JvmField
    val promptMap: MutableMap<String, PromptState?> = LinkedHashMap()
    override fun getPromptMap(): MutableMap<String, PromptState?> = promptMap

    override fun removePrompt(key: String) {
    }

    override fun removePromptAfter(loadId: Long, key: String) {
    }

    override fun updatePromptConfig(key: String, config: PromptConfig) {
    }

    override fun recordPromptEvent(source: PromptSource2, key: String, action: String, shouldReport: Boolean) {
    }

    override fun setPromptChunks(key: String, chunks: List<ChatMessage2>) {
    }
}
