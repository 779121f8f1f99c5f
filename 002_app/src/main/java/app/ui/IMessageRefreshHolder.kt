package app.ui

import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object IMessageRefreshHolder {
    private val refreshManager = LazyFactory.lazy(AFwS154S0000000_29_I1.`get$arr$`(215))
    val messageRefreshManager: IMessageRefreshManager
        get() { return refreshManager.value as IMessageRefreshManager }
    val listener = MessageRefreshListener()
}
