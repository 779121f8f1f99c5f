/*
 * Declares one inbox message fetch that takes type codes, an optional cursor and stats, reports
 * through success and error callbacks, and may return a request handle.
 */
package com.ss.android.ugc.aweme.inbox.api

import app.ui.InboxFetchCallback
import app.ui.RequestHandle
import kotlin.jvm.internal.AFwS135S0000000_15_I1

interface IInboxActionService {

    fun fetchMessages(
        fetchType: Int,
        messageType: Int,
        code: Int,
        cursor: String?,
        stats: Map<String, Int>,
        onNext: InboxFetchCallback?,
        onError: AFwS135S0000000_15_I1?
    ): RequestHandle?
}
