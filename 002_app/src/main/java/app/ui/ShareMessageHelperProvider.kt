package app.ui

import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object ShareMessageHelperProvider {
    private val helperLazy: LazyValue<IShareMessageHelper?> =
        LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(210))

    @JvmStatic
    val helper: IShareMessageHelper?
        get() = helperLazy.getValue()
}
