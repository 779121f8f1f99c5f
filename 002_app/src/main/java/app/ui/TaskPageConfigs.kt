package app.ui

import com.ss.android.ugc.incentive.crossplatform.experiment.PageConfig
import com.ss.android.ugc.incentive.crossplatform.experiment.TaskPageRefactorConfig
import java.util.HashMap
import kotlin.jvm.internal.AFwS150S0000000_27_I1

object TaskPageConfigs {
    val taskPageConfig: TaskPageRefactorConfig = run {
        val map = HashMap(
            mapOf<String, PageConfig>(
                "incentive_lynx/lite_activation/template.js" to PageConfig(
                    "incentive_lynx/lite_activation/template.js",
                    "incentive_mainpage/index/template.js?use_spark=1&bdhm_bid=incentive_campaign_hybrid&hide_status_bar=0",
                    "lynxview",
                    false,
                    rnVersion = ListUtils.listOf(
                        "_pia_",
                        "bundle",
                        "bdhm_pid",
                        "channel",
                        "gravity",
                        "height"
                    ),
                    isRnPage = true,
                    isServerCdn = true,
                    rnPageParams = ListUtils.listOf(
                        "bundle",
                        "bdhm_pid",
                        "channel",
                        "gravity",
                        "bundle",
                        "height"
                    ),
                    sparkSchemaAppenders = "use_spark=1&bdhm_bid=incentive_campaign_hybrid&hide_status_bar=0&enable_canvas=1&enable_canvas_optimization=1&group=-1&should_full_screen=1&use_fs_data_cache=1&enable_prefetch=0"
                )
            )
        )
        TaskPageRefactorConfig(true, map)
    }

    val lazyValue: LazyValue = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(467))
}
