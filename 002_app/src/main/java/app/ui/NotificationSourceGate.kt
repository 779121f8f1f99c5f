package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object NotificationSourceGate {
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(888))

    // Value 2 enables every source, value 1 only the notification and message sources
    @JvmStatic
    fun isNotificationSource(s: String?): Boolean {
        return (lazyValue.value as Number).toInt() == 2 || ((lazyValue.value as Number).toInt() == 1) && (s == "notification_page" || s == "message")
    }
}
