/*
 * Drives the add-song button for a card holding one song, using only the first item of the card
 * list. A click adds that item's music through dspViewModel when its state is EnabledState;
 * otherwise it shows an error toast and logs the attempt as DISABLE. All three style hooks share
 * one routine, so the button looks the same in every state except for its opacity.
 */
package com.ss.android.ugc.aweme.music.mymusic.card.btn

import common.ButtonColorStyle
import common.ButtonLayout
import common.CardData
import common.EnabledState
import common.ErrorState
import common.ErrorType
import app.ui.FragmentFinder
import common.ReportHelper
import common.SourceType
import app.ui.ToastBuilder
import app.ui.ViewUtils
import online.lihon.tiktok.R

/**
 * 单选css
 */
class DailyPickCardLinkButtonAssem : BaseCardLinkButtonAssem(ButtonLayout.SINGLE) {

    override fun onButtonClick() {
        val model = cardModel?.list?.firstOrNull()
        // A missing first item or a null music shows only the default toast and logs nothing.
        if (model != null && model.model.music != null) {
            if (isAdded()) {
                dspViewModel.addToDsp(
                    FragmentFinder.findActivity(this),
                    FragmentFinder.findFragment(this),
                    model.model.music,
                    SourceType.BIG
                )
            } else {
                // A missing DSP app gets its own toast and returns early; every other non-enabled
                // state falls through to the default toast. Both paths log with
                // SourceType.DISABLE.
                if (model.state is ErrorState && (model.state as ErrorState).type == ErrorType.NOT_INSTALL_DSP_APP) {
                    ToastBuilder(requireHostContext()).apply {
                        setText(R.string.music_add_song_error_toast_dspnotinstall)
                        show()
                    }
                    dspViewModel.logAddSong(model.model.music, SourceType.DISABLE)
                    return
                }
                ToastBuilder(requireHostContext()).apply {
                    setText(R.string.music_add_song_error_toast_default)
                    show()
                }
                dspViewModel.logAddSong(model.model.music, SourceType.DISABLE)
            }
        } else {
            ToastBuilder(requireHostContext()).apply {
                setText(R.string.music_add_song_error_toast_default)
                show()
            }
        }
    }

    fun updateButtonStyle() {
        linkButton?.apply {
            // The variant and color style are the same in every state, so opacity alone tells the
            // states apart.
            setButtonVariant(-1)
            style = ButtonColorStyle()
            // EnabledState gives full opacity 1.0; anything else, including an empty list, dims
            // the button to 0.4.
            ViewUtils.setAlpha(this, if (isAdded()) 1.0f else 0.4f)
        }
    }

    override fun applyEnabledStyle() {
        updateButtonStyle()
    }

    override fun applyLoadingStyle() {
        updateButtonStyle()
    }

    override fun applyDisabledStyle() {
        updateButtonStyle()
    }

    /**
     * True only when the first item's state equals EnabledState; a null list or null first item
     * gives false.
     */
    override fun isAdded(): Boolean {
        return cardModel?.list?.firstOrNull()?.state == EnabledState
    }


    /**
     * 埋点
     */
    override fun reportAddSongEvent(cardData: CardData?) {
        // enter_from, meta_song_id and music_id are added only when their source values are
        // non-null, so the map can hold just group_type and button_name.
        val params: MutableMap<String, String> = mutableMapOf()
        sourceLiveData.value?.enterFrom?.let {
            params["enter_from"] = it
        }
        params["group_type"] = "button"
        params["button_name"] = "add_song"
        val model = cardData?.list?.firstOrNull()
        model?.model?.music?.matchedSongInfo?.id?.let {
            params["meta_song_id"] = it
        }
        model?.model?.music?.idStr?.let {
            params["music_id"] = it
        }
        // The first item's reportExtra goes along with the params.
        ReportHelper.report(params, FragmentFinder.findFragment(this), model?.reportExtra)
    }
}
