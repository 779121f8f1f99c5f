package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS73S1000000_19_I1
import unnamed.ChunkContext

object EnterEventReporter {
    suspend fun saveEnterEvent(
        uid: String,
        processId: String,
        enterFrom: String?,
        enterMethod: String?,
        enterTime: Long,
        source: String?,
        gid: String?,
        isPreloaded: Boolean,
        extra: Map<String, String>?
    ) {
        val sessionCode = SessionCodeHelper.getCode(1L, uid)
        if (sessionCode.length == 0) return
        val safeSource = source ?: ""
        val safeGid = gid ?: ""
        val safeEnterFrom = enterFrom ?: ""
        val safeEnterMethod = enterMethod ?: ""
        val params = MapUtils2.toMap("source" to safeSource, "gid" to safeGid, "process_id" to processId, "enter_from" to safeEnterFrom, "enter_method" to safeEnterMethod, "enter_time" to "$enterTime", "uid" to uid)
        val context: Context = AppContextHolder3.getContext()
        val botChat = TakoBotChat(context, AwS73S1000000_19_I1(uid, 4), AFwS158S0000000_33_I1.`get$arr$`(442), safeSource, "", null, "", 1L, 1, 0, 0, false, null, null, null, null, 130208)
        val headers = MapUtils2.toMutableMap(Pair("expected_card_type", "0"))
        extra?.forEach { k, v ->
            if (k.length > 0 && v.length > 0) headers[k] = v
        }
        val request = ChunkContext(5, null, null, null, null, null, null, null, null, null, 0, 0, null, null, false, botChat, null, null, null, null, null, null, null, null, headers, null, false, null, 0, 0, true, params, null, 0, null, null, null, false, null, null, false, isPreloaded, false, false, null, 1056931838, 32255)
        val stream = TakoVideoRepository.openStream(request, sessionCode)
        val handler = try {
            val callbacks = TimestampUpdater2(processId, enterFrom, enterMethod, enterTime)
            ProcessEventTracker.update(processId, callbacks)
            StreamRequestHelper.createHandler(stream, request)
        } catch (e: Exception) {
            return
        }
        try {
            handler?.observe(EnterEventObserver(processId, isPreloaded))
        } catch (e: Exception) {
            // Failures while attaching the observer are ignored
        }
    }
}
