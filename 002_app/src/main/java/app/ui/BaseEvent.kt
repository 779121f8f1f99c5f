/*
 * Holds one monitored call event: where it was invoked, its region and page, its sampling model,
 * the rules it hit, its report parameters and what was done with it. Every field has a default, so
 * an empty event can be built first and filled in later.
 */
package app.ui

import com.bytedance.helios.network.api.consumer.OperateHistory
import com.bytedance.helios.network.api.consumer.ReportParam
import com.bytedance.pumbaa.ruler.base.models.RuleModel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

data class BaseEvent(
    var invokeContext: OriginalInvokeContext = OriginalInvokeContext(),
    var eventType: String = "",
    var eventSource: String = "",
    var settingsVersion: String = "",
    var userRegion: String = "",
    var regionSource: String = "",
    var sampleRateModel: DefaultSampleRateModel = DefaultSampleRateModel(),
    val isFinalModified: Boolean = false,
    val stackTrace: String? = null,
    var currentPage: String = "",
    var currentRegion: String = "",
    var isBackground: Boolean = false,
    var appScenes: Set<String> = LinkedHashSet(),
    val strategyIds: ConcurrentHashMap<String, Double> = ConcurrentHashMap(),
    @Transient var extraInfo: Map<String, Any?> = LinkedHashMap(),
    var monitorScenes: Set<String> = LinkedHashSet(),
    var reportTags: Set<String> = LinkedHashSet(),
    var engineParams: Map<String, Any?> = LinkedHashMap(),
    var reportParams: List<ReportParam> = ArrayList(),
    var hitRules: List<RuleModel> = ArrayList(),
    var operateHistory: List<OperateHistory> = ArrayList(),
    val callTime: Long = System.currentTimeMillis(),
    var handleResult: HandleResult = HandleResult(),
    val sdkVersion: String = "6.26.0-rc.4",
    var uuid: String = UUID.randomUUID().toString()
)
