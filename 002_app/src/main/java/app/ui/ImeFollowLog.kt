/*
 * Shares one LazyHolder whose factory builds an HH:mm:ss.SSS SimpleDateFormat.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Locale

@JvmField
val IME_FOLLOW_LOG_TIME_FORMAT: LazyHolder =
    LazyHolders.create { SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA) }
