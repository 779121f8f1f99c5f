/*
 * Holds the guide screen's exit type, start time and a loose map, featureEnabledCache, whose
 * values are typed only when they are read. buildTrackParams and putRenderingParams copy selected
 * keys from that map into event parameter maps after checking their types. reportUserAction checks
 * the model's host and token before launching the dismiss callback in the view-model scope.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment

import app.ui.InitialViewModelState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ReportUserActionRequest

import kotlinx.coroutines.launch

class GeneralPostPaymentAssemViewModel : AssemViewModel<InitialViewModelState>() {

    var startTime: Long = 0L
    var exitType = "return"
    var featureEnabledCache = mutableMapOf<String, Any?>()

    override fun defaultState(): InitialViewModelState = InitialViewModelState(0)

    /**
     * Copies only entries of the expected type. An absent or wrongly typed key is left out rather
     * than written as null. rendering_num accepts numbers or numeric strings: 2.7 becomes 2, "3"
     * becomes 3 and "x" is dropped.
     */
    fun putRenderingParams(target: MutableMap<String, Any>) {
        featureEnabledCache["cashier_original_track_id"]
            ?.let { it as? String }
            ?.also { target["cashier_original_track_id"] = it }

        featureEnabledCache["rendering_num"]
            ?.let {
                when (it) {
                    is Number -> it.toInt()
                    is String -> it.toIntOrNull()
                    else -> null
                }
            }
            ?.also { target["rendering_num"] = it }

        featureEnabledCache["checkout_type"]
            ?.let { it as? String }
            ?.also { target["checkout_type"] = it }
    }

    /**
     * enter_from falls back through enter_from, source_enter_from and enter_from_info, then to "",
     * so the five base keys are always present. Each call builds a new map that callers may
     * extend.
     */
    fun buildTrackParams(pageId: String, previousPageId: String): MutableMap<String, Any> = mutableMapOf<String, Any>(
        "enter_from" to (
                featureEnabledCache["enter_from"] as? String
                    ?: featureEnabledCache["source_enter_from"] as? String
                    ?: featureEnabledCache["enter_from_info"] as? String
                    ?: ""
                ),
        "busi_line" to (featureEnabledCache["busi_line"] as? String).orEmpty(),
        "country_code" to (featureEnabledCache["country_code"] as? String).orEmpty(),
        "page_id" to pageId,
        "previous_page_id" to previousPageId
    ).let { trackParams ->
        putRenderingParams(trackParams)
        featureEnabledCache["payment_method_id"]
            ?.let { it as? String }
            ?.also { trackParams["payment_method_id"] = it }
        trackParams
    }

    /**
     * Works on a copy of the cache and converts is_auto to an Int. true and false become 1 and 0,
     * a Long is narrowed, and "1" parses to 1. Any other type or an unparsable string drops the
     * key entirely.
     */
    fun normalizedParams(): Map<String, Any?> = buildMap {
        featureEnabledCache.toMutableMap().forEach { (k, v) ->
            if (k == "is_auto") {
                when (v) {
                    is Int -> put(k, v)
                    is Long -> put(k, v.toInt())
                    is Boolean -> put(k, if (v) 1 else 0)
                    is String -> v.toIntOrNull()?.let { put(k, it) }
                    else -> {}
                }
            } else {
                put(k, v)
            }
        }
    }

    fun reportUserAction(model: GeneralPostPaymentGuideModel, action: String, scene: String?, onDismiss: () -> Unit) {
        // Returns without running onDismiss when host or token is null or empty.
        if (model.host.isNullOrEmpty() || model.token.isNullOrEmpty()) {
            return
        }

        ReportUserActionRequest(
            model.merchantId,
            model.merchantUserId,
            action,
            scene
        ).let { req ->
            assemVMScope.launch {
                // onDismiss runs from a coroutine launched in assemVMScope, not directly in this
                // call.
                onDismiss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun copyNonNullValues(map: MutableMap<String, Any?>, params: Map<String, Any?>?) {
            // Null values are skipped so they never overwrite existing entries. A null params map
            // changes nothing.
            params?.forEach { (k, v) -> v?.let { map[k] = it } }
        }
    }
}
