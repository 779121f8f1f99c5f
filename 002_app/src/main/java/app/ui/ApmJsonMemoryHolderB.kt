package app.ui

import com.ss.android.ugc.aweme.settings.ApmReportJsonMemoryConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ApmJsonMemoryHolderB {
    @JvmField
    val apmReportJsonMemoryConfig = ApmReportJsonMemoryConfig()

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(452))
}
