/*
 * Turns an assem's container into an add-songs button. On view creation it adds a ButtonView,
 * styles it from isAdded(), and restyles it on each addedEvent update of the shared
 * AddToDspViewModel. Subclasses supply what a click does, the added check, the styles and the
 * event report.
 */
package com.ss.android.ugc.aweme.music.mymusic.card.btn

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui.ActivityScope
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.ViewModelClassProvider
import app.ui.ViewModelDefaults
import app.ui.subscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspState
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspViewModel
import common.ButtonLayout
import common.CardData
import online.lihon.tiktok.R

/** Where a card's songs are added from, for the page's events. */
class CardSource(val enterFrom: String?)

/** A card's button that adds its songs to the user's music app; it looks enabled when it can. */
abstract class BaseCardLinkButtonAssem(val config: ButtonLayout) : UIContentAssem() {
    /**
     * Set by SongCardCell before attach; may stay null.
     */
    var cardModel: CardData? = null
    var linkButton: ButtonView? = null
    val sourceLiveData = MutableLiveData(CardSource("my_music"))

    val dspViewModel: AddToDspViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.keyProvider(this, AddToDspViewModel::class),
        ActivityScope,
        AssemScopes.DEFAULT,
        ViewModelClassProvider(AddToDspViewModel::class),
        ViewModelDefaults,
        null,
        true
    )

    fun requireHostContext() = context

    abstract fun onButtonClick()

    abstract fun isAdded(): Boolean

    abstract fun applyEnabledStyle()

    abstract fun applyLoadingStyle()

    abstract fun applyDisabledStyle()

    abstract fun reportAddSongEvent(cardData: CardData?)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        linkButton = ButtonView(view.context).apply {
            setText(R.string.music_add_song)
            setOnClickListener {
                // The event is reported before the click is handled, with the card as it is at
                // that moment.
                reportAddSongEvent(cardModel)
                onButtonClick()
            }
        }
        (view as ViewGroup).addView(linkButton)
        // Styles once now, so the button is correct before any event arrives.
        applyStyle()
        subscribe(dspViewModel, AddToDspState::addedEvent) { applyStyle() }
    }

    /**
     * This isAdded is the abstract check of this class; true gives the enabled style and false the
     * disabled one.
     */
    private fun applyStyle() = if (isAdded()) applyEnabledStyle() else applyDisabledStyle()
}
