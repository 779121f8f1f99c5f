/*
 * Records the end of an API call or image request in a FullyRenderedLogger's performance record,
 * then asks the logger to check again whether the page is fully rendered. Kind 0 finds the
 * matching API entry and sets its status, duration and end time. Kind 1 does the same for the
 * first unfinished image entry with the given name. Each run is wrapped in TraceLogger begin and
 * end calls, and exceptions pass through ExceptionFilter. The constructor stores status and logger
 * in different slots depending on kind.
 */
package Y

import X.TraceLogger
import X.ExceptionFilter
import X.ApiConfigHolder
import X.ApiEntry
import X.ApiStatus
import X.StageType2
import com.ss.android.ugc.aweme.ecommerce.ab.EquivalentApi
import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger

class ARunnableS6S1200100_27_I1 : Runnable {
    private fun runHandleApiEnd() {
        TraceLogger.begin("FullyRenderedLogger@7d0c.onApiEnd\$1")
        try {
            handleApiEnd()
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("FullyRenderedLogger@7d0c.onApiEnd\$1")
    }

    private fun runHandleImageRequestEnded() {
        TraceLogger.begin("FullyRenderedLogger@7d0c.onImageRequestEnded\$1")
        try {
            handleImageRequestEnded()
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("FullyRenderedLogger@7d0c.onImageRequestEnded\$1")
    }

    var target: Any?
    var text: String?
    var arg: Any?
    var timestamp: Long
    val kind: Int

    /**
     * The handlers treat timestamp differently. handleApiEnd uses it as the duration only when it
     * is positive, while handleImageRequestEnded always stores it as the duration.
     */
    constructor(timestamp: Long, status: ApiStatus?, logger: FullyRenderedLogger?, text: String?, kind: Int) {
        this.kind = kind
        // Kind 0 keeps the status in target and the logger in arg; other kinds swap them.
        if (kind != 0) {
            this.target = logger
            this.text = text
            this.arg = status
            this.timestamp = timestamp
        } else {
            this.text = text
            this.target = status
            this.timestamp = timestamp
            this.arg = logger
        }
    }

    override fun toString(): String = "$kind${'_'}${super.toString()}"

    override fun run() {
        // Any kind other than 0 or 1 does nothing.
        when (kind) {
            0 -> runHandleApiEnd()
            1 -> runHandleImageRequestEnded()
        }
    }

    private fun handleApiEnd() {
        val flowLog: FullyRenderedLogger = this.arg as FullyRenderedLogger
        // With no performance record there is nothing to update, so the method returns quietly.
        val performanceRecord: ApiConfigHolder = flowLog.performanceRecord ?: return
        val apiStatusRecords: MutableList<ApiEntry> = performanceRecord.apiRecords
        val key = this.text
        var matchingRecord: ApiEntry? = null
        // An entry matches if its name equals the key, or if its name is the primaryApi of the
        // first config that lists the key as equivalent. Example: key "b" with the config {primary
        // "a", equivalents ["b"]} matches entry "a".
        for (entry in apiStatusRecords) {
            if (key == entry.apiName) {
                matchingRecord = entry
                break
            }
            val equivalentApi: EquivalentApi? = flowLog.getConfig().serverEquivalentApiConfig.firstOrNull {
                it.equivalentApis.contains(key)
            }
            if (equivalentApi?.primaryApi == entry.apiName) {
                matchingRecord = entry
                break
            }
        }
        matchingRecord?.let {
            val requestKey = this.text
            val status = this.target as ApiStatus
            val endTimestamp = this.timestamp
            val flowLog1 = this.arg as FullyRenderedLogger
            // An entry already marked SUCCESS is never overwritten. Any other status, including an
            // earlier failure, is replaced.
            if (it.status != ApiStatus.SUCCESS) {
                it.status = status
                // Example: with endTimestamp 0, an entry start of 1000 and a current time of 1500,
                // the duration is 500. If the entry has no start, the record's start time is used
                // instead.
                val apiEndTime = if (endTimestamp > 0L) endTimestamp else System.currentTimeMillis() - (it.startTime ?: performanceRecord.startTime)
                it.duration = apiEndTime
                it.endTime = System.currentTimeMillis()

                val currentRecord = flowLog1.performanceRecord
                // At the DEAL_RUNTIME stage, subPageName is looked up by request key and becomes
                // null when the key is missing.
                if (currentRecord?.stageType == StageType2.DEAL_RUNTIME && currentRecord != null) {
                    currentRecord.subPageName = flowLog1.getConfig().dealsToSubPageNames[requestKey]
                }
                // The logger re-checks only after an entry was actually updated.
                flowLog1.checkFullyRendered()
            }
        }
    }

    private fun handleImageRequestEnded() {
        val flowLog: FullyRenderedLogger = this.target as FullyRenderedLogger
        val performanceRecord: ApiConfigHolder = flowLog.performanceRecord ?: return
        val imageStatusRecords: MutableList<ApiEntry> = performanceRecord.imageRecords ?: return
        val key = this.text
        // Only unfinished entries can match. A second end event for the same name updates the next
        // unfinished duplicate, or nothing if there is none.
        val record = imageStatusRecords.firstOrNull {
            it.apiName == key && !it.status.isFinished()
        }
        record?.let {
            val status = this.arg as ApiStatus
            val endTimestamp = this.timestamp
            val flowLog1 = this.target as FullyRenderedLogger
            it.status = status
            it.duration = endTimestamp
            val requestStart = it.startTime
            /**
             * Example: a start of 2000 and a duration of 300 give an endTime of 2300. Without a
             * start time, the current time is used.
             */
            it.endTime = if (requestStart != null) requestStart + endTimestamp else System.currentTimeMillis()
            flowLog1.checkFullyRendered()
        }
    }
}
