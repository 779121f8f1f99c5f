/*
 * Gets the ProgrammedLiveApi service and requests the live chain for the widget's room, then
 * returns whatever getLiveChain returns.
 */
package app.ui

import com.bytedance.android.livesdk.programmedlive.api.ProgrammedLiveApi
import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget

/**
 * 请求续体：updateCastersList fetch casters API
 */
internal suspend fun castersFetchContinuation(widget: CastersWidget): Any? = run {
    val api = ServiceFactory.getInstance().getService(ProgrammedLiveApi::class.java)
    // If the room or its id is missing, this becomes an empty string and the request is still
    // sent.
    val roomId = widget.room?.id?.toString() ?: ""
    api.getLiveChain(roomId)
}
