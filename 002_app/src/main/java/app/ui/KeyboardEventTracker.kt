package app.ui

import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object KeyboardEventTracker {
    val analyticsLazy = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(805))

    fun sendShowKeyboardEvent(
        scene: String? = null,
        ifDraft: Boolean? = null,
        processID: String? = IMAnalyticsUtil.pid,
    ) {
        val builder = Param<String, Any>().apply {
            put("enter_from", "chat")
            scene?.takeIf {
                it.isNotEmpty()
            }?.let {
                put("scene", it)
            }
            processID?.let {
                put("process_id", it)
            }
            ifDraft?.let {
                put("if_draft", IfDraftValues.mapping.get(it))
            }
        }

        EventSenderProvider.get().sendEvent("show_keyboard", builder)
    }
}
