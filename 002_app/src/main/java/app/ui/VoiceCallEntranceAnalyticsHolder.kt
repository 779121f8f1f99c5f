/*
 * Wraps the ServiceProvider lookup of voice-call entrance analytics in a LazyValue. The value is
 * nullable, so callers such as callLogEntrance use safe calls and skip logging when it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.analytics.IVoiceCallEntranceAnalytics

object VoiceCallEntranceAnalyticsHolder {
    val lazyAnalytics: LazyValue<IVoiceCallEntranceAnalytics?> = LazyFactory.create { ServiceProvider.getService(IVoiceCallEntranceAnalytics::class.java) }

    fun getAnalytics(): IVoiceCallEntranceAnalytics? = lazyAnalytics.value
}
