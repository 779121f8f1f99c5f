package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS211S0300000_20_I1

class NewDMRecordPageFactory : RecordPageFactory {
    override fun attach(host: SceneHost) {
        val ctx = ContextFactory.create(host)
        val shortVideoHost = host as ShortVideoHost
        AlsTracker.track(host, AFwS185S0000000_20_I1.`get$arr$`(166))
        val container = ActivityResolver.resolve(host, "NewDMRecordPageFactory", true,
            AwS211S0300000_20_I1(shortVideoHost, host, ctx, 7))
        ActivityHelper.register(host, "NewDMRecordPageFactory", AwS211S0300000_20_I1(container, host, host, 6))
        RecordTracker.track(ActivityHelper.hostOf(host), "record_planc")
    }
}
