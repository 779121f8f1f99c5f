package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMPhoto2StickerIntroConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ImPhoto2StickerIntroHolder {
    @JvmField
    val imPhoto2StickerIntroConfig =
        IMPhoto2StickerIntroConfig(false, false, "")

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(373))
}
