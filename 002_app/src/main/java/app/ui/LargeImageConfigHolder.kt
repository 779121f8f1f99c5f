package app.ui

import com.ss.android.ugc.aweme.image.experiment.PhotoModeLargeImageLoadOptConfig
import kotlin.jvm.internal.AFwS144S0000000_23_I1

object LargeImageConfigHolder {
    @JvmField
    val largeImageConfig = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(838))

    @JvmStatic
    fun getLargeImageLoadConfig(): PhotoModeLargeImageLoadOptConfig {
        return largeImageConfig.value as PhotoModeLargeImageLoadOptConfig?
            ?: PhotoModeLargeImageLoadOptConfig(false, 0.2f, 1080, 1080)
    }
}
