/*
 * Backs a style customization screen. It loads recommended styles or effect styles into
 * RecommendedUIState lists and keeps the screen state in feedView as a ResourceEvent wrapping
 * ComplianceInfo. It also keeps the edited prompt in step with whichever entry is selected. When
 * the user submits, handleFreeStyle checks the current effect, then hands off to
 * applyNewCustomizeScenario, which loads a style list from a generation state and opens either an
 * upgrade dialog or a preview. promptText and feedView are shared by most methods, and
 * applyPromptText and getState only act once feedView holds a ResourceEvent.
 */
package com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.AimeConfig
import app.ui.AimeGenerationState
import app.ui.AimeTryStyleManager
import app.ui.ComplianceInfo
import app.ui.EffectService
import app.ui.EffectServiceKey
import app.ui.EmptyResourceState
import app.ui.PromptText
import app.ui.ResourceEvent
import app.ui.ResourceState
import app.ui.ServiceLocator
import app.ui.SettingsManager
import app.ui.StateFactory
import app.ui.StringUtils
import app.ui.StyleApplyHelper
import app.ui.StylePreviewModel
import app.ui.StyleSourceState
import app.ui.TextRangeFactory
import app.ui.asJson
import app.ui.initialLoadBlock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aime.effectpanel.AiMeEffectStyle
import com.ss.android.ugc.aweme.aime.network.AimeRecommendStyleRequest
import com.ss.android.ugc.aweme.aime.network.Quota
import com.ss.android.ugc.aweme.aime.services.AIMEModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Most arguments go straight to CustomizeViewModel. extraParams is passed there parsed with
 * asJson, while the raw string stays here and is compared with style ids in loadEffectStyles.
 * bizScene stays here to replace the first refine prompt.
 */
