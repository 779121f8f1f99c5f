package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.api.service.IIMShareOpenService
import kotlin.jvm.internal.AFwS133S0000000_13_I1

object IMShareOpenServiceHolder {
    val lazyService: LazyValue<IIMShareOpenService> = LazyFactory.createLazy(AFwS133S0000000_13_I1.`get$arr$`(142))
}
