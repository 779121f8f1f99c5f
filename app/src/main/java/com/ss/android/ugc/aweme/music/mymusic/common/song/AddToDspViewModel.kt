/*
 * Adds songs to the user's music app in a coroutine. The song ids go to a server availability
 * check on the IO dispatcher, and the songs that pass are sent together in one add request. The
 * outcome comes back as a toast, a report and, on success, a state event. AddToDspState wraps the
 * added songs in a ValueHolder so that subscribers get each batch as one event. AddParams bundles
 * a song, an app and a source with this view model.
 */
package com.ss.android.ugc.aweme.music.mymusic.common.song

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.MusicApi
import app.ui.ValueHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import com.ss.android.ugc.aweme.music.server.MusicServer
import common.ReportHelper
import common.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/** The songs just added to the user's music app, as an event. */
class AddToDspState(val addedEvent: ValueHolder<List<MyMusicSongModel>>? = null)

/** What the add-to-music-app panel adds. */
class AddParams(val music: Music, val platform: DspPlatform, val multiple: Boolean, val sourceType: SourceType, val viewModel: AddToDspViewModel)

/** Adds songs to the user's music app: the server checks them first, and adds those that it can. */
class AddToDspViewModel : AssemViewModel<AddToDspState>() {
    override fun defaultState() = AddToDspState()

    /**
     * activity and fragment are not used; the call becomes a one-song addSongs.
     */
    fun addToDsp(activity: FragmentActivity, fragment: Fragment?, music: Music, sourceType: SourceType) =
        addSongs(activity, listOf(music), sourceType)

    fun addSongs(context: Context, musics: List<Music>, sourceType: SourceType) {
        // Keeps the application context rather than the one passed in, because the toasts run
        // after the network calls, when the caller may have finished.
        val appContext = context.applicationContext
        assemVMScope.launch {
            val added = try {
                withContext(Dispatchers.IO) {
                    val check = MusicApi.checkSongs(musics.map { it.id })
                    // A song passes only when the check has an entry with its id as a string and
                    // available set, so ids missing from the result are dropped. For example,
                    // songs 1, 2 and 3 with results {1 available, 2 not} leave [1].
                    val available = musics.filter { music ->
                        check.songAvailabilityResult.any { it.songId == music.id.toString() && it.available }
                    }
                    if (available.isNotEmpty()) {
                        // Sent only if some song passed the check. The response body is not read,
                        // so only a thrown exception counts as a failure.
                        MusicApi.request(MusicServer.ADD_SONGS, mapOf("song_ids" to available.joinToString(",") { it.id.toString() }), BaseResponse::class.java)
                    }
                    available
                }
            } catch (e: Exception) {
                // Any exception, from the check or from the add, is treated as nothing added,
                // which leads to the error toast.
                emptyList()
            }
            if (added.isEmpty()) {
                Toast.makeText(appContext, R.string.music_add_song_error_toast_default, Toast.LENGTH_SHORT).show()
                return@launch
            }
            setState { AddToDspState(ValueHolder(added.map { MyMusicSongModel(it) })) }
            Toast.makeText(appContext, R.string.music_add_song_success, Toast.LENGTH_SHORT).show()
            // Only the songs that passed the check are reported.
            logAddSongs(added, sourceType)
        }
    }

    fun logAddSong(music: Music?, sourceType: SourceType) = logAddSongs(listOfNotNull(music), sourceType)

    fun logAddSongs(musics: List<Music>?, sourceType: SourceType) {
        ReportHelper.report(
            mapOf("event" to "add_song", "music_ids" to musics.orEmpty().joinToString(",") { it.id.toString() }, "source" to sourceType.name),
            null,
            null,
        )
    }

    fun buildAddParams(music: Music, platform: DspPlatform, multiple: Boolean, sourceType: SourceType) =
        AddParams(music, platform, multiple, sourceType, this)

    companion object {
        // Throws NoSuchElementException on an empty list.
        fun pickMusic(musics: List<Music>) = musics.first()
    }
}
