/*
 * Builds a parameter set for a live music anchor banner and sends it to EventTracker2. Reading
 * headers sends it as a click event and reading showHeaders sends it as a show event, and both
 * getters return an empty map. buildParams combines the video and author ids, the logged-in user
 * id, a content genre flag, an optional song id and anchor fields parsed from the banner's
 * customizedInfo JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.authorUid

/**
 * Tracks live music anchor click and show events with video, user and anchor params.
 */
class LiveMusicAnchorTracker(host: BotSource) : DefaultExtraParamsProvider(host) {

    companion object {
        val KEYS = listOf(
            "anchor_id",
            "artist_name",
            "trigger_reason",
            "anchor_type"
        )
    }

    override val headers: Map<String, String>
        get() {
            val params = buildParams()
            EventTracker2.track(
                "livesdk_fyp_live_music_anchor_click",
                params.values
            )
            return emptyMap()
        }

    override val showHeaders: Map<String, String>
        get() {
            val params = buildParams()
            EventTracker2.track(
                "livesdk_fyp_live_music_anchor_show",
                params.values
            )
            return emptyMap()
        }

    fun buildParams(): ParamBuilder {
        val aweme = host.aweme
        return ParamBuilder().apply {
            val bannerKey = host.bannerStruct?.bannerKey?.componentKey
            // song_id is added only for the song-to-live banner, and a null music or id gives an
            // empty string.
            if (bannerKey == "bottom_banner_song_to_live") {
                val music = MusicResolver.resolve(aweme)
                putString("song_id", music?.id?.toString().orEmpty())
            }
            putEncoded("video_id", aweme?.aid.orEmpty())
            putEncoded("video_anchor_id", aweme?.authorUid.orEmpty())
            val loginUserId = (AccountServiceHolder.userInfoService() as UserInfoProvider).curUserId.orEmpty()
            putEncoded("user_id", loginUserId)
            // This is "1" for a live_highlight item and "0" otherwise, including when aweme is
            // null.
            putString("content_genre", if (aweme?.liveType == "live_highlight") "1" else "0")

            // Anchor-specific keys:
            val customizedInfo = host.bannerStruct?.customizedInfo
            if (!customizedInfo.isNullOrBlank()) {
                // If customizedInfo is not valid JSON, the constructor throws, runCatching
                // swallows it and no KEYS are added. Otherwise every key is put, as an empty
                // string when absent.
                runCatching {
                    val json = org.json.JSONObject(customizedInfo)
                    KEYS.forEach { key ->
                        putString(key, json.optString(key, ""))
                    }
                }
            }
        }
    }
}
