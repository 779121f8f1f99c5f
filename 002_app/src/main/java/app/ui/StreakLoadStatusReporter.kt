/*
 * Reports streak resource load results. Each reporter decides once whether it is sampled, and only
 * a sampled reporter launches LoadStatusReportBlock on Dispatchers2's dispatcher.
 */
package app.ui

/**
 * Streak 资源加载状态上报：线下或回归测试环境全量上报，其余按时间取约 1% 采样。
 */
class StreakLoadStatusReporter {
    var sampled: Boolean? = null
    val flag = FeatureFlags52.lazyInitMode
    val sampledLazy: Lazy<Boolean>? = if (flag < 0) lazy {
        val account = AccountService2.current()
        // Offline and regression-test accounts are always sampled. Otherwise only a clock reading
        // whose millisecond value ends in 00 passes, which is about one in a hundred.
        account.isOffline() || account.isRegressionTest() || System.currentTimeMillis() % 100 < 1
    } else null

    fun reportLoadStatus(status: String, streakLevel: Int, resourceName: String, failedReason: Int) {
        val current = AccountService2.current()
        if (current.isOffline() || current.isRegressionTest()) {
            StringBuilder().apply {
                append("streak_resource_load_status, ")
                append(buildReportParams(streakLevel, failedReason, status, resourceName))
            }.toString()
        }

        // Both branches cache the first outcome, so a reporter that is sampled out stays silent
        // for its whole life.
        val cur = if (flag < 0) sampledLazy!!.value else (sampled ?: (current.isOffline() || current.isRegressionTest() ||
            System.currentTimeMillis() % 100 < 1).also { sampled = it })
        if (cur) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.dispatcher),
                block = LoadStatusReportBlock(this, status, streakLevel, resourceName, failedReason, null)
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildReportParams(streakLevel: Int, failReason: Int, status: String, resName: String): Map<String, String> {
            return MapUtils2.toMap(
                Pair("load_status", status),
                Pair("streak_level", streakLevel.toString()),
                Pair("resource_name", resName),
                Pair("fail_reason", failReason.toString())
            )
        }
    }
}
