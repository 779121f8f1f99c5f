/*
 * Builds the music anchor label for a feed item, or returns null when none should show. It rejects
 * friends photo items and music without an id. It also rejects hidden covers, title style 1, empty
 * or "null" names, items whose comment post is invisible, and some unplayable items. It then picks
 * a title from the resolved music through an ordered set of cases. The title may be replaced for
 * promotional music, and the result is paired with the id. The id comes from the passed aweme, but
 * every other check uses params.aweme.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getLawCriticalCountry
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicDetailService
import java.util.Locale
import online.lihon.tiktok.R

object SoundTitleBuilder {
    fun buildMusicTitle(aweme: Aweme, params: VideoItemParams): AnchorMusicInfo? {
        if (params is FriendsV3PhotoItem || params is FriendsV3RepostPhotoItem) return null
        val music = aweme.music
        // The id prefers mid, then idStr; if neither is set the id is empty and the method returns
        // null.
        val id = if (music == null) "" else if (music.mid != null) music.mid else if (music.idStr != null) music.idStr else ""
        if (id.isEmpty()) return null
        val itemAweme = params.aweme
        // Both conditions must hold; otherwise control skips to the final return null.
        if (!CoverVisibilityHelper.isCoverHidden(itemAweme) && itemAweme.musicTitleStyle != 1) {
            val itemMusic = itemAweme.music
            if (itemMusic != null) {
                val pgc = itemMusic.matchedPGCSoundInfo
                val hasMixedTitle = pgc != null && !TextUtils.isEmpty(pgc.mixedTitle)
                // A non-empty mixed PGC title skips the name checks; otherwise a name such as
                // "NULL" lowercases to "null" and is rejected.
                if (!hasMixedTitle) {
                    val musicName = itemMusic.musicName
                    if (TextUtils.isEmpty(musicName)) return null
                    if (TextUtils.equals(musicName?.lowercase(Locale.ROOT), "null")) return null
                }
            }
            if (isCommentPostInvisible(itemAweme)) return null
            // An unplayable video in a law-critical country gets no title when its music's owner
            // id matches the author's uid.
            if (!itemAweme.isCanPlay) {
                val rawMusic = itemAweme.music
                val user = itemAweme.author
                if (getLawCriticalCountry(itemAweme) && rawMusic != null && user != null &&
                    !TextUtils.isEmpty(rawMusic.ownerId) && TextUtils.equals(rawMusic.ownerId, user.uid)
                ) return null
            }
            val music3 = MusicResolver.resolve(itemAweme)
            val user = itemAweme.author
            val context: Context = AppContextHolder3.context()
            val musicFusion = music3?.musicFusion
            // The first matching case wins, so the order sets priority: no music, fusion, meme
            // song, PGC sound, simple title, mixed title, no author name, no owner id, then the
            // default.
            val title: String? = when {
                music3 == null -> {
                    val nickname = if (user == null) "" else AuthorUtils.getNickname(user)
                    if (TextUtils.isEmpty(nickname)) {
                        context.getString(2131840199)
                    } else {
                        context.getString(2131838911, context.getString(R.string.mqm), nickname)
                    }
                }
                musicFusion != null && MusicFusionChecker.isFusion(musicFusion) -> {
                    // Style 1 shows the first name plus the count of the others: with 3 fused
                    // entries the count is 2. Other styles use the full count with all names
                    // joined by " / ", so [A, B] gives 2 and "A / B"; mapNotNull drops null names,
                    // but the count still includes them.
                    if ((FusionDisplaySetting.styleLazy.value as Number).toInt() == 1) {
                        val firstMusic = musicFusion.fusedMusicInfos.firstOrNull()?.music
                        val count = musicFusion.fusedMusicInfos.size - 1
                        context.resources.getQuantityString(2131755760, count, firstMusic?.musicName ?: "", count)
                    } else {
                        val count = musicFusion.fusedMusicInfos.size
                        val rest = musicFusion.fusedMusicInfos.mapNotNull { it.music?.musicName }.joinToString(" / ")
                        context.getString(2131849963, count, rest)
                    }
                }
                music3.isMemeSong -> music3.musicName
                pluggableSpi(IMusicDetailService::class.java)?.isPgcSound(music3) == true -> {
                    val pgcTitle = music3.matchedPGCSoundInfo?.title ?: ""
                    val pgcAuthor = music3.matchedPGCSoundInfo?.author ?: ""
                    val pgcTitleStr = "$pgcTitle - $pgcAuthor"
                    context.getString(2131829836, pgcTitleStr)
                }
                pluggableSpi(IMusicDetailService::class.java)?.isSimpleTitle(music3) == true -> music3.musicName
                music3.matchedPGCSoundInfo != null && !TextUtils.isEmpty(music3.matchedPGCSoundInfo?.mixedTitle) -> music3.matchedPGCSoundInfo?.mixedTitle
                // A bare music name can be empty here, which makes the final check return null.
                TextUtils.isEmpty(music3.authorName) -> music3.musicName
                TextUtils.isEmpty(music3.ownerId) -> {
                    if (TextUtils.isEmpty(music3.musicName) && TextUtils.isEmpty(music3.authorName)) {
                        context.getString(2131840199)
                    } else {
                        context.getString(2131838912, music3.musicName, music3.authorName)
                    }
                }
                else -> {
                    var resultTitle = context.getString(2131838912, music3.musicName, music3.authorName)
                    // With no music name, the default falls back to the owner handle, or an empty
                    // name if there is none.
                    if (TextUtils.isEmpty(music3.musicName)) {
                        val name = if (!TextUtils.isEmpty(music3.ownerHandle)) music3.ownerHandle else ""
                        resultTitle = context.getString(2131838911, context.getString(R.string.mqm), name)
                    }
                    resultTitle
                }
            }
            // Promotional music swaps the title for the resolved music's name, or a fixed string
            // when that name is empty.
            val finalTitle = if (itemAweme.isWithPromotionalMusic) {
                val awemeRawAd = itemAweme.awemeRawAd
                val omVast = awemeRawAd?.omVast
                // Provider type 3 keeps the title built above.
                if (omVast == null || omVast.providerType != 3) {
                    val local = MusicResolver.resolve(itemAweme)
                    if (local != null && !TextUtils.isEmpty(local.musicName)) {
                        local.musicName
                    } else {
                        context.getString(2131846883)
                    }
                } else title
            } else title
            // A null or empty title yields null, so an anchor is only returned with visible text.
            return if (finalTitle != null && finalTitle.isNotEmpty()) AnchorMusicInfo(id, finalTitle) else null
        }
        return null
    }
}
