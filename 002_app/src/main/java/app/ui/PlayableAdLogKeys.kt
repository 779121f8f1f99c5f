/*
 * Declares the typed parameter keys used when logging playable-ad events, each pairing a field
 * name with a Long, Int or String value type. failReasonKey and playableTypeKey receive maps from
 * PlayableAdLogger, while every other key passes null. The events built in PlayableAdLogic list
 * these keys to say which parameters each event accepts.
 */
package app.ui

object PlayableAdLogKeys : BaseEventKeys() {

    val durationKey = paramLong("duration", null)
    val loadDurationKey = paramLong("load_duration", null)

    val statusKey = paramInt("status", null)
    val loadingStatusKey = paramInt("loading_status", null)
    val failReasonKey = paramString(
        "fail_reason",
        PlayableAdLogger.failReasonMap
    )
    val failedDetailReasonKey = paramString("failed_detail_reason", null)
    val ifFirstTimeKey = paramInt("if_first_time", null)
    val playableClickTimesKey = paramInt("playable_click_times", null)

    val componentTypeKey = paramString("component_type", null)
    val componentIdKey = paramLong("component_id", null)

    val playableGeckoExistsKey = paramInt("playable_gecko_exists", null)

    val playableTypeKey = paramInt(
        "playable_type",
        PlayableAdLogger.playableTypeMap
    )
}
