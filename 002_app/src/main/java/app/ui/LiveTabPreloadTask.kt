package app.ui

import android.content.Context
import app.task.BlockingTask
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS204S0000000_31_I1

class LiveTabPreloadTask(val contextRef: WeakReference<Context>) : BlockingTask() {

    init {
        name = AFwS204S0000000_31_I1.`get$arr$`(270)
    }

    override fun execute() {
        val ctx = contextRef.get()
        if (ctx != null) {
            ServiceManager.get().getService(ILiveOuterService::class.java)
                .getLiveTabService().preloadLiveTabLegacy(ctx)
        }
        finishTask()
    }
}
