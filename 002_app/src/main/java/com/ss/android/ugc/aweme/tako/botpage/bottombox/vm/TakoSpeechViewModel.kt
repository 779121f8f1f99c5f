/*
 * Receives speech-recognition callbacks as a SpeechListener and copies volume, amplitude, partial
 * and final text, and errors into state. It owns one SpeechDelegate. The delegate comes from a
 * LazyFactory holder when lazyThreshold is negative; otherwise it is created on the first
 * getSpeechDelegate call. onPrepared binds this object as the delegate's listener, and onCleared
 * destroys the delegate.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.vm

import X.CardState6
import X.FeatureFlags52
import X.LazyFactory
import X.NoValidContentException
import X.SpeechDelegate
import X.SpeechDelegateBase
import X.SpeechListener
import X.SpeechResult
import com.bytedance.assem.arch.viewModel.AssemViewModel

class TakoSpeechViewModel : AssemViewModel<CardState6>(), SpeechListener {
    /**
     * Used only when lazyThreshold is zero or above. It is filled by the first getSpeechDelegate
     * call.
     */
    internal var speechDelegate: SpeechDelegate? = null
    private val lazyThreshold = FeatureFlags52.lazyThreshold
    /**
     * Non-null only for a negative threshold. getSpeechDelegate uses the same test before its
     * non-null assertion.
     */
    private val lazySpeechDelegate = if (lazyThreshold < 0) {
        LazyFactory.create { SpeechDelegate() }
    } else null

    override fun onVolume(value: Float) {
        setState { copy(volume = value) }
    }

    override fun onAmplitude(value: Float) {
        setState { copy(amplitude = value) }
    }

    override fun onPartialText(text: String, processID: String) {
        setState { copy(partialText = text, processId = processID) }
    }

    override fun onFinalText(text: String, processID: String) {
        setState { copy(finalText = text, processId = processID) }
    }

    /**
     * 发生错误时调用，错误码 1013 视为无有效内容
     */
    override fun onError(modality: Int, playWhenReady: Exception) {
        // Code 1013 is replaced by NoValidContentException; other codes keep their exception. The
        // error is set and the show flag cleared as two separate updates.
        val value = if (modality == 1013) NoValidContentException("no valid content") else playWhenReady
        setState { copy(error = value) }
        setState { copy(showFlag = false) }
    }

    override fun defaultState() = CardState6()

    fun getSpeechDelegate(): SpeechDelegateBase? {
        return if (lazyThreshold < 0) {
            lazySpeechDelegate!!.value
        } else {
            speechDelegate ?: SpeechDelegate().also { speechDelegate = it }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // If no delegate exists yet, this call creates one only to destroy it.
        getSpeechDelegate()?.onDestroy()
    }

    override fun onPrepared() {
        super.onPrepared()
        getSpeechDelegate()?.bindListener(this)
    }

    fun finishSpeech(result: SpeechResult) {
        val endTime = System.currentTimeMillis()
        // A missing start time counts as 0. For example, a start of 1000 and an end of 3500 report
        // 2500 ms. The start time is reset to 0 after the report.
        val startTime = state.startTime ?: 0L
        val duration = endTime - startTime

        setState { copy(showFlag = false) }
        getSpeechDelegate()?.reportFinish(result, duration)
        setState { copy(startTime = 0L) }
    }
}
