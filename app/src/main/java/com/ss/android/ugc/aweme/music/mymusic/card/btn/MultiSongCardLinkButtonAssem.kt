/*
 * Drives the add-song button for a card holding several songs, looking at the first
 * config.getSongCount() items. isAdded() is true when the list has at least that many items and
 * any of them is EnabledState. A click then checks each of those songs with DspHelper.canAddToDsp:
 * several addable songs open a selection panel, a single one is added directly, and none shows a
 * toast. When isAdded() is false, it shows an error toast and logs every song in the list as
 * DISABLE.
 */
package com.ss.android.ugc.aweme.music.mymusic.card.btn

import androidx.lifecycle.MutableLiveData
import common.ButtonLayout
import common.CardData
import common.DspHelper
import common.EnabledState
import common.ErrorState
import common.ErrorType
import app.ui.FragmentFinder
import common.ReportHelper
import common.SourceType
import app.ui.ToastBuilder
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspViewModel
import online.lihon.tiktok.R

/**
 * 多选css
 */
class MultiSongCardLinkButtonAssem : BaseCardLinkButtonAssem(ButtonLayout.MULTILINE) {
    override fun onButtonClick() {
        val model = cardModel?.list?.firstOrNull()
        // Only the first item's music is checked here; a null first item or music shows the
        // default toast.
        if (model != null && model.model.music != null) {
            if (isAdded()) {
                cardModel?.list?.also { list ->
                    if (list.isNotEmpty() && list.size >= config.getSongCount()) {
                        // Items without music are dropped, so the result can be shorter than the
                        // song count: with a count of 3 and the middle item lacking music, only
                        // two songs remain.
                        val calculateList = list.take(config.getSongCount()).mapNotNull { card ->
                            card.model.music
                        }
                        val viewModel = dspViewModel
                        val activity = FragmentFinder.findActivity(this)
                        val fragment = FragmentFinder.findFragment(this)
                        val sourceType = SourceType.BIG
                        // Each song is paired with its own addability, and the panel receives the
                        // whole list of pairs, addable or not.
                        val musicStates = calculateList.map { music ->
                            Pair(music, DspHelper.canAddToDsp(music, true))
                        }
                        val addableList = musicStates.filter { it.second }
                        // With 2 of 3 songs addable this branch opens the panel; pickMusic chooses
                        // from the full calculated list, not only the addable songs, to build the
                        // add params with platform UNKNOWN.
                        if (addableList.size > 1) {
                            val music = AddToDspViewModel.pickMusic(calculateList)
                            val platform = DspPlatform.UNKNOWN
                            DspHelper.showAddToDspPanel(
                                fragment,
                                viewModel.buildAddParams(music, platform, true, sourceType),
                                musicStates,
                                MutableLiveData(null),
                                MutableLiveData(false),
                                platform
                            )
                            // Logs every calculated song, including songs that could not be added.
                            viewModel.logAddSongs(calculateList, sourceType)
                            return
                        }
                        // With exactly one addable song, the panel is skipped and that song is
                        // added straight away.
                        if (addableList.size == 1) {
                            viewModel.addToDsp(activity, fragment, addableList.first().first, sourceType)
                            return
                        }
                        // With no addable song, the toast needs a fragment; if none is found, the
                        // click ends silently.
                        if (fragment != null) {
                            ToastBuilder(fragment).apply {
                                setText(2131825106)
                                show()
                            }
                            return
                        }
                    }
                }
            } else {
                // The same split as the single-song button: a missing DSP app gets a specific
                // toast, everything else the default one.
                if (model.state is ErrorState && (model.state as ErrorState).type == ErrorType.NOT_INSTALL_DSP_APP) {
                    ToastBuilder(requireHostContext()).apply {
                        setText(R.string.music_add_song_error_toast_dspnotinstall)
                        show()
                    }
                    // The log covers every song in the list, not just the first song-count items.
                    dspViewModel.logAddSongs(cardModel?.list?.mapNotNull { it.model.music }, SourceType.DISABLE)
                    return
                }
                ToastBuilder(requireHostContext()).apply {
                    setText(R.string.music_add_song_error_toast_default)
                    show()
                }
                dspViewModel.logAddSongs(cardModel?.list?.mapNotNull { it.model.music }, SourceType.DISABLE)
            }
        } else {
            ToastBuilder(requireHostContext()).apply {
                setText(R.string.music_add_song_error_toast_default)
                show()
            }
        }
    }

    /**
     * Enabled and loading share variant 1, while disabled uses variant 0; unlike the single-song
     * button, opacity is left alone.
     */
    override fun applyEnabledStyle() {
        linkButton?.apply {
            setButtonVariant(1)
        }
    }

    override fun applyLoadingStyle() {
        linkButton?.apply {
            setButtonVariant(1)
        }
    }

    override fun applyDisabledStyle() {
        linkButton?.apply {
            setButtonVariant(0)
        }
    }

    /**
     * With a song count of 3 and items [disabled, enabled, disabled, …], the result is true; a
     * list of only two items gives false whatever their states are.
     */
    override fun isAdded(): Boolean {
        return cardModel?.list?.let { target ->
            if (target.isNotEmpty() && target.size >= config.getSongCount()) {
                target.take(config.getSongCount()).any { value ->
                    value.state == EnabledState
                }
            } else false
        } ?: false
    }

    /**
     * 埋点
     */
    override fun reportAddSongEvent(cardData: CardData?) {
        // Only the entry point and button identity are reported, with no song ids and a null
        // extra.
        val params: MutableMap<String, String> = mutableMapOf()
        sourceLiveData.value?.enterFrom?.let {
            params["enter_from"] = it
        }
        params["group_type"] = "button"
        params["button_name"] = "add_song"
        ReportHelper.report(params, FragmentFinder.findFragment(this), null)
    }
}
