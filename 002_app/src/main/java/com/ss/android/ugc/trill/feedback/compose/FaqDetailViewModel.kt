/*
 * Loads one FAQ detail, either by entrance alone or by faq id, and maps the response or failure
 * onto the screen state. Each request first sets loading. Failures that carry an error type are
 * dispatched by that type, and others become a generic network error.
 */
package com.ss.android.ugc.trill.feedback.compose

import app.ui.CoroutineScopes
import app.ui.FaqDetailState
import app.ui.FaqParams
import app.ui.FaqRepository
import app.ui.FaqRequests
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.trill.feedback.api.FaqResponse
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class FaqDetailViewModel : AssemViewModel<FaqDetailState>() {
    val extraParams: MutableMap<String, String> = LinkedHashMap()

    override fun defaultState() = FaqDetailState(0)

    /**
     * Sets the loading state without starting a request.
     */
    fun showLoading() {
        setState { showLoadingList() }
    }

    fun loadFaqDetail(faqId: String, entrance: String, args: List<String>) {
        setState { showLoadingList() }

        // Without a faq id, the detail is loaded by entrance alone
        if (faqId.isEmpty() && entrance.isNotEmpty()) {
            CoroutineScopes.scope.launch {
                FaqRepository.requestFaqByEntrance(
                    entrance,
                    onResponse = { setState { showBriefInfo(it) } },
                    onFailure = { errorType, _ ->
                        if (errorType != null) {
                            setState { dispatchErrorType(errorType) }
                        } else {
                            setState { networkError() }
                        }
                    }
                )
            }
            return
        }

        // This path is also reached when both faqId and entrance are empty, so the detail request
        // is then sent with an empty faq_id added to the common request body.
        val params = FaqParams.build(FaqRequests.create()).apply {
            put("faq_id", faqId)
            put("entrance", entrance)
        }
        CoroutineScopes.scope.launch {
            FaqRepository.requestFaqDetail(
                params,
                args,
                onResponse = {
                    handleResponse(it)
                },
                onFailure = { errorType, _ ->
                    if (errorType != null) {
                        setState { dispatchErrorType(errorType) }
                    } else {
                        setState { networkError() }
                    }
                }
            )
        }
    }

    /**
     * Only code 0 counts as success, and a null or other code gives the parse-error state. On
     * success, a missing info map gives noData, while a null or empty general list gives
     * emptyData, which keeps the two cases distinct.
     */
    fun handleResponse(faqResponse: FaqResponse) {
        if (faqResponse.code != null && faqResponse.code!! == 0) {
            val infoMap = faqResponse.faqInfoMap
            if (infoMap == null) {
                setState { noData() }
                return
            }

            val generalItems = infoMap.general
            if (generalItems.isNullOrEmpty()) {
                setState { emptyData() }
            } else {
                try {
                    setState { showData(generalItems) }
                } catch (e: Exception) {
                }
            }
        } else {
            setState { parseError() }
        }
    }
}
