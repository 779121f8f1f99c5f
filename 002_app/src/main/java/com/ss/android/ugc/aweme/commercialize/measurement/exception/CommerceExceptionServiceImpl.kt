/*
 * Reports commerce exceptions tied to an ad aweme, either to Npth as a business exception or to
 * ErrorLogger. Nothing is sent when ExceptionSwitch is disabled, when aweme is null, or when the
 * aweme has no common ad data. Event extras are merged with business tags and, when a creative id
 * exists, with ad details. Null values are then dropped and the rest converted to strings before
 * sending.
 */
package com.ss.android.ugc.aweme.commercialize.measurement.exception

import app.ui.AdDataUtils
import app.ui.CommerceExceptionEvent
import app.ui.ErrorLogger
import app.ui.ExceptionSwitch
import app.ui.SessionInfoManager

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.feed.model.Aweme

class CommerceExceptionServiceImpl : ICommerceExceptionService {
    override fun reportException(
        event: CommerceExceptionEvent,
        aweme: Aweme?
    ) {
        if (ExceptionSwitch.isDisabled) return

        val commonAdData = aweme?.let { AdDataUtils.getCommonAdData(it) } ?: return

        val detailExtras = mutableMapOf<String, Any?>()
        // Event extras go in first, so the keys set below overwrite any entries with the same
        // name. A null extras map adds nothing.
        detailExtras.putAll(event.extras ?: emptyMap())
        detailExtras["biz_tag"] = event.bizTag
        detailExtras["biz_refer"] = event.bizRefer

        // 自动补充广告信息
        val creativeId = commonAdData.creativeId?.toString()
        // The ad fields are added only when a creative id exists, because the session info lookup
        // is keyed by that id.
        if (creativeId != null) {
            detailExtras["value"] = creativeId
            detailExtras["log_extra"] = commonAdData.logExtra
            detailExtras["session_info"] = SessionInfoManager.shared.get(creativeId)
        }

        // Falls back to the shared globalException when the event carries no throwable, so both
        // reporters get a non-null Throwable.
        val finalThrowable = event.throwable ?: globalException

        // useNpth picks the reporter. Both branches send the same stringified, null-free extras
        // map.
        if (event.useNpth) {
            Npth.reportBizException(
                event.module,
                finalThrowable,
                event.description,
                detailExtras.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
            )
        } else {
            ErrorLogger.log(
                exception = finalThrowable,
                description = event.description,
                extra = detailExtras.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
            )
        }
    }

    companion object {
        @JvmField
        val globalException = Throwable("commerce_service_exception_global")
    }
}
