/*
 * Holds and publishes preview state. showPreview copies every argument into SaveImageState,
 * reports an event, and starts a stay-duration record when the first item is an image. resetState
 * restores the default state and reports the elapsed stay if one was recorded. Each of the three
 * boolean trigger flows starts out consumed, and requestRefresh emits only when the last trigger
 * has been consumed.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem

import app.ui.ContentPreviewController
import app.ui.SaveImageState
import app.ui.TakoReporter
import app.ui.ValueHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoDetailPageStayDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TakoContentPreviewViewModel : AssemViewModel<SaveImageState>(), ContentPreviewController {
    /**
     * Set by showPreview only for an image first item, and cleared by resetState.
     */
    @JvmField
    var stayDuration: TakoDetailPageStayDuration? = null
    @JvmField
    @Volatile
    var initFlag: Int = 0

    @JvmField
    val refreshTrigger: MutableStateFlow<ValueHolder<Boolean>> = MutableStateFlow(ValueHolder(false).also { it.consume() })
    @JvmField
    val refreshTriggerState: StateFlow<ValueHolder<Boolean>> = refreshTrigger.asStateFlow()

    // Emits a new trigger only once the current one has been consumed.
    fun requestRefresh() {
        // If two requests come before a collector consumes the first, the second is dropped.
        if (!refreshTriggerState.value.consumed) return
        // The new holder is unconsumed, which blocks further requests until something consumes it.
        refreshTrigger.value = ValueHolder(true)
    }

    @JvmField
    val secondaryTrigger: MutableStateFlow<ValueHolder<Boolean>> = MutableStateFlow(ValueHolder(false).also { it.consume() })
    @JvmField
    val secondaryTriggerState: StateFlow<ValueHolder<Boolean>> = secondaryTrigger.asStateFlow()

    @JvmField
    val tertiaryTrigger: MutableStateFlow<ValueHolder<Boolean>> = MutableStateFlow(ValueHolder(false).also { it.consume() })
    @JvmField
    val tertiaryTriggerState: StateFlow<ValueHolder<Boolean>> = tertiaryTrigger.asStateFlow()

    override fun showPreview(items: List<TakoContentPreviewItem>, index: Int, sourceKey: String, needWatermark: Boolean, availableSaveOptions: List<String>, previewNavigateParams: Map<String, String>, enterFrom: String, needDestroyStayDuration: Boolean, sendOpDetailParamsOnDestroy: Boolean, isDiverse: Boolean) {
        setState {
            copy(
                items = items,
                index = index,
                sourceKey = sourceKey,
                needWatermark = needWatermark,
                availableSaveOptions = availableSaveOptions,
                previewNavigateParams = previewNavigateParams,
                enterFrom = enterFrom,
                needDestroyStayDuration = needDestroyStayDuration,
                sendOpDetailParamsOnDestroy = sendOpDetailParamsOnDestroy,
                isDiverse = isDiverse
            )
        }
        // Reported on every call, whether or not a stay record follows.
        TakoReporter.report(20, TakoReporter.DEFAULT, enterFrom, null, sourceKey, previewNavigateParams)

        // An empty list gives null here, so no record is made, and any earlier stayDuration is
        // left unchanged.
        val pagerKey = items.firstOrNull()
        if (pagerKey is TakoContentPreviewItem.Image) {
            // An image with no URLs puts a null "url" into the map.
            val imageUrlStr = pagerKey.imageUrls.firstOrNull()
            val coverInfo =
                mapOf("url" to imageUrlStr, "page_type" to "image")
            // On matching keys, coverInfo overrides previewNavigateParams, since the right operand
            // of + wins.
            stayDuration = TakoDetailPageStayDuration(
                null, previewNavigateParams + coverInfo
            ).also { it.enterTime = System.currentTimeMillis() }
        }
    }

    /**
     * Readiness comes from the current state.
     */
    override fun isPreviewReady(): Boolean {
        return state.isReady
    }

    override fun defaultState(): SaveImageState {
        return SaveImageState(0)
    }

    fun resetState() {
        // stayDuration is set to null afterwards, so a second reset reports nothing.
        setState { SaveImageState(0) }
        stayDuration?.let { msg ->
            if (msg.enterTime > 0) {
                TakoDetailPageStayDuration.report(msg, msg.extraParams, System.currentTimeMillis() - msg.startTime)
            }
        }
        stayDuration = null
    }
}
