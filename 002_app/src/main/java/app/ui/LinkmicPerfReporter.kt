package app.ui

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting

/**
 * Sends link-mic performance data. Errors and events are passed as info objects to
 * SessionUtils.submit. API finish results are logged as a sampled event built from common
 * parameters.
 */
object LinkmicPerfReporter {
    fun reportError(
        th: Throwable,
        key: String,
        desc: String,
        cost: Long
    ) {
        SessionUtils.submit(LinkmicErrorInfo(th, key, desc, cost))
    }

    fun reportFinish(errCode: Int, key: String, desc: String, cost: Long, clientType: String?) {
        val args = HashMap<String, String>()
        CommonParams.append(null, args)
        args["source"] = key
        args["duration"] = cost.toString()
        args["logId"] = desc
        // Compares the anchor_id and user_id entries added by the common parameters. If both are
        // missing, they also count as equal and the result is "1".
        args["is_anchor"] = (if (args["anchor_id"] == args["user_id"]) 1 else 0).toString()
        args["error_code"] = errCode.toString()
        if (clientType != null) {
            args["type"] = clientType
        }
        // The sampling rate comes from the SAMPLE_1000 log setting.
        EventLogger11.logEvent("livesdk_linkmic_perf_api_finish", args, LiveLogSampleConfigSetting.getSAMPLE_1000(), true)
    }

    fun reportEvent(
        ts: Long,
        key: String,
        desc: String,
        opType: String
    ) {
        SessionUtils.submit(LinkmicEventInfo(key, ts, desc, opType))
    }

    const val NONE = 0
}
