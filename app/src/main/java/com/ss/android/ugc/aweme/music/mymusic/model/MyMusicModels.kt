/*
 * Plain models of the My music page's server response: cards, the for-you list and the added list.
 * Each holds song entries that pair a Music with an optional music app.
 */
package com.ss.android.ugc.aweme.music.mymusic.model

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music

class MyMusicSongModel(@JvmField val music: Music?, val platform: DspPlatform? = null)

class MyMusicListModel(val songs: List<MyMusicSongModel>?, val nextCursor: String?, val hasMore: Boolean?)

/** A card of the My music page: its type (daily pick, new discovered, campaign) and its style. */
class MyMusicCardModel(val type: Int?, val styleType: Int?, val title: String?, val songs: List<MyMusicSongModel>?) {
    companion object {
        /**
         * Copies a card with its songs replaced, keeping its type, style and title.
         */
        fun withSongs(card: MyMusicCardModel, songs: List<MyMusicSongModel>?) =
            MyMusicCardModel(card.type, card.styleType, card.title, songs)
    }
}

class MyMusicMainPageResponse(
    val cardList: List<MyMusicCardModel>?,
    val forYouList: MyMusicListModel?,
    @JvmField val addedList: MyMusicListModel?,
) : BaseResponse()
