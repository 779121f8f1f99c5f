/*
 * Loads the main page result and the platform concurrently, then maps the result to a loaded,
 * empty or error state on the view model. On success the cards are sorted and their songs
 * deduplicated, and daily pick and new discovered cards lose songs that appear in the card just
 * before them. The songs of those two card types are then pooled with the for-you songs. Each such
 * card is refilled with its style's song count, using available songs first, and the leftover
 * songs become the for-you list in their original order.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicCardModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicListModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.Pair
import java.util.ArrayList

suspend fun CoroutineScope.MyMusicMainPageLoadData(viewModel: MyMusicMainPageViewModel) {
    TraceLogger.begin("MyMusicMainPageViewModel@271e.loadData\$2")
    // Both jobs start before either is awaited, so the state load and the platform load run at the
    // same time.
    var stateAsync = async { loadMusicState(viewModel) }
    var platformAsync = async { loadPlatform() }
    val g = stateAsync.await()
    val platform = platformAsync.await() as DspPlatform

    if (g is DetailStateHolder.MusicSuccess) {
        // Marks the first time data arrived after loading was started
        if (MusicPerfTracker.startTime > 0L && MusicPerfTracker.dataLoadedTime == 0L) {
            MusicPerfTracker.dataLoadedTime = SystemClock.elapsedRealtime()
        }
        val result = (g.holder as MyMusicMainPageHolder).data
        // A success that has no for-you list, no added list and a null or empty card list falls
        // through to the empty state below.
        if (result.forYouList != null || result.addedList != null || !(result.cardList.isNullOrEmpty())) {
            var allCards = ArrayList<MyMusicCardModel>()
            var cards = result.cardList
            if (cards != null) {
                var sortedCards = cards.sortedWith(CardSorter())

                // distinctBy keeps the first song for each music id; songs with a null music or id
                // all share the null key, so only the first of them stays.
                val dedupedCards = sortedCards.map { card ->
                    MyMusicCardModel.withSongs(
                        card,
                        card.songs
                            ?.distinctBy { song -> song.music?.id }
                    )
                }

                // Songs already shown in the previous card are dropped from a daily pick or new discovered card
                loop@ for (index in dedupedCards.indices) {
                    var card = dedupedCards[index]
                    val values = setOf(CardType.TYPE_DAILY_PICK, CardType.TYPE_NEW_DISCOVERED)
                    val cardType = card.type?.let { value -> CardTypes.fromValue(value) }

                    // The first card is never filtered, and each card is compared with the
                    // deduplicated previous card, not with its filtered version.
                    if (cardType in values && index != 0) {
                        var previousCard = dedupedCards.getOrNull(index - 1)
                        if (previousCard != null) {
                            val prevSongs = previousCard.songs
                            if (!prevSongs.isNullOrEmpty()) {
                                // Despite its name, this list holds the ids to exclude; songs with
                                // a null id are never excluded, since null is not in a list of
                                // ids.
                                var allowedList = ArrayList<Long>()
                                for (song in previousCard.songs!!) {
                                    var music = song.music
                                    if (music != null) {
                                        var musicId = music.id
                                        if (musicId != null) {
                                            allowedList.add(musicId)
                                        }
                                    }
                                }

                                val songs = card.songs
                                allCards.add(MyMusicCardModel.withSongs(
                                    card,
                                    if (songs != null) {
                                        songs.filterTo(ArrayList()) { song ->
                                            val musicId = song.music?.id
                                            musicId !in allowedList
                                        }
                                    } else {
                                        // A card with no song list is kept with a null list.
                                        null
                                    }))
                                continue@loop
                            }
                        }
                    }
                    // Other card types, the first card, and cards whose previous card has no songs
                    // are added unchanged.
                    allCards.add(card)
                }
            }

            val mergedResult = MyMusicMainPageResponse(allCards, result.forYouList, result.addedList)

            var flattenedSongs = ArrayList<MyMusicSongModel>()
            var totalCount = 0
            // totalCount is the number of slots to refill, for example two cards whose styles give
            // 3 and 1 songs make 4; an unknown style counts as SINGLE.
            mergedResult.cardList?.forEach { card ->
                val values = setOf(CardType.TYPE_DAILY_PICK, CardType.TYPE_NEW_DISCOVERED)
                val cardType = card.type?.let { CardTypes.fromValue(it) }
                if (cardType in values) {
                    card.songs?.let { songModels -> flattenedSongs.addAll(songModels) }
                    val cardStyle = CardStyle.Companion.fromType(card.styleType)
                    totalCount += (cardStyle ?: CardStyle.SINGLE).songCount
                }
            }
            // For-you songs come after all card songs, so their indices are higher than those of
            // any card song.
            mergedResult.forYouList?.songs?.let { songModels -> flattenedSongs.addAll(songModels) }

            val availableSongs = ArrayList<Pair<Int, MyMusicSongModel>>()
            var unavailableSongs = ArrayList<Pair<Int, MyMusicSongModel>>()
            // Each song keeps its position in the pooled list, so leftovers can later be put back
            // in pooled order.
            flattenedSongs.forEachIndexed { index, song ->
                if (DspManager.instance.isSongAvailable(song.music, false)) {
                    availableSongs.add(Pair(index, song))
                } else {
                    unavailableSongs.add(Pair(index, song))
                }
            }

            // Available songs fill the cards first, unavailable ones make up the shortfall
            val pickedSongs: List<Pair<Int, MyMusicSongModel>>
            // With totalCount 4 and 6 available songs, the first 4 are picked and 2 stay
            // available; with 3 available and 5 unavailable, all 3 are taken plus 1 unavailable
            // song, leaving 4.
            if (availableSongs.size >= totalCount) {
                pickedSongs = availableSongs.take(totalCount)
                // Pairs carry distinct indices, so removeAll drops exactly the picked entries.
                availableSongs.removeAll(pickedSongs)
            } else {
                val picked = ArrayList(availableSongs)
                // pickedSongs is the same list as picked, so the unavailable songs added below
                // also become part of it.
                pickedSongs = picked
                availableSongs.clear()

                var remaining = totalCount - picked.size
                picked.addAll(unavailableSongs.take(remaining))
                unavailableSongs = ArrayList(unavailableSongs.drop(remaining))
            }

            var outputSongs = pickedSongs.map { pair -> pair.second }

            // The leftovers become the for-you list, so it can gain card songs that were not
            // picked and lose some of its own songs.
            var sortedSongs = (availableSongs + unavailableSongs).sortedBy { pair -> pair.first }
            val forYouSongs = sortedSongs.map { pair -> pair.second }

            val flattenedCards = mergedResult.cardList?.map { card ->
                val values = setOf(CardType.TYPE_DAILY_PICK, CardType.TYPE_NEW_DISCOVERED)
                val cardType = card.type?.let { CardTypes.fromValue(it) }
                if (cardType in values) {
                    val cardStyle = CardStyle.Companion.fromType(card.styleType)
                    var count = (cardStyle ?: CardStyle.SINGLE).songCount
                    // Cards take songs in card order; when the pool runs short, the last cards
                    // receive fewer songs than their style asks for, or none.
                    val songsForCard = outputSongs.take(count)
                    outputSongs = outputSongs.drop(count)
                    MyMusicCardModel.withSongs(card, songsForCard)
                } else {
                    card
                }
            }

            val forYouList = mergedResult.forYouList
            var listModel = if (forYouList != null) {
                // The pagination cursor and hasMore flag are kept from the loaded for-you list,
                // even though its songs were replaced.
                MyMusicListModel(forYouSongs, forYouList.nextCursor, forYouList.hasMore)
            } else {
                null
            }

            val finalResult = MyMusicMainPageResponse(flattenedCards, listModel, mergedResult.addedList)
            viewModel.setState { MyMusicLoadedState(finalResult, platform) }
            return TraceLogger.end("MyMusicMainPageViewModel@271e.loadData\$2")
        }

        // A success that carries no cards, for-you list or added list shows the empty state.
        viewModel.setState { MyMusicEmptyState(platform) }
        return TraceLogger.end("MyMusicMainPageViewModel@271e.loadData\$2")
    }

    if (g is DetailStateHolder.ResultEmpty) {
        // ResultEmpty is shown as an error state that keeps the holder and the platform.
        viewModel.setState { MyMusicErrorState(g, platform) }
        return TraceLogger.end("MyMusicMainPageViewModel@271e.loadData\$2")
    }

    // Any other state holder type ends the load with an exception instead of setting a state.
    throw NoWhenBranchMatchedException()
}
