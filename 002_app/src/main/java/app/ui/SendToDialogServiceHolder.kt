package app.ui

import com.ss.android.ugc.aweme.im.service.service.ISendToDialogService
import kotlin.jvm.internal.AFwS154S0000000_29_I1

/**
 * Lazy holder for ISendToDialogService.
 */
object SendToDialogServiceHolder {
    val service: LazyValue<ISendToDialogService> = LazyFactory.createLazy(
        AFwS154S0000000_29_I1.`get$arr$`(226)
    )
}
