/*
 * Builds a column view for a song card once and fills it on each bind with the title, the songs
 * one per line, and a fresh button assem from the subclass. That button is hosted by the fragment
 * found when the view was created, which is kept in the view's tag.
 */
package com.ss.android.ugc.aweme.music.mymusic.card

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.music.mymusic.card.btn.BaseCardLinkButtonAssem
import common.CardCell
import common.CardData

/** A card of songs: its title, its songs, and its button, an assem of the page's fragment. */
abstract class SongCardCell : CardCell() {
    abstract fun createButton(): BaseCardLinkButtonAssem?

    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        // Throws if the parent is not inside a fragment's view.
        tag = FragmentManager.findFragment<Fragment>(parent)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.rgb(0xF1, 0xF1, 0xF2))
        setPadding(32, 24, 32, 24)
        addView(TextView(context).apply { textSize = 18f; setTextColor(Color.BLACK) })
        addView(TextView(context).apply { setTextColor(Color.DKGRAY) })
        addView(FrameLayout(context))
    }

    override fun bind(view: View, card: CardData) {
        val column = view as LinearLayout
        (column.getChildAt(0) as TextView).text = card.card.title
        (column.getChildAt(1) as TextView).text = card.list.joinToString("\n") { it.meta.orEmpty() }
        val buttonContainer = column.getChildAt(2) as FrameLayout
        // Clears the previous bind's button so a reused view never holds two.
        buttonContainer.removeAllViews()
        // With no button the container stays empty; the card is set before attach, so the click
        // handler sees it.
        createButton()?.apply { cardModel = card }?.attach(view.tag as Fragment, null, buttonContainer)
    }
}
