package app.ui

import android.os.SystemClock
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS67S0100100_15_I1

fun preloadTask() {
    TraceLogger.beginTrace("EcomSparkConfigPreloader@4692.preloadTask\$2\$1")
    val startTime = SystemClock.uptimeMillis()
    PreloadStartLog(startTime)
    MainThreadPoster5.post()

    val list = ListUtils.listOf(
        Pair("spark_lru",      AFwS135S0000000_15_I1.`get$arr$`(667)),
        Pair("channel_config", AFwS135S0000000_15_I1.`get$arr$`(668)),
        Pair("report_config",  AFwS135S0000000_15_I1.`get$arr$`(669)),
        Pair("image_config",   AFwS135S0000000_15_I1.`get$arr$`(670)),
        Pair("memory_config",  AFwS135S0000000_15_I1.`get$arr$`(671)),
        Pair("perf_config",    AFwS135S0000000_15_I1.`get$arr$`(672))
    )
    val id = ArrayList<String>()

    for (pair in list) {
        val name = pair.first as String?
        val loader = pair.second as Function0<*>

        val loadStart = SystemClock.uptimeMillis()
        val error = runCatching { loader.invoke() }.exceptionOrNull()
        val loadCost = SystemClock.uptimeMillis() - loadStart
        PreloadItemLog(error, loadCost, name)
        MainThreadPoster5.post()

        if (error != null && name != null) {
            id.add(name)
        }
    }

    AwS67S0100100_15_I1(id, startTime, 2)
    MainThreadPoster5.post()
    TraceLogger.endTrace("EcomSparkConfigPreloader@4692.preloadTask\$2\$1")
}
