package app.ui

import com.ss.android.ugc.aweme.service.ICreativeAppDiffService
import kotlin.jvm.internal.AFwS155S0000000_30_I1

object CreativeAppDiffHolder {
    val diffServiceLazy: LazyValue<ICreativeAppDiffService> = cLazy(AFwS155S0000000_30_I1.`get$arr$`(434))
}
