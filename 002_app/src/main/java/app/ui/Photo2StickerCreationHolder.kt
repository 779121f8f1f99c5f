package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.Photo2StickerCreationConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object Photo2StickerCreationHolder {
    @JvmField
    val photo2StickerCreation =
        Photo2StickerCreationConfig(480, 0.03F, 480)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(374))
}
