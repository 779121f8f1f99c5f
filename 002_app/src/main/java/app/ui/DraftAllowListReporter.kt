package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object DraftAllowListReporter {
    val holder: LazyValue<DraftAllowListReporter> = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(2013))

    fun logAllowListProvided(queueSize: Int, allowList: String?) {
        VLog.i(
            DraftLogChannel.channel,
            "DraftAllowListWithIncrementOpt",
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("ProvideAllowList: ").append(allowList).append(". Thread: ")
                    .append(ViewUtils.threadName()).append(", operationQueue size: ").append(queueSize)
            )
        )
    }

    fun reportAllowList(allowListSize: Int, executeTime: Long, tag: String?) {
        EventReporter6.report(
            "provide_draft_allow_list",
            MapUtils2.toMap(
                Pair("tag", tag),
                Pair("execute_time", executeTime.toString()),
                Pair("is_in_ui_thread", java.lang.Boolean.valueOf(ScreenUtils2.isInUiThread()).toString()),
                Pair("allow_list_size", Integer.valueOf(allowListSize).toString())
            )
        )
        VLog.i(
            DraftLogChannel.channel,
            tag,
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("provideAllowList: thread: ").append(ViewUtils.threadName())
                    .append(", executeTime: ").append(executeTime).append(", allowList size: ").append(allowListSize)
            )
        )
    }
}
