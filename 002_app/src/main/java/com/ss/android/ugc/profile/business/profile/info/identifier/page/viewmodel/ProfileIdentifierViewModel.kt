/*
 * Loads identifier details and publishes Loading, Fail or Success into IdentifierViewState.
 * requestIdentifierDetails checks its inputs and starts getIdentifierDetails on a background
 * coroutine. That method fetches through the IdentifierApi held by operatorLazy, reports the
 * outcome with its duration, and on success sends at most one show event per view model, built
 * with the current enterFrom.
 */
package com.ss.android.ugc.profile.business.profile.info.identifier.page.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.Dispatchers2
import app.ui.EventType
import app.ui.IdentifierApi
import app.ui.IdentifierEventReporter
import app.ui.IdentifierViewState
import app.ui.JsonParser
import app.ui.Logger4
import app.ui.OperatorHolder
import app.ui.OperatorLazy
import app.ui.ParamBuilder

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlinx.coroutines.launch

internal class ProfileIdentifierViewModel : AssemViewModel<IdentifierViewState>() {
    private val operatorLazy = OperatorLazy(this) { OperatorHolder() }
    private var eventReported: Boolean = false
    override fun defaultState(): IdentifierViewState = IdentifierViewState()
    var enterFrom: String = ""

    fun requestIdentifierDetails(primary: Int?, encryptKey: String?, belongingKey: String?) {
        // A null belongingKey is passed through, but a missing primary or encryptKey fails without
        // any request.
        if (encryptKey == null || primary == null) {
            setState { copy(identifierDetailsState = Fail()) }
            return
        }
        setState {
            copy(identifierDetailsState = Loading())
        }
        viewModelScope.launch(Dispatchers2.background) {
            // The start time is taken before dispatch, so the reported duration includes queueing;
            // for example, start 1000 ms and response at 1350 ms gives 350.
            getIdentifierDetails(primary, System.currentTimeMillis(), encryptKey, belongingKey)
        } ?: setState {
            copy(identifierDetailsState = Fail())
        }
    }

    suspend fun getIdentifierDetails(primary: Int, startTime: Long, encryptKey: String, belongingKey: String?) {
        val identifierApi = operatorLazy.value.operator as IdentifierApi
        val response = identifierApi.fetchIdentifierDetails(primary, encryptKey, belongingKey)
        val duration = System.currentTimeMillis() - startTime
        val root = response.root
        // A non-zero status, a null root, or null or empty components all count as failure, and
        // the whole response is stored as the error.
        if (response.status_code != 0 || root == null || root.components.isNullOrEmpty()) {
            setState {
                copy(identifierDetailsState = Fail(error = response))
            }
            Logger4.log(TAG, "getIdentifierDetails fail. code: ${response.status_code}, msg: ${response.status_msg}")
            IdentifierEventReporter.reportRequestResult(response.status_code, encryptKey, response.logPb?.imprId, duration, "fail")
            return
        }
        setState {
            copy(identifierDetailsState = Success(root))
        }
        IdentifierEventReporter.reportRequestResult(response.status_code, encryptKey, response.logPb?.imprId, duration, "success")
        if (eventReported){
            return
        }
        val eventParam = root.eventParams?.firstOrNull {
            it?.type == EventType.TYPE_SHOW.type
        } ?: return
        // The flag is set before parsing, so a later parse failure still stops any future success
        // from reporting.
        eventReported = true
        val enterFrom = enterFrom
        val type = eventParam.event
        val jsonParams = try {
            val bizParams = eventParam.bizParams?.toString() ?: ""
            // Missing bizParams parse as an empty string, and an exception or null result ends the
            // method with no event sent.
            JsonParser.fromJson(bizParams, LinkedHashMap::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        val paramBuilder = ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putAll(jsonParams)
        }
        IdentifierEventReporter.reportEvent(paramBuilder, type)
    }

    companion object {
        private const val TAG = "ProfileIdentifierViewModel"
    }
}
