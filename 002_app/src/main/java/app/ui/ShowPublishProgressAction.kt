package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class ShowPublishProgressAction(
    val activity: HostActivity,
    val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        PublishProgressDialogAddHelper.tryAddDialog(activity, AFwS160S0000000_35_I1.`get$arr$`(371), flag, false, false)
    }
}
