/*
 * Claims the single-song cards for a cell whose button is a daily-pick link.
 */
package com.ss.android.ugc.aweme.music.mymusic.card.dailypick

import app.ui.CardStyle
import app.ui.CardType
import com.ss.android.ugc.aweme.music.mymusic.card.SongCardCell
import com.ss.android.ugc.aweme.music.mymusic.card.btn.DailyPickCardLinkButtonAssem
import common.CardData

/** A card of one song, picked for today. */
class DailyPickCardCell : SongCardCell() {
    /**
     * Among non-campaign cards, this test is the exact complement of MultiSongCardCell's, so each
     * such card matches exactly one of the two.
     */
    override fun accepts(card: CardData) =
        card.card.type != CardType.TYPE_CAMPAIGN.value && CardStyle.fromType(card.card.styleType) != CardStyle.MULTI

    override fun createButton() = DailyPickCardLinkButtonAssem()
}
