package app.ui

import com.ss.android.ugc.aweme.IIMAiGroupShotService
import kotlin.jvm.internal.AFwS163S0000000_37_I1

object GroupShotServiceHolder {
    val service: LazyValue<IIMAiGroupShotService?> = LazyFactory.create(
        AFwS163S0000000_37_I1.`get$arr$`(60)
    )
}
