package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

/**
 * 消息列表定位状态。
 */
internal data class LocateMessageState(
    val key: String? = "",
    val label: String? = "",
    val index: Int? = 0,
    val message: Message? = null,
    val timestamp: Long? = null,
    val source: String? = null,
    val animated: Boolean = false,
    val shareMessageLocator: Boolean = false
)
