package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.app.auth.addtodsp.model.SongsCheckResponse
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicCardModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse
import com.ss.android.ugc.aweme.music.server.MusicServer
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import serialization.JsonFieldNames

/** Sends one request to the music server and reads its JSON answer; a status other than 0 throws. */
object MusicApi {
    fun <T : BaseResponse> request(path: String, params: Map<String, String>, type: Class<T>): T {
        val response = JsonFieldNames.GSON.fromJson(MusicServer.get().request(path, params), type)
        if (response.statusCode != 0) throw IOException("${response.statusCode}: ${response.statusMsg}")
        return response
    }

    fun checkSongs(songIds: List<Long>): SongsCheckResponse =
        request(MusicServer.SONGS_CHECK, mapOf("song_ids" to songIds.joinToString(",")), SongsCheckResponse::class.java)
}

/** The answer of a request: its data, or the error that left it empty. */
sealed class MusicResult

class MusicSuccess(val data: Any) : MusicResult()

class ResultEmpty(val error: Throwable) : MusicResult()

class MusicPayload(val response: MyMusicMainPageResponse)

enum class RequestType(val value: Int) {
    TYPE_FOR_YOU(MusicServer.TYPE_FOR_YOU),
    TYPE_ADDED(MusicServer.TYPE_ADDED),
}

class ForYouRequest(val type: RequestType, val cursor: String, val count: Long)

/** The My music lists, a page at a time. */
object ForYouApi {
    fun fetch(req: ForYouRequest): Flow<MusicResult> = flow<MusicResult> {
        val params = mapOf("type" to req.type.value.toString(), "cursor" to req.cursor, "count" to req.count.toString())
        emit(
            try {
                MusicSuccess(MusicPayload(MusicApi.request(MusicServer.LIST, params, MyMusicMainPageResponse::class.java)))
            } catch (e: IOException) {
                ResultEmpty(e)
            }
        )
    }.flowOn(Dispatchers.IO)
}

suspend fun <T> Flow<T>.awaitFirst(): T = first()

/** A view model's repository of an API, made on first use. */
class MusicRepository(val operator: Class<*>)

class RepoLazy(owner: Any, api: KClass<*>) : Lazy<MusicRepository> by lazy({ MusicRepository(api.java) })

class MyMusicMainPageHolder(val data: MyMusicMainPageResponse)

sealed class DetailStateHolder {
    class MusicSuccess(val holder: Any) : DetailStateHolder()

    class ResultEmpty(val error: Throwable) : DetailStateHolder()
}

/** Loads the My music page from the server. */
suspend fun loadMusicState(viewModel: MyMusicMainPageViewModel): DetailStateHolder = withContext(Dispatchers.IO) {
    try {
        DetailStateHolder.MusicSuccess(
            MyMusicMainPageHolder(MusicApi.request(MusicServer.MAIN_PAGE, emptyMap(), MyMusicMainPageResponse::class.java))
        )
    } catch (e: IOException) {
        DetailStateHolder.ResultEmpty(e)
    }
}

/** The music app that the user prefers, among those on the device. */
suspend fun loadPlatform(): DspPlatform = MusicLogger.pickPlatform(DspManager.getInstalledPlatforms(null, null, null, null))

object MusicPerfTracker {
    @JvmField
    var startTime = 0L
    @JvmField
    var dataLoadedTime = 0L
}

enum class CardType(val value: Int) {
    TYPE_DAILY_PICK(1),
    TYPE_NEW_DISCOVERED(2),
    TYPE_CAMPAIGN(3),
}

object CardTypes {
    fun fromValue(value: Int): CardType? = CardType.values().firstOrNull { it.value == value }
}

/** How many songs a card shows: one, or a column of three. */
enum class CardStyle(val type: Int, val songCount: Int) {
    SINGLE(1, 1),
    MULTI(2, 3);

    companion object {
        fun fromType(type: Int?): CardStyle? = values().firstOrNull { it.type == type }
    }
}

/** Cards in the order of their type: daily pick, new discovered, then the others. */
class CardSorter : Comparator<MyMusicCardModel> {
    override fun compare(a: MyMusicCardModel, b: MyMusicCardModel) = (a.type ?: Int.MAX_VALUE).compareTo(b.type ?: Int.MAX_VALUE)
}
