package com.ss.android.ugc.tiktok.pns.screen.dedup

import app.ui.JsonKey

/**
 * 去重记录
 *
 * @property receivedAtMs 收到的毫秒时间
 */
data class DedupRecord(
    @JsonKey("msg_id")
    val msgId: String? = null,
    @JsonKey("received_at_ms")
    val receivedAtMs: Long? = null,
    @JsonKey("source")
    val source: String? = null,
)
