/*
 * Holds the effect hints shown in the preview and decides which one is selected and which is
 * previewed. loadHints stores fetched hints by key in hintMap. collectHints keeps only the hints
 * whose keys appear in behaviour triggers of animation items that have segments, and it adds at
 * most one green-screen hint. refreshFilteredHints publishes that list and reconciles selectedHint
 * and previewHint with it. Until loadHints fills hintMap, the first loop of collectHints finds
 * nothing.
 */
package com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ActiveEditorHolder
import app.ui.AnimationEffectRepository
import app.ui.CoroutineLauncher
import app.ui.EffectHintInitCoroutine
import app.ui.EffectHintsResponse
import app.ui.EffectType
import app.ui.FeatureUtils
import app.ui.HintRepository
import app.ui.LoadState
import app.ui.Logger41
import app.ui.MutableObservableHolder
import app.ui.ResourceListUtils
import app.ui.ServiceLocator33
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint

class EffectHintViewModel : StateViewModel() {
    val hintMap = MutableObservableHolder<LinkedHashMap<String, EffectHint>>()
    val filteredHints = MutableObservableHolder<List<EffectHint>>()
    val loadState = MutableObservableHolder<LoadState>(LoadState.Loading)
    val selectedHint = MutableLiveData<EffectHint?>()
    val previewHint = MutableLiveData<EffectHint?>()

    init {
        CoroutineLauncher.launch(viewModelScope, null, null, EffectHintInitCoroutine(this, null), 3)
    }

    /**
     * The result keeps hints in the order first seen and holds no duplicates, because the contains
     * check runs before each add. A trigger key that is missing from hintMap, or a hintMap that is
     * still unset, is skipped.
     */
    fun collectHints(): List<EffectHint> {
        val filteredAvailableHint = mutableListOf<EffectHint>()

        // 得到素材中的所有提示列表
        AnimationEffectRepository.getInstance().animationItems().forEach { animationItem ->
            if (ResourceListUtils.collectSegmentCountPerEffect(animationItem) > 0) {
                animationItem.behaviourTriggers().forEach { behaviourTrigger ->
                    val hintKey = behaviourTrigger.hintKey()
                    hintMap.liveData.value?.get(hintKey)?.let { effectHint ->
                        if (effectHint !in filteredAvailableHint) {
                            filteredAvailableHint += effectHint
                        }
                    }
                }
            }
        }

        // 绿幕提示
        val hintMap = mutableMapOf<EffectType, EffectHint>()
        // From here the local hintMap shadows the property. It maps EffectType to hint, so the
        // hasGreenHint check lets only the first visible green-screen feature create a hint.
        CKEffectEditorContext.currentEffectContext()?.effectFeatures()?.forEach {
            // feature type 28 is the green screen
            val isGreen = 28 == FeatureUtils.featureType(it)
            val hasGreenHint = EffectType.GREEN_SCREEN in hintMap
            val isVisible = !FeatureUtils.isHiddenFeature(it)
            if (isGreen && !hasGreenHint && isVisible) {
                val editorSession = ActiveEditorHolder.getCurrent()
                // Falls back to empty hint text when there is no editor session, host fragment or
                // context.
                val hintText = editorSession?.hostFragment()?.context?.getString(2131821095) ?: ""
                val hint = EffectHint("", "", hintText, "", "", 0)
                hintMap.put(EffectType.GREEN_SCREEN, hint)
            }
        }
        // The green-screen hint is always appended after the trigger-derived hints.
        hintMap.forEach {
            filteredAvailableHint.add(it.value)
        }


        return filteredAvailableHint
    }

    /**
     * A missing repository, a null response and an unsuccessful response all post LoadState.Fail.
     * On success only hintMap is replaced, and loadState is not touched here.
     */
    suspend fun loadHints() {
        val hintsRepository = ServiceLocator33.getInstance()?.getService(HintRepository::class.java)
        if (hintsRepository == null) {
            postState(loadState, LoadState.Fail)
        } else {
            val effectHintsResponse: EffectHintsResponse? = hintsRepository.fetchHints()
            if (effectHintsResponse != null) {
                if (effectHintsResponse.success) {
                    setState(hintMap, effectHintsResponse.hints)
                } else {
                    postState(loadState, LoadState.Fail)
                }
            } else {
                postState(loadState, LoadState.Fail)
            }
        }
    }

    fun selectHint(hint: EffectHint) {
        this.selectedHint.value = hint
    }

    /**
     * The writes to selectedHint and previewHint use LiveData setValue, so this must run on the
     * main thread.
     */
    fun refreshFilteredHints(): List<EffectHint> {
        var availableHints: List<EffectHint> = collectHints()
        setState(filteredHints, availableHints)
        // An empty list still counts as a successful load, with nothing selected or previewed.
        if (filteredHints.liveData.value?.isEmpty() == true) {
            this.selectedHint.value = null
            this.previewHint.value = null
            postState(this.loadState, LoadState.Success)
        } else {
            filteredHints.liveData.value?.let {
                // Drops a selection that is no longer offered and resets the preview with it, so
                // the block below picks a new preview.
                if (this.selectedHint.value != null && this.selectedHint.value !in it) {
                    this.selectedHint.value = null
                    this.previewHint.value = null
                }
                // With no preview, the first hint becomes the preview, and also the selection if
                // none is kept. For example, list [A, B] with B selected and no preview gives
                // preview A, while B stays selected.
                if (this.previewHint.value == null) {
                    if (availableHints.isNotEmpty()) {
                        val hint = availableHints.first()
                        if (this.selectedHint.value == null || this.selectedHint.value !in availableHints) {
                            this.selectedHint.value = hint
                        }
                        this.previewHint.value = hint
                    }
                }
                setState(this.loadState, LoadState.Success)
            }
        }
        Logger41.debug("EffectHintViewModel", "filteredAvailableHint List size = ${availableHints.size}")
        return availableHints
    }
}
