/*
 * After the configured delay, initializes the shared custom-topic source, fetches the user's
 * custom topics, then has the assem load its custom topic tabs, all within one trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreAssem
import kotlinx.coroutines.delay

suspend fun onFirstFeedCompletedCoroutine(assem: ExploreAssem) {
    TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted\$3")
    // The config value is cast to Number before toLong, so it may hold any numeric type, but a
    // non-numeric value throws ClassCastException.
    delay((TimeoutConfig.delayMillis.value as Number).toLong())
    val source = CustomTopicDataSourceHolder.instance
    source.initialize()
    source.fetchUserCustomTopics()
    assem.loadCustomTopicTabs()
    TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted\$3")
}
