/*
 * Describes a live event whose fields are tagged with _02u2 keys, and classifies it as paid, free
 * periodic or free.
 */
package com.bytedance.android.livesdk.comp.api.event.api.data

import X._02u2

class LiveEventModule(
    @_02u2("id")
    val id: String = "",
    @_02u2("start_time")
    val startTime: Long = 0,
    @_02u2("title")
    val title: String = "",
    @_02u2("business_type")
    val businessType: List<Int> = listOf(),
    hide: Boolean = false,
    isRecommend: Boolean = false,
    @_02u2("has_subscribed")
    var subscribed: Boolean = false,
    @_02u2("desc")
    val desc: String? = null,
    @_02u2("duration")
    val duration: Long = 0,
    @_02u2("is_default_title")
    val isDefaultTitle: Boolean = false,
    @_02u2("is_paid_event")
    var isPaidEvent: Boolean = false,
    @_02u2("periodic_settings")
    var periodicSettings: String? = null,
    @_02u2("periodic_shows")
    var periodicTitle: String? = null,

    ) {

    fun getEventType(): String {
        // Paid wins over periodic, so isPaidEvent true with non-empty periodicSettings gives
        // "paid".
        return when {
            isPaidEvent ->
                "paid"

            isPeriodic() ->
                "free_periodic"

            else ->
                "free"
        }
    }

    fun isPeriodic(): Boolean {
        // Null and empty both count as not periodic; periodicTitle is not consulted.
        return periodicSettings.isNullOrEmpty().not()
    }
}
