package app.ui

import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListComponentFactory
import kotlin.jvm.internal.AFwS163S0000000_37_I1

/** Lazy wrapper around [MessageListComponentFactory]. */
object MessageListComponentFactoryHolder {
    @JvmField
    val factory: LazyValue<MessageListComponentFactory?> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(196))
}
