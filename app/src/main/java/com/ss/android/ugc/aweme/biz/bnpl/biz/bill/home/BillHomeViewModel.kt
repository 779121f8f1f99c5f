/*
 * Loads the bill home through BillHomeApi and keeps it in BillHomeState. trackEntry records the
 * entry type and shows loading unless silent. On a background coroutine it then waits, calls home
 * and unwraps the reply. A success replaces info; a failure keeps the previous info and sets
 * errorMessage. Banner events are tracked with the previous page id from billDetailArgs.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home

import X._04QC
import X._074B
import X._074W
import app.ui.CoroutineLauncher
import app.ui.TrackingEvents
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.retrofit2.RetrofitFactory
import com.ss.android.ugc.aweme.foundation.utils.BillHomeArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import serialization.SerializedKey
import shared.AppDispatchers
import shared.BillHomeInfo
import shared.BillHomeState
import shared.DynamicData
import shared.EntryType

/**
 * The request body both endpoints take; entry_type carries the EntryType's value.
 */
class BillHomeRequest(@field:SerializedKey("entry_type") val entryType: String)

/**
 * The envelope of every reply; only status 0 with data counts as success, as unwrap checks.
 */
class BillHomeResponse<T>(
    @field:SerializedKey("status_code") val statusCode: Int,
    @field:SerializedKey("status_msg") val statusMessage: String?,
    @field:SerializedKey("data") val data: T?,
)

interface BillHomeApi {
    @_074B("/bnpl/bill/home")
    fun home(@_074W request: BillHomeRequest): _04QC<BillHomeResponse<BillHomeInfo>>

    @_074B("/bnpl/bill/dynamic_data")
    fun dynamicData(@_074W request: BillHomeRequest): _04QC<BillHomeResponse<DynamicData>>
}

/** The bill home's state: the bill from the pay-later server, loaded on entering the page and on coming back to it. */
class BillHomeViewModel : AssemViewModel<BillHomeState>() {
    var billDetailArgs: BillHomeArg? = null

    val usedInReusedScene = false

    val lifecycleScope: CoroutineScope
        get() = assemVMScope

    val api: BillHomeApi by lazy { RetrofitFactory.create("localhost", BillHomeApi::class.java) }

    override fun defaultState() = BillHomeState()

    /** Enters the page as [type]: the bill is loaded again after [delayMillis], showing the loading unless [silent]. */
    fun trackEntry(type: EntryType, silent: Boolean, delayMillis: Long) {
        // Set at once, before the delay, so the loading shows through both the wait and the fetch.
        setState { copy(entryType = type, loading = !silent) }
        CoroutineLauncher.launch(lifecycleScope, AppDispatchers.background, null, {
            delay(delayMillis)
            // runCatching turns a network error or an unwrap failure into a failed Result, so one
            // setState handles both outcomes.
            val result = runCatching { unwrap(api.home(BillHomeRequest(type.value)).execute().LIZIZ) }
            // A success clears errorMessage, because exceptionOrNull is null; a failure keeps the
            // old info, so the last bill stays shown beside the error.
            setState { copy(loading = false, info = result.getOrNull() ?: info, errorMessage = result.exceptionOrNull()?.message) }
        }, 2)
    }

    fun reportBannerState(event: String, message: String, content: String) =
        TrackingEvents.instance.track(event, "bnpl_account_home", billDetailArgs?.previousPageId, mapOf("message" to message, "content" to content))

    /**
     * A non-zero status and a zero status with no data both throw; the message is null when the
     * server sent none.
     */
    companion object {
        /** The reply's data; fails with the server's message. */
        fun <T> unwrap(response: BillHomeResponse<T>): T =
            if (response.statusCode != 0 || response.data == null) throw IllegalStateException(response.statusMessage) else response.data
    }
}
