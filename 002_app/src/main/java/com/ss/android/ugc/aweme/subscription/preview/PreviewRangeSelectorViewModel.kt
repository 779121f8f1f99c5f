/*
 * Keeps one PreviewRangeSliderState in a MutableLiveData and exposes each of its fields as its own
 * LiveData, so an observer of one field is told only when that field's value changes. All derived
 * streams map from the same state, so a single postValue of a copied state reaches all of them.
 * Click, toast and navigation events go through SingleLiveData instances that are separate from
 * the state.
 */
package com.ss.android.ugc.aweme.subscription.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

import app.ui.HintHidden
import app.ui.HintIdle
import app.ui.HintLoading
import app.ui.HintVisible
import app.ui.LabelTriple
import app.ui.LiveDataMapper
import app.ui.NavigationTarget
import app.ui.PreviewErrorInfo
import app.ui.PreviewRangeHintState
import app.ui.PreviewRangeSliderState
import app.ui.TrimPosition

import com.ss.android.ugc.aweme.subscription.utils.SingleLiveData

class PreviewRangeSelectorViewModel(@Suppress("UNUSED_PARAMETER") flags: Int) : ViewModel() {

    constructor() : this(0)

    /**
     * Seeds state and is the fallback whenever state.value is null, so getCurrentState never
     * returns null.
     */
    val initialState = PreviewRangeSliderState(0)
    val state = MutableLiveData(initialState)

    /**
     * distinctUntilChanged compares by equals, so posting a copy that changes only, say, volume
     * does not re-emit the trim position.
     */
    val trimPosition: LiveData<Pair<TrimPosition, Float>> = LiveDataMapper.map(state) { it.trimPosition }
        .distinctUntilChanged()

    val hintState: LiveData<PreviewRangeHintState> = LiveDataMapper.map(state) { it.hintState }
        .distinctUntilChanged()

    val startProgress: LiveData<Float> = LiveDataMapper.map(state) { it.startProgress }
        .distinctUntilChanged()

    val endProgress: LiveData<Float> = LiveDataMapper.map(state) { it.endProgress }
        .distinctUntilChanged()

    val timeLabels: LiveData<LabelTriple<String, String, String>> = LiveDataMapper.map(state) { it.timeLabels }
        .distinctUntilChanged()

    val progressSpeed: LiveData<Float> = LiveDataMapper.map(state) { it.progressSpeed }
        .distinctUntilChanged()

    val titleText: LiveData<String> = LiveDataMapper.map(state) { it.titleText }
        .distinctUntilChanged()

    val subtitleText: LiveData<String> = LiveDataMapper.map(state) { it.subtitleText }
        .distinctUntilChanged()

    val footerText: LiveData<String> = LiveDataMapper.map(state) { it.footerText }
        .distinctUntilChanged()

    val errorInfo: LiveData<PreviewErrorInfo> = LiveDataMapper.map(state) { it.errorInfo }
        .distinctUntilChanged()

    val volume: LiveData<Float> = LiveDataMapper.map(state) { it.volume }
        .distinctUntilChanged()

    val duration: LiveData<Float> = LiveDataMapper.map(state) { it.totalDuration }
        .distinctUntilChanged()

    /**
     * Each event has a writable name and a ...View alias that point at the same SingleLiveData
     * object, not at two separate streams.
     */
    val clickEvent = SingleLiveData<Float>()
    val clickEventView: SingleLiveData<Float> = clickEvent

    val toastEvent = SingleLiveData<Float>()
    val toastEventView: SingleLiveData<Float> = toastEvent

    val navigationEvent = SingleLiveData<NavigationTarget>()
    val navigationEventView: SingleLiveData<NavigationTarget> = navigationEvent

    fun getCurrentState(): PreviewRangeSliderState = state.value ?: initialState

    // Hides the hint when it is idle, loading or currently shown.
    fun resetSelection() {
        // Reads through getCurrentState, so before any value is set the check runs against
        // initialState.
        val current = getCurrentState()
        val hint = current.hintState
        if (
            hint == HintIdle ||
            hint == HintLoading ||
            hint is HintVisible
        ) {
            // postValue applies the value later on the main thread, so state.value keeps the old
            // hint until then; the copy changes only hintState and leaves every other field as it
            // was.
            state.postValue(
                getCurrentState().copy(
                    hintState = HintHidden,
                ),
            )
        }
    }
}
