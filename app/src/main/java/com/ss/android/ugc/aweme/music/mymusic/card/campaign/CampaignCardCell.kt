package com.ss.android.ugc.aweme.music.mymusic.card.campaign

import app.ui.CardType
import com.ss.android.ugc.aweme.music.mymusic.card.SongCardCell
import common.CardData

/** A campaign's card: its title, with no button. */
class CampaignCardCell : SongCardCell() {
    override fun accepts(card: CardData) = card.card.type == CardType.TYPE_CAMPAIGN.value

    override fun createButton() = null
}
