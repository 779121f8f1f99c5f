/*
 * Renders one music list cell in Compose and wires its taps to the music view models. It also
 * provides helpers that open the DSP selection sheet and log a "new_song_click" event.
 * renderMusicCell subscribes to the player and highlight view models and derives this cell's play
 * status from the player state and the music id. It then passes everything to MusicCellContent,
 * together with click lambdas. Those lambdas are remembered only once, so they read the current
 * item and index through itemState and indexState rather than through captured parameters.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.os.trace
import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellAdd2DspViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCollectIconViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellFeaturedVideosIconViewModelCompose
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel

/**
 * Shows the sheet with the SELECT_DSP type and the given song list, passing null for the last two
 * arguments.
 */
fun openDspSheet(fragment: Fragment, data: AddSongContextData, list: List<TT2DSPSongInfo>) {
	DspManager.showSheet(fragment, data, DspSheetType.SELECT_DSP, list, null, null)
}

fun reportNewSongClick(userInfo: CellUserInfo, item: MusicCellItem, buttonName: String) {
	// The enter_from value depends on whose profile the cell belongs to: isSelf true logs
	// "personal_homepage", and any other user logs "others_homepage".
	EventLogger2.logEvent(
		"new_song_click",
		ParamBuilder().putEncoded("enter_from", if (userInfo.isSelf) "personal_homepage" else "others_homepage").also { b ->
			b.putEncoded("button_name", buttonName)
			// A missing user id is logged as an empty string rather than being left out.
			b.putEncoded("to_user_id", userInfo.userId ?: "")
			// The highlight flag is logged as 1 for highlighted items and 0 otherwise.
			b.putInt(if (item.musicItemModel.isHighlighted) 1 else 0, "highlight")
		}.values
	)
}

@Composable
fun renderMusicCell(
	item: MusicCellItem, index: Int,
	originViewModel: OriginMusicListViewModel, playViewModel: MusicPlayViewModel,
	highlightVm: MusicHighlightBackgroundViewModel,
	collectVm: MusicCellCollectIconViewModelCompose,
	dspVm: MusicCellAdd2DspViewModelCompose,
	featuredVm: MusicCellFeaturedVideosIconViewModelCompose
) {
	// Computed once per composition, with a default CellUserInfo when the view model has none;
	// later changes to cellUserInfo are not picked up here.
	val userInfo = remember { originViewModel.cellUserInfo ?: CellUserInfo() }
	val ctx = LocalContext.current
	val view = LocalView.current
	val musicId = item.musicModel.musicId

	// Lambdas below are remembered once, so they read the latest item and index through these states
	val itemState = remember { mutableStateOf(item) }
	// Assigned on every recomposition so the remembered lambdas see the newest item.
	itemState.value = item
	val indexState = rememberUpdatedState(index)
	val playerState by trace("zprofile_music_tab:cell:state_subscribe") {
		ComposeStateFactory.stateOf(playViewModel)
	}
	// Keyed on musicId so that a cell showing a different song rebuilds its derived status;
	// readers recompose only when the derived status changes, not on every player update.
	val playStatusState = remember(musicId) {
		derivedStateOf { MusicCellPlayStatus.of(playerState, musicId) }
	}
	val hlState by ComposeStateFactory.stateOf(highlightVm)
	// The highlight pair is passed only for items highlighted directly or as similar music; other
	// cells get null.
	val hl = if (item.musicItemModel.isHighlighted || item.musicItemModel.isHighlightedSimilarMusic)
		hlState.highlightPair else null

	// togglePlay receives a 1-based position, for example index 0 is sent as 1; the collect lambda
	// pauses current playback first when the item's collect button is disabled.
	MusicCellContent(
		item, userInfo, playStatusState.value, hl,
		remember { { playViewModel.togglePlay(itemState.value.musicItemModel, indexState.value + 1) } },
		remember { { highlightVm.setHighlightColorMusic(itemState.value) } },
		remember { { navigate("enter_music_detail", itemState.value, userInfo, ctx, originViewModel) } },
		ComposeStateFactory.stateOf(featuredVm),
		remember { { reportNewSongClick(userInfo, itemState.value, "song_card_scan"); navigate("scan_video_page", itemState.value, indexState.value, userInfo, ctx, playViewModel) } },
		remember { { navigate("enter_music_list_click", itemState.value, indexState.value, ctx, originViewModel) } },
		ComposeStateFactory.stateOf(collectVm),
		remember { { if (!itemState.value.musicItemModel.enableCollectButton) playViewModel.tryPauseCurrentMusic(); collectVm.updateCollectStatus(itemState.value, indexState.value, ctx) } },
		remember { { playViewModel.pauseFragment(itemState.value, indexState.value) } },
		remember { { playViewModel.resumeFragment(itemState.value, indexState.value) } },
		ComposeStateFactory.stateOf(dspVm),
		remember { { onDspClick(itemState.value, indexState.value, userInfo, view, ctx, playViewModel, originViewModel, collectVm) } },
		remember { { onDspSwitchClick(itemState.value, userInfo, originViewModel) } }
	)
}
