/*
 * Sends analytics events for on-device message request scoring. One event compares score rows
 * against config thresholds, one reports inference outcome with time elapsed since the first
 * recorded start per type, and one reports KV update timing.
 */
package app.ui

object MessageRequestReporter {

    /**
     * Read once from config; entry i is the threshold for category i of each score row, so at
     * least three entries are needed.
     */
    private val thresholdScores: List<Double> by lazy {
        MessageRequestPriorityConfigHolder.config.thresholdScores
    }

    fun reportPriorityScores(
        scoreSource: String,
        scores: List<List<Number>>,
    ) {
        // Each row must hold exactly one score per category
        if (scores.isEmpty() || scores.any { it.size != 3 }) return

        // Starting at infinity lets the first value of each column become its minimum, e.g.
        // priority scores 0.4 then 0.1 give priority_lowest_score 0.1.
        val minScores = MutableList(3) { Double.POSITIVE_INFINITY }
        val countUpThresholds = MutableList(3) { 0 }

        for (score in scores) {
            score.forEachIndexed { index, item ->
                val itemValue = item.toDouble()
                if (itemValue < minScores[index]) {
                    minScores[index] = itemValue
                }
                // The comparison is strict: with threshold 0.5, scores 0.6 and 0.5 give a count of
                // 1.
                if (itemValue > thresholdScores[index]) {
                    countUpThresholds[index] = countUpThresholds[index] + 1
                }
            }
        }

        val params = linkedMapOf<String, String>()
        with(params) {
            put("total_cnt", scores.size.toString())
            put("priority_cnt", countUpThresholds[0].toString())
            put("potential_paid_cnt", countUpThresholds[1].toString())
            put("collaboration_invites_cnt", countUpThresholds[2].toString())
            put("priority_lowest_score", minScores[0].toString())
            put("potential_paid_lowest_score", minScores[1].toString())
            put("collaboration_invites_lowest_score", minScores[2].toString())
            put("score_source", scoreSource)
            put("model_scene", MessageRequestPriorityConfigHolder.config.priorityModelScene)
        }

        AnalyticsParams.getInstance()
            .sendEvent("message_request_on_device_score", params)
    }

    /**
     * Keyed per inference type; no entry is removed in this object, so a start stays recorded once
     * set.
     */
    private val startTimes: MutableMap<MessageRequestInferenceType, Long> = mutableMapOf()

    // Only the first start per type is recorded
    fun markInferenceStart(type: MessageRequestInferenceType) {
        if (startTimes.containsKey(type)) return
        startTimes[type] = System.currentTimeMillis()
    }

    fun reportInferenceResult(
        type: MessageRequestInferenceType,
        success: Boolean,
        errorDesc: String?,
    ) {
        // Results for a type with no recorded start send nothing.
        if (!startTimes.containsKey(type)) return
        // Since the first start is kept, a later result of the same type still measures from that
        // first start.
        val duration = System.currentTimeMillis() - (startTimes[type] ?: 0L)
        val result = if (success) {
            type.successResult
        } else {
            type.errorResult
        }
        val params = linkedMapOf<String, String>()
        params["scene"] = MessageRequestPriorityConfigHolder.config.priorityModelScene
        params["result"] = result.mobValue
        params["duration"] = duration.toString()
        // error_desc is added only when there is text to send.
        if (!errorDesc.isNullOrEmpty()) {
            params["error_desc"] = errorDesc
        }
        AnalyticsParams.getInstance()
            .sendEvent("message_request_on_device_inference", params)
    }

    fun reportUpdatePerf(d: TimingEvent2) {
        val params = linkedMapOf<String, String>()
        params["update_type"] = d.eventName
        params["update_size"] = d.updateSize.toString()
        params["count_cost"] = d.countCost.toString()
        params["construct_info_cost"] = d.constructInfoCost.toString()
        // The KV cost is the event's total time, while count and construct costs are sent
        // separately.
        params["update_kv_cost"] = d.totalMillis.toString()
        AnalyticsParams.getInstance()
            .sendEvent("message_request_update_kv_info_perf", params)
    }
}
