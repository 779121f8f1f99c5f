package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ext_power_list.ListState
import com.ss.android.ugc.aweme.dsp.common.model.PlayAdjustTag
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel
import com.ss.android.ugc.aweme.music.mymusic.tab.foryou.ForYouListAssem
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias ListState3<I> = ListState<I>
typealias LoadResult<C> = com.bytedance.ext_power_list.LoadResult<C>
typealias SuccessResult<C> = com.bytedance.ext_power_list.Success<C>
typealias Failure<C> = com.bytedance.ext_power_list.Fail<C>

/** An item of the app's lists. */
interface ListItem

typealias ListItem2 = ListItem

/** Whether a song can be added to a music app, and if not, why. */
sealed class AvailabilityState

object Available : AvailabilityState()

class Unavailable(val type: AvailabilityReason) : AvailabilityState()

enum class AvailabilityReason {
    NOT_INSTALL_DSP_APP,
    SONG_NOT_AVAILABLE,
}

/** A song's card in the My music lists and cards. */
class DailyPickCardState(
    @JvmField val song: MyMusicSongModel,
    val state: AvailabilityState,
    val meta: String?,
    val playAdjustTag: PlayAdjustTag?,
    val enterFrom: String?,
    val reportExtra: String?,
    val playing: Boolean,
) : ListItem {
    val model: MyMusicSongModel = song

    companion object {
        @JvmStatic
        fun withSong(card: DailyPickCardState, song: MyMusicSongModel) =
            DailyPickCardState(song, card.state, card.meta, card.playAdjustTag, card.enterFrom, card.reportExtra, card.playing)
    }
}

object SongMetaFactory {
    fun create(song: MyMusicSongModel): String? = song.music?.title
}

/** The header over a run of songs of one music app. */
class PlatformHeaderItem(val platform: DspPlatform) : ListItem

class ForYouState(val version: Int, val listState: ListState3<DailyPickCardState> = ListState(null))

class ListStateReducer(private val listState: ListState3<DailyPickCardState>) : (ForYouState) -> ForYouState {
    override fun invoke(state: ForYouState) = ForYouState(state.version + 1, listState)
}

/** The added songs list: the scroll-to-top event and the list. */
class AddedSongsState(@JvmField val scrollEvent: ValueHolder<Unit>?, @JvmField val listParams: ListState<ListItem>) {
    fun getListState() = listParams
}

/** An event that asks a list to draw itself again from its state. */
class StateEvent

object ListExtractor {
    @JvmStatic
    fun getItems(state: AddedSongsState): List<ListItem>? = state.listParams.items
}

class ListConfig {
    var showFooter = false
    var refreshEnabled = true
    var columnCount = 1
    var footerClass: Class<*>? = null
}

/** A list of song cards and platform headers, in columns, with an optional footer; near its end it asks for more. */
class PowerListView(context: Context) : RecyclerView(context) {
    var items: List<Any?> = emptyList()
        private set
    var config = ListConfig()
        set(value) {
            field = value
            layoutManager = GridLayoutManager(context, value.columnCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = if (itemAt(position) is DailyPickCardState) 1 else value.columnCount
                }
            }
        }
    var onLoadMore: (() -> Unit)? = null

    init {
        config = ListConfig()
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size + if (config.showFooter && config.footerClass != null) 1 else 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val text = holder.itemView as TextView
                when (val item = itemAt(position)) {
                    is DailyPickCardState -> {
                        text.text = item.meta
                        text.setTextColor(if (item.state == Available) Color.BLACK else Color.GRAY)
                    }
                    is PlatformHeaderItem -> text.text = item.platform.name
                    null -> text.text = (config.footerClass!!.newInstance() as FooterCell).text(context)
                }
                if (position >= itemCount - 3) onLoadMore?.invoke()
            }
        }
    }

    private fun itemAt(position: Int) = items.getOrNull(position)

    fun setItems(items: List<Any?>?) {
        this.items = items.orEmpty()
        adapter?.notifyDataSetChanged()
    }
}

/** The footer of a list. */
interface FooterCell {
    fun text(context: Context): String
}

interface ListContentOwner {
    fun createListContent(): ListContent

    fun getListAssem(): PowerListView
}

/** What the list content asks of its assem: the list's config, and more items. */
class ListContentCallback(private val assem: ForYouListAssem) {
    fun config() = assem.getListConfig()

    fun loadMore() = assem.vm.loadMore()
}

/** A list and its callback, put in the page's container. */
class ListContent(val list: PowerListView, private val callback: ListContentCallback?) {
    fun attachTo(container: ViewGroup) {
        callback?.let { list.config = it.config() }
        list.onLoadMore = callback?.let { { it.loadMore() } }
        (list.parent as? ViewGroup)?.removeView(list)
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

class ListSupportFactory(private val assem: UIAssem) : () -> PowerListView {
    override fun invoke() = PowerListView(assem.context)
}

/** The dispatcher that added songs are merged in on: the main thread, where the window's focus is read. */
object LoadDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Main.dispatch(context, block)
}

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: Dispatchers.Main.immediate, start ?: CoroutineStart.DEFAULT, block)
}

/** Merges newly added songs into the list now, or, while the page has no focus, when it gets it back. */
class LoadSongsBlock(
    private val owner: UIAssem,
    private val assem: AddedSongsListAssem,
    private val songs: List<MyMusicSongModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.containerView.hasWindowFocus()) {
            assem.viewModel.withState(AddedSongsListBuilder(songs, assem.viewModel))
        } else {
            assem.pending.addAll(songs)
        }
    }
}

class RefreshSongsBlock(private val model: AddedSongsListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.manualListRefresh()
    }
}
