/*
 * Runs as a fork/join task that sets up or saves an aweme's component priority config. If the
 * aweme's stored protocol parses and has a non-empty priority list, the task flattens the config,
 * builds a new store source, dispatches the config into its store and attaches that source to the
 * aweme. Otherwise it builds a result from the aweme and, when save is set, writes the store's
 * active config back as the protocol.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.fcpProtocol
import com.ss.android.ugc.aweme.feed.model.fcpStoreSource
import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import java.util.concurrent.RecursiveTask
import kotlin.jvm.internal.AwS582S0100000_17_I1

public class FcpPriorityTask(
    val aweme: Aweme,
    val save: Boolean
): RecursiveTask<FcpCacheResult>() {
    public override fun compute(): FcpCacheResult? {
        // A null protocol is parsed as an empty object, which goes to the second path when it
        // yields no priority list.
        val json = JsonUtils.fromJson(aweme.fcpProtocol ?: "{}", FeedComponentPriorityData::class.java)
        if (json != null) {
            val priorityMap = FcpPriorityMap.map
            val priorityList = json.priorityList
            if (priorityList != null && !priorityList.isEmpty()) {
                json.flatten()
                val loadTime = LongHolder()
                loadTime.element = -1L
                val storeSource = FcpStoreSource()
                storeSource.configure(AwS582S0100000_17_I1(loadTime, 66))
                storeSource.store?.dispatch(CacheConfigAction(aweme, json, "For You"), "cache_action")
                aweme.fcpStoreSource = storeSource
                val result = FcpCacheResult(aweme.getAid(), 0L, 0L, 6)
                FcpReporter.report()
                return result
            }
        }

        val result = FcpStoreHelper.createResult(aweme)
        val source = aweme.fcpStoreSource
        var activeConfig: FeedComponentPriorityData? = null
        // Only an FcpStoreSource with a current state supplies an active config; otherwise
        // activeConfig stays null.
        if (source is FcpStoreSource) {
            val state: FCPConfigState? = source.store?.currentState()
            if (state != null) {
                activeConfig = state.activeConfig
            }
        }
        if (save) {
            // Persist the active config, or an empty one when no store is attached
            aweme.fcpProtocol = JsonUtils.toJson(activeConfig ?: FeedComponentPriorityData())
            FcpReporter.report()
            return result
        }
        return result
    }
}
