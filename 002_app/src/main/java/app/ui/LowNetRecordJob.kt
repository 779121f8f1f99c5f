package app.ui

import com.bytedance.ttnet.TTNetInit
import kotlin.jvm.internal.AFwS185S0000000_20_I1

/**
 * 按天记录请求次数（总数、低网速、Wi-Fi），首次写入后清理其他天的计数
 */
class LowNetRecordJob(private val recorder: ResultHolder2) {

    fun run() {
        TraceLogger.begin("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay\$1")
        val networkType = TTNetInit.getEffectiveConnectionType()
        val isLowNet = networkType <= (LowNetConfig.threshold.value as Number).toInt() && networkType != 0
        val isWifi = FeatureFlags10.isEnabled()

        if (!(LowNetFlags.enabled.value as Boolean)) {
            TraceLogger.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay\$1")
            return
        }

        if (OfflineModeLowNet.store == null) {
            TraceLogger.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay\$1")
            return
        }

        val today = (System.currentTimeMillis() / 86400000).toInt()
        val current = recorder.record

        val snapshot = if (current == null || current.day != today) {
            val totalFromDisk = PreferenceStore2.get().getInt(
                OfflineModeLowNet.dayKey(today, "day_low_net_request_count_"), 0
            )
            val wifiFromDisk = PreferenceStore2.get().getInt(
                OfflineModeLowNet.dayKey(today, "day_low_net_wifi_request_count_"), 0
            )
            val lowNetFromDisk = PreferenceStore2.get().getInt(
                OfflineModeLowNet.dayKey(today, "day_low_net_low_net_request_count_"), 0
            )
            val newSnapshot = DayRecord(
                day = today,
                requestCount = totalFromDisk,
                lowNetCount = lowNetFromDisk,
                wifiCount = wifiFromDisk
            )
            recorder.record = newSnapshot
            newSnapshot
        } else {
            current
        }

        if (snapshot == null) {
            TraceLogger.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay\$1")
            return
        }

        snapshot.requestCount = snapshot.requestCount + 1
        if (isLowNet) {
            snapshot.lowNetCount = snapshot.lowNetCount + 1
        }
        if (isWifi) {
            snapshot.wifiCount = snapshot.wifiCount + 1
        }

        val reportDay = snapshot.day
        val shouldPrune = synchronized(OfflineModeLowNet.lock) {
            PreferenceStore2.get().putInt(
                OfflineModeLowNet.dayKey(reportDay, "day_low_net_request_count_"), snapshot.requestCount
            )
            PreferenceStore2.get().putInt(
                OfflineModeLowNet.dayKey(reportDay, "day_low_net_wifi_request_count_"), snapshot.wifiCount
            )
            PreferenceStore2.get().putInt(
                OfflineModeLowNet.dayKey(reportDay, "day_low_net_low_net_request_count_"), snapshot.lowNetCount
            )
            OfflineModeLowNet.flush()
            if (!OfflineModeLowNet.hasSynced) {
                OfflineModeLowNet.hasSynced = true
                true
            } else {
                false
            }
        }

        if (shouldPrune) {
            val oldDays = SequenceUtils.toSet(
                SequenceUtils.transform(
                    IterableSequence(OfflineModeLowNet.cachedDays()),
                    AFwS185S0000000_20_I1.`get$arr$`(313)
                )
            )

            val obsoleteDays = mutableSetOf<Int>()
            for (key in PreferenceStore2.get().getAll().keys) {
                val dayInt = when {
                    key.startsWith("day_low_net_request_count_") -> key.removePrefix("day_low_net_request_count_").toIntOrNull()
                    key.startsWith("day_low_net_wifi_request_count_") -> key.removePrefix("day_low_net_wifi_request_count_").toIntOrNull()
                    key.startsWith("day_low_net_low_net_request_count_") -> key.removePrefix("day_low_net_low_net_request_count_").toIntOrNull()
                    else -> null
                }
                if (dayInt != null && dayInt != reportDay && !oldDays.contains(dayInt)) {
                    obsoleteDays.add(dayInt)
                }
            }

            for (dayValue in obsoleteDays) {
                PreferenceStore2.get().remove(OfflineModeLowNet.dayKey(dayValue, "day_low_net_request_count_"))
                PreferenceStore2.get().remove(OfflineModeLowNet.dayKey(dayValue, "day_low_net_wifi_request_count_"))
                PreferenceStore2.get().remove(OfflineModeLowNet.dayKey(dayValue, "day_low_net_low_net_request_count_"))
            }
        }

        TraceLogger.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay\$1")
    }
}
