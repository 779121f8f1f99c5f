/*
 * Keeps the current RecipientInfo and refreshes it from recipient update events. handleEvent
 * parses the JSON payload and passes its data string and validated flag to updateRecipientData,
 * which rewrites the held recipient. toUserVirtualInfo wraps the current recipient data for later
 * use.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecipientInfo
import org.json.JSONObject

/**
 * 收件人信息维护器。
 */
class RecipientInfoHolder {

    var recipientInfo: RecipientInfo? = null

    /** 是否已选择收件人 */
    val isChoosed: Boolean
        get() = recipientInfo != null

    /** 是否有效：valid == true */
    fun isRecipientValid(): Boolean = recipientInfo?.isValid ?: false

    /**
     * 处理 ec_recipient_data_update 事件，更新收件人数据。
     */
    fun handleEvent(eventName: String, event: String) {
        // Any other event name is ignored. A missing validated key counts as false.
        when (eventName) {
            "ec_recipient_data_update" -> {
                try {
                    val json = JSONObject(event)
                    val valid = json.optBoolean("validated", false)
                    val data = json.optString("data", "")
                    updateRecipientData(data, valid)
                } catch (e: Exception) {
                    ErrorReporter11.report(
                        ErrorCode.ERR_PDP_JSON_PARSE,
                        e,
                        null,
                    )
                    PaymentLogger.logError("parase EC_RECIPIENT_DATA_UPDATE event params error: ${e.stackTrace}")
                }
            }
        }
    }

    /**
     * 构建 UserVirtualInfo。
     */
    fun toUserVirtualInfo(): UserVirtualInfo? {
        // Returns null when no recipient is held or when the recipient has no data.
        return recipientInfo?.recipientData?.let { recipientData ->
            UserVirtualInfo(null, recipientData)
        }
    }

    fun updateRecipientData(data: String, valid: Boolean) {
        // Only an existing recipient is updated, and it keeps its schema and node id. When none is
        // held, the update is dropped and recipientInfo stays null.
        recipientInfo = recipientInfo?.let { it.copy(it.schema, data, valid, it.nodeId) }
    }
}
