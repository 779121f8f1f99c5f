/*
 * Sends post-growth motivation events to the server in the background, deduplicated per unique key
 * and event type. report builds the key, checks the reported and in-flight maps, and then launches
 * a coroutine on scope. That coroutine tries reportAttempt up to three times. On success it marks
 * the key as reported, and in every case it removes the key from the in-flight map.
 */
package app.ui

import X._03RD
import X._03Sq
import com.ss.android.ugc.aweme.creation.fyp.postgrowth.CreationPostGrowthMotivationEventApi
import com.ss.android.ugc.aweme.creation.fyp.postgrowth.CreationPostGrowthMotivationEventRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports creation post-growth motivation events, at most once per unique key and event type.
 */
object CreationPostGrowthReporter {

    val api by lazy { app.util.ApiEndpoint.creationPostGrowthMotivationEventApi.value }

    val scope = CoroutineScope(_03RD.LIZ() + _03Sq.LIZJ)

    /** Keys whose event has been reported successfully. */
    val reported: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /** Reports currently in flight; prevents duplicate reports while a request is pending. */
    val inFlightKeys: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    @JvmStatic
    fun report(eventType: Int, uniqueKey: String?) {
        if (uniqueKey.isNullOrBlank()) {
            Logger.warn("Skip Creation PostGrowth motivation event, uniq_key is empty eventType=$eventType")
            return
        }
        // The key combines both values, for example uniqueKey "abc" and eventType 2 give "abc#2",
        // so one unique key can report each event type once.
        val key = "$uniqueKey#$eventType"
        if (reported.containsKey(key)) return
        // putIfAbsent is atomic, so when two threads both pass the reported check, only the thread
        // that inserts first launches a request and the other returns.
        if (inFlightKeys.putIfAbsent(key, true) != null) return
        scope.launch {
            report(eventType, key, uniqueKey)
        }
    }

    /**
     * Sends one report attempt; returns true when the server answered with status code 0.
     */
    suspend fun reportAttempt(eventType: Int, attempt: Int, uniqKey: String): Boolean {
        // A null endpoint counts as a failed attempt, so the caller's retry loop tries again.
        val api = api as CreationPostGrowthMotivationEventApi? ?: run {
            Logger.warn("Creation PostGrowth motivation event api is null eventType=$eventType attempt=$attempt")
            return false
        }
        return try {
            val response = (api as CreationPostGrowthMotivationEventApi).reportEvent(
                CreationPostGrowthMotivationEventRequest(uniqKey, eventType)
            )
            // Any status other than 0 yields false, and so does any Throwable caught below.
            val ok = response.status_code == 0
            if (ok) {
                Logger.info("Creation PostGrowth motivation event success eventType=$eventType attempt=$attempt")
            } else {
                Logger.warn(
                    "Creation PostGrowth motivation event failed eventType=$eventType statusCode=${response.status_code} attempt=$attempt"
                )
            }
            ok
        } catch (throwable: Throwable) {
            Logger.error(
                "Creation PostGrowth motivation event exception eventType=$eventType attempt=$attempt",
                throwable
            )
            false
        }
    }
}