class AimeCustomizeViewModelV2(
    sourceState: StyleSourceState,
    val sessionId: String,
    taskId: String,
    sourceText: String,
    refinePrompt: String,
    val bizScene: String,
    traceId: String,
    predictId: String,
    val extraParams: String,
    val defaultStyleId: Int?,
    referencePrompt: String?,
    enableIterate: Boolean,
    trialMode: Boolean,
    val styleShowMode: Boolean,
    inflateStyle: Boolean,
    style: String,
    mode: Int,
) : CustomizeViewModel(
    sourceState,
    sessionId,
    taskId,
    sourceText,
    refinePrompt,
    traceId,
    predictId,
    extraParams.asJson(),
    referencePrompt,
    trialMode,
    styleShowMode,
    inflateStyle,
    style,
    mode
) {
    /**
     * Caches the generation state fetched by applyNewCustomizeScenario when impressionTime is not
     * negative, so later calls reuse that instance instead of asking AIMEModule again.
     */
    var froZenGuideAllState: AimeGenerationState? = null
    var isRequesting: Boolean = false
    /**
     * Read once at construction. Its sign picks the generation-state source used in
     * applyNewCustomizeScenario: negative uses the lazy adData, and anything else uses the
     * froZenGuideAllState cache.
     */
    val impressionTime = AimeConfig.SCREEN_REFACTOR_HIGH_LEVEL

    /**
     * Resolved eagerly at construction and used by fetchRecommendedStyles.
     */
    val aimeRepository = ServiceManager.get().getService(AIMEModule::class.java).getAimeRepository()

    // A negative value selects the lazily created generation state.
    val adData: Lazy<AimeGenerationState>? =
        if (impressionTime < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java).getGenerationState() } else null
    val emptyPreviewFactory: Lazy<AimeGenerationState>? =
        if (impressionTime < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java).getGenerationState() } else null

    // Store the selected prompt text for the generation flow.
    var promptText: String = ""

    /**
     * Starts as EmptyResourceState. The failure path of handleFreeStyle writes
     * ResourceEvent(state) back into it.
     */
    val feedView = StateFactory.create<ResourceState<ComplianceInfo>>(EmptyResourceState)
    val pendingStyleIds = mutableSetOf<Int>()
    val failedStyleIds = mutableSetOf<Int>()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the initial load finishes asynchronously after
            // construction and is cancelled when the view model is cleared.
            initialLoadBlock(sourceState, sourceText, referencePrompt)
        }
    }

    suspend fun handleFreeStyle(
        onQuota: (String, Quota) -> Unit,
        onGenerate: suspend (Bundle, String, Quota) -> Unit,
        onFailure: (String, String) -> Unit,
        state: ComplianceInfo,
        onPreview: (StylePreviewModel?, String?, String, String, String?) -> Unit,
        onCancel: () -> Unit
    ) {
        // effectConfig comes from the parent. If it is null, the attempt is reported as an "other"
        // failure against sessionId.
        if (effectConfig == null) {
            onFailure.invoke(sessionId, "other")
            return
        }
        // The current effect's id becomes the style id. If it is missing or rejected by
        // StringUtils.isValid, the flow stops before any style list is loaded.
        val styleId = loadCurrentEffect()?.effectId
        if (!StringUtils.isValid(styleId)) {
            onFailure.invoke(sessionId, "other")
            return
        }
        // Only the wrapped callback restores feedView to the supplied state before forwarding. So
        // only failures reported from the upgrade dialog reset the screen, while a missing style
        // list goes through the plain onFailure.
        applyNewCustomizeScenario(
            onQuota,
            onGenerate,
            styleId,
            promptText,
            { id: String, reason: String ->
                feedView.value = ResourceEvent(state)
                onFailure.invoke(id, reason)
            },
            onPreview,
            onFailure,
            onCancel
        )
    }

    suspend fun applyNewCustomizeScenario(
        onQuota: (String, Quota) -> Unit,
        onGenerate: suspend (Bundle, String, Quota) -> Unit,
        styleId: String,
        prompt: String,
        onApplyFailure: (String, String) -> Unit,
        onPreview: (StylePreviewModel?, String?, String, String, String?) -> Unit,
        onFailure: (String, String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Example: with impressionTime at -1, adData creates the state on first access and reuses
        // it. With 0 or above, the first call fetches the state, stores it in froZenGuideAllState,
        // and later calls read that field.
        val generationState = if (impressionTime < 0) {
            adData!!.value
        } else {
            froZenGuideAllState
                ?: ServiceManager.get().getService(AIMEModule::class.java).getGenerationState()
                    .also { froZenGuideAllState = it }
        }
        // Suspends until the style list arrives. A null result is reported as "other" through
        // onFailure.
        val load = generationState.showStyleList(true).await()
        if (load == null) {
            onFailure.invoke(sessionId, "other")
            return
        }

        // True when any model has status 3. A null model list counts as false and leads to the
        // preview path.
        val hasSelectedStyles = load.models?.filter { model ->
            model.status == 3
        }?.isNotEmpty() == true
        if (hasSelectedStyles) {
            // Each dialog callback is wrapped so the style id is bound in, which lets the caller's
            // callbacks know which style they concern.
            AimeTryStyleManager.showStyleUpgradeDialogIfNeeded(
                styleId,
                prompt,
                { quota: Quota -> onQuota.invoke(styleId, quota) },
                { bundle: Bundle, quota: Quota -> onGenerate.invoke(bundle, styleId, quota) },
                { reason: String -> onApplyFailure.invoke(styleId, reason) },
                onCancel,
                tryStyleParams
            )
        } else {
            // Previews the first model only. If the list is empty or null, both the model and its
            // taskId are null.
            onPreview.invoke(
                StyleApplyHelper.createPreviewModel(
                    load.models?.getOrNull(0)
                ),
                load.models?.getOrNull(0)?.taskId,
                styleId,
                prompt,
                enterFrom
            )
        }
    }

    /**
     * suspendCoroutine turns the callback API into a suspend call. The coroutine stays suspended
     * until the effects callback runs, and a second call to resume would throw
     * IllegalStateException.
     */
    suspend fun loadEffectStyles(): List<RecommendedUIState>? {
        val result = suspendCoroutine<List<AiMeEffectStyle>?> { continuation ->
            (ServiceLocator.getService(EffectServiceKey, null) as EffectService).syncGetCustomizeEffects(
                0,
                0,
                0,
                { effects -> continuation.resume(effects) },
                "default",
                "aiself",
                "0",
                true
            )
        }

        return if (result != null) {
            val mutableList = ArrayList(result)
            val targetId = extraParams

            // Clears every flag first, so at most the one effect matching extraParams ends up
            // selected.
            mutableList.forEach { effect -> effect.isSelected = false }

            // Example: for [A, B, C] where B's styleId equals extraParams, the list becomes [B, A,
            // C] with only B selected.
            val selectedEffect = mutableList.firstOrNull { it.styleId == targetId }
            if (selectedEffect != null) {
                mutableList.remove(selectedEffect)
                ListProtector.add(mutableList, 0, selectedEffect)
                selectedEffect.isSelected = true
            }
            // The free-create effect is removed from the list; its prompt is kept when it was selected.
            val hiddenIndex = mutableList.indexOfFirst {
                // The setting is read inside the predicate, so it is looked up for each effect
                // checked. An empty setting falls back to DEFAULT_FREE_CREATE_STYLE_ID.
                it.resourceId == SettingsManager.getInstance().getStringValue(
                    31744,
                    "ai_self_effect_free_create_resource_id",
                    DEFAULT_FREE_CREATE_STYLE_ID,
                    true
                ).ifEmpty { DEFAULT_FREE_CREATE_STYLE_ID }
            }
            // Only the first matching effect is removed, and -1 means none matched.
            if (hiddenIndex != -1) {
                val hiddenEffect = ListProtector.get(mutableList, hiddenIndex) as AiMeEffectStyle
                if (hiddenEffect.isSelected) {
                    promptText = hiddenEffect.actualPrompt ?: ""
                }
                ListProtector.remove(mutableList, hiddenIndex)
            }
            // actualPrompt fills both prompt fields and styleId both id fields, so an entry's
            // current and initial values start out equal.
            mutableList.map { effect ->
                RecommendedUIState(
                    effect.isSelected,
                    effect.actualPrompt,
                    effect.actualPrompt,
                    effect.image,
                    effect.name,
                    effect.styleId,
                    effect.styleId,
                    effect.resourceId
                )
            }
        } else {
            null
        }
    }

    /**
     * Caps the prompt at 4000 characters and calls recommendedStateAt only when text was cut. For
     * example, 4500 characters keep the first 4000 and fire the callback.
     */
    fun applyPromptText(
        fetchRecommendedStyles: PromptText,
        recommendedStateAt: () -> Unit
    ) {
        // Does nothing while feedView is not yet a ResourceEvent.
        val currentState = feedView.value as? ResourceEvent ?: return
        val originalText = fetchRecommendedStyles.annotatedText.text
        val trimmedPromptText = originalText.take(4000)
        if (trimmedPromptText != originalText) {
            recommendedStateAt.invoke()
        }
        val selectedIndex = findSelectedIndex(currentState)
        // With no selected entry the text lives in promptText. Otherwise only the selected entry's
        // currentPromptText changes, in a copied list, and promptText keeps its old value.
        if (selectedIndex == -1) {
            promptText = trimmedPromptText
        }

        val list = if (selectedIndex != -1) {
            currentState.data.list?.let { origin ->
                ArrayList(origin).apply {
                    ListProtector.set(
                        this,
                        selectedIndex,
                        (ListProtector.get(currentState.data.list, selectedIndex) as RecommendedUIState)
                            .copy(currentPromptText = trimmedPromptText)
                    )
                }.toList()
            }
        } else {
            currentState.data.list
        }
        val strategy = currentState.data
        // Builds a fresh state carrying the trimmed text and the incoming selection. The last flag
        // is true only when the trimmed text is non-empty.
        feedView.value = ResourceEvent(
            ComplianceInfo(
                list,
                strategy.tags,
                strategy.editTextContent.copy(trimmedPromptText, fetchRecommendedStyles.selection),
                false,
                trimmedPromptText.isNotEmpty()
            )
        )
    }

    fun getState(index: Int): RecommendedUIState? {
        val value = feedView.value
        // Returns null when feedView holds no ResourceEvent or its list is null.
        return if (value is ResourceEvent) {
            value.data?.list?.let { ListProtector.get(it, index) as RecommendedUIState? }
        } else {
            null
        }
    }

    /**
     * Gives the first selected position, or -1 when the list is null or nothing is selected.
     */
    fun findSelectedIndex(state: ResourceEvent<ComplianceInfo>): Int {
        return state.data
        .list
        ?.withIndex()
        ?.find { indexedValue -> indexedValue.value.selected }
        ?.index ?: -1
    }

    suspend fun fetchRecommendedStyles(
        sourceState: StyleSourceState,
        refinePrompt: String
    ): List<RecommendedUIState>? {
        // The refine prompt is sent only in the REFINE state; other states send null.
        val response = aimeRepository.getRecommendStyles(
            AimeRecommendStyleRequest(
                if (sourceState == StyleSourceState.REFINE) refinePrompt else null,
                0,
                25
            )
        ).await()

        // A null response or null aigcStyles yields null rather than an empty list.
        return response?.aigcStyles?.mapIndexed { index, style ->
            val resolvedPrompt = if (index == 0 && sourceState == StyleSourceState.REFINE && bizScene.isNotEmpty()) {
                bizScene
            } else {
                style.bizParams?.visiblePrompt?.trim()
            }

            // Only index 0 in the REFINE state starts selected.
            RecommendedUIState(
                sourceState == StyleSourceState.REFINE && index == 0,
                resolvedPrompt,
                resolvedPrompt,
                style.styleImage,
                style.displayName,
                style.id,
                style.rootId,
                style.styleResourceId
            )
        }
    }

    fun createPromptText(pageType: List<RecommendedUIState>?): PromptText {
        // Uses the selected entry's currentPromptText. It falls back to promptText when nothing is
        // selected or that text is null.
        val content = pageType
            ?.firstOrNull { it.selected }
            ?.let(RecommendedUIState::currentPromptText)
            ?: promptText
        // Places the cursor at the end: for "cat" the range is (3, 3).
        return PromptText(
            content,
            TextRangeFactory.create(content.length, content.length)
        )
    }

    companion object {
        /**
         * Fallback resource id for the hidden free-create effect, used when the setting is empty.
         */
        private const val DEFAULT_FREE_CREATE_STYLE_ID = "7302620134982554114"
    }
}
