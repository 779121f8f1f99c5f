package app.ui

import com.ss.android.ugc.aweme.experiment.PostModeAwemeModel
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object PostModeAwemeHolder {
    @JvmField
    val postModeAwemeModel =
        PostModeAwemeModel()

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(90))
}
