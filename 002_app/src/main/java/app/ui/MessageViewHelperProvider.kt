package app.ui

import com.ss.android.ugc.aweme.im.service.IMessageViewHelper
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object MessageViewHelperProvider {
    val singleHelperServiceLazy: LazyValue<IMessageViewHelper> =
        LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(201))

    fun getMessageViewHelper(): IMessageViewHelper = singleHelperServiceLazy.value
}
