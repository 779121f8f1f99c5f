/*
 * Checks through DspManager whether music can be added, and shows a dialog for adding several
 * songs at once. The dialog's confirm button passes the songs still ticked to the params' view
 * model, with the params' source type.
 */
package common

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.DspManager
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddParams
import online.lihon.tiktok.R

object DspHelper {
    fun canAddToDsp(music: Music, needInstalled: Boolean) = DspManager.isAvailable(music, needInstalled)

    /** A panel of the songs that can be added, all ticked; the user adds those left ticked. */
    fun showAddToDspPanel(
        fragment: Fragment?,
        params: AddParams,
        musicStates: List<Pair<Music, Boolean>>,
        selected: MutableLiveData<Any?>,
        loading: MutableLiveData<Boolean>,
        platform: DspPlatform,
    ) {
        // A null fragment, or one with no activity, shows no dialog at all.
        val activity = fragment?.activity ?: return
        // Only songs flagged true are listed; for example, [(a, true), (b, false)] lists just a.
        val addable = musicStates.filter { it.second }.map { it.first }
        // Shares indices with addable: the click listener keeps it in step, and confirm filters
        // addable by it.
        val ticked = BooleanArray(addable.size) { true }
        AlertDialog.Builder(activity)
            .setTitle(R.string.music_add_songs_title)
            .setMultiChoiceItems(addable.map { it.title }.toTypedArray(), ticked) { _, which, checked -> ticked[which] = checked }
            .setPositiveButton(R.string.music_add_songs_confirm) { _, _ ->
                params.viewModel.addSongs(activity, addable.filterIndexed { i, _ -> ticked[i] }, params.sourceType)
            }
            .show()
    }
}
