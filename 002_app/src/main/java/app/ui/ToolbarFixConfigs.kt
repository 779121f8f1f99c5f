package app.ui

import com.ss.android.ugc.aweme.experiment.ToolbarOptimizeConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlin.jvm.internal.AFwS161S0000000_36_I1

object ToolbarFixConfigs {

    @JvmField
    val defaultConfig = ToolbarOptimizeConfig(-1, -1, false)

    @JvmField
    val configLazy = LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(63))

    @JvmStatic
    val editFixCount: Int
        get() = (configLazy.value as ToolbarOptimizeConfig).editFixCnt

    @JvmStatic
    val isNewIconVisible: Boolean
        get() = (configLazy.value as ToolbarOptimizeConfig).ifNewIcon &&
               ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService().isStoryAvailable() &&
               !ServiceLocator5.get().accountService.isLoggedIn()

    @JvmStatic
    val recordFixCount: Int
        get() = (configLazy.value as ToolbarOptimizeConfig).recordFixCnt
}
