package app.ui

import app.task.BlockingTask
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import live.GsonHolder2

class LiveEntranceTask(val diContainer: DiContainer) : BlockingTask(), LiveTaskContract {

    init {
        name = AFwS185S0000000_20_I1.`get$arr$`(138)
    }

    override fun execute() {
        if (!GsonHolder2.liveTabSwitch.isEnabled()) {
            if (AVServiceProxyImpl.needLiveInRecordInner()) {
                val shortVideoContext = diContainer.lookup(null, ShortVideoContext::class.java) as ShortVideoContext?
                val resolvedShootWay = shortVideoContext?.shootWay ?: ""
                LiveTabParams.shootWay = resolvedShootWay
                val liveTabCallback = LiveTabCallback(this)
                val shootWay = LiveTabParams.shootWay
                ServiceManager.get().getService(ILiveOuterService::class.java)
                    .getLiveTabService().enterLive(
                        LiveEntranceCallback(liveTabCallback),
                        "shoot",
                        shootWay,
                        null,
                    )
                return
            }
        }
        finishTask()
    }

    override fun priority(): TaskPriority = TaskPriority.P0

    override fun isLazy(): Boolean = false

    override fun isSkipped(): Boolean = false
}
