package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS211S0300000_20_I1
import kotlin.jvm.internal.AwS99S0400000_20_I1

class SocialRecordPageFactory : RecordPageFactory {
    override fun attach(host: SceneHost) {
        val ctx = ContextFactory.create(host)
        val shortVideoHost = host as ShortVideoHost
        AlsTracker.track(host, AFwS185S0000000_20_I1.`get$arr$`(170))
        val container = ActivityResolver.resolve(host, "SocialRecordPageFactory", true, AwS99S0400000_20_I1(shortVideoHost, host, this, ctx, 6))
        ActivityHelper.register(host, "SocialRecordPageFactory", AwS211S0300000_20_I1(container, host, host, 11))
        RecordTracker.track(ActivityHelper.hostOf(host), "record_planc")
    }
}
