/*
 * Decides whether a video's music qualifies. Ads never qualify. The video must also have music or
 * added-sound info, and the feature flag must not be set. On top of that, the resolved music must
 * either be a fusion or have an available sound that geofencing does not block. Any exception
 * thrown along the way returns false.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.music.model.Music

object MusicEligibility {
    fun isMusicEligible(params: VideoItemParams): Boolean = try {
        val aweme = params.aweme
        val basicPass = (aweme.addedSoundMusicInfo != null) || (aweme.music != null)
        val music: Music? = MusicResolver.resolve(aweme)
        val isOriginalSound = music?.musicFusion?.let { MusicFusionChecker.isFusion(it) } == true

        // Cases are checked in order, so music with a nonzero id, nonzero status and a non-empty
        // play URI or URL list counts as available before the type check or the mute state is
        // consulted.
        val hasAvailableSound = when {
            music == null -> false
            music.id == 0L -> false
            (music.id != 0L && music.musicStatus != 0 &&
                (music.playUrl?.uri?.isNotEmpty() == true || music.playUrl?.urlList?.isNotEmpty() == true)) -> true
            !MusicTypeChecker.check(music) -> false
            !(getStatusSafety(aweme)?.videoMuteInfo?.isMute == true) -> true
            else -> false
        }

        // Blocking needs geofenced regions, and then either no resolved music or music owned by
        // the video's author.
        val duetBlocked = (aweme.geofencingRegions?.isNotEmpty() == true) && (music == null || getAuthorUid(aweme) == music.ownerId)

        !AwemeAdUtils.isAdAweme(aweme) && basicPass && (isOriginalSound || (hasAvailableSound && !duetBlocked)) && !FeatureFlags106.featureDisabled
    } catch (e: Throwable) {
        false
    }
}
