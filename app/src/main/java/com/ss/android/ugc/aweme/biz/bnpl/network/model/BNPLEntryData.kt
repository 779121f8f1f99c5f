package com.ss.android.ugc.aweme.biz.bnpl.network.model

import serialization.SerializedKey

/** What the pay-later server tells on entering pay-later: the session, its step, and the verification that it asks for. */
data class BNPLEntryData(
    @field:SerializedKey("session_id") val sessionId: String? = null,
    @field:SerializedKey("step") val step: String? = null,
    @field:SerializedKey("verify_info") val verifyInfo: String? = null,
    @field:SerializedKey("extra_info") val extraInfo: Map<String, String>? = null,
    @field:SerializedKey("need_pa_process") val needPaProcess: Boolean? = null,
)
