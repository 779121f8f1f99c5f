/*
 * Support for the adjust-tag panel of the DSP player page. Tags come from the server through
 * AdjustTagRepository on the io scheduler. TagLoadSuccess caches them, updates the view model
 * under its lock and publishes a TagsReadyState, while TagLoadError publishes an empty list. The
 * state reducers and selectors work on TagPanelState, and the handlers draw a tag list or a
 * playing tag into the panel's RecyclerView through TagAdapter. A chip click goes back through the
 * view model as an ExistingTagState. The progress updaters move the list's y between minus the
 * panel height and 0.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.dsp.common.model.PlayAdjustTag
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.TabLayoutState
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel.AdjustTagPanelAssem
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel.TagPanelViewModel
import com.ss.android.ugc.aweme.dsp.minittm.multpage.PageContext
import com.ss.android.ugc.aweme.music.server.MusicServer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap
import online.lihon.tiktok.R

/** A part of a page that other parts of it can find by its type. */
interface Ability

/** An assem that offers abilities. */
interface AbilityProvider

/** The abilities of each page, as its assems attach. */
object AbilityLocator {
    /**
     * Keys are held weakly, so a page's entry can go once its host is collected; each list keeps
     * its assems in attach order.
     */
    private val abilities = WeakHashMap<Any, MutableList<Any>>()

    /**
     * Uses the host fragment and falls back to the activity for an assem with no fragment.
     */
    fun hostOf(assem: UIAssem): Any = assem.hostFragment ?: assem.hostActivity

    /**
     * Synchronized together with find, because WeakHashMap is not thread-safe.
     */
    @Synchronized
    fun attach(assem: UIAssem) {
        // There is no duplicate check, so attaching an assem twice lists it twice.
        abilities.getOrPut(hostOf(assem)) { ArrayList() }.add(assem)
    }

    /**
     * Gives the first attached assem of host that is an instance of type, cast to it. It is null
     * when the host has no entry or nothing matches; among several matches, attach order decides.
     */
    @Synchronized
    fun <T> find(host: Any, type: Class<T>, key: String?): T? =
        abilities[host]?.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}

interface PageContextProvider {
    fun getPageContext(): PageContext?
}

// The DSP player, as the tag panel reaches it through a page's player key.
interface Playable

enum class PlaybackState { PLAYING, PAUSED, STOPPED }

enum class SeekState { START, END }

enum class LoadState { LOADING, LOADED }

enum class PlayableState { READY, FAILED }

class PlayerError(val code: Int, val message: String?)

class PlaySource(val name: String?)

/**
 * Player callbacks, added and removed through a ListenerRegistry.
 */
interface PlaybackListener {
    fun onBufferingUpdate(percentage: Float)
    fun onCompletion()
    fun onError(error: PlayerError)
    fun onLoadStateChanged(loadState: LoadState)
    fun onPlayableChanged(playable: Playable)
    fun onPlayableWillChange(oldPlayable: Playable?, newPlayable: Playable?)
    fun onPlaybackStateChanged(state: PlaybackState)
    fun onPlaybackTimeChanged(currentTime: Long)
    fun onPrepare()
    fun onPrepared()
    fun onRenderStart()
    fun onSeekStateChanged(state: SeekState, position: Long)
    fun onVideoSizeChanged(width: Int, height: Int)
}

/**
 * Tag and playable callbacks, added and removed through PlayerController.
 */
interface TagPanelListener {
    fun onCurrentTagChanged(newTag: AdjustTagItem)
    fun onPlayableStateChanged(playableState: PlayableState, playable: Playable)
    fun onPlayableListChanged(list: List<Playable>)
    fun onSourceChanged(source: PlaySource)
    fun onTagSelected(tag: AdjustTagItem?)
    fun onTagListUpdated(snapshot: TagSnapshot)
    fun onTagsRefreshed(snapshot: TagSnapshot)
}

interface TagSnapshot {
    fun currentTag(): AdjustTagItem?
}

class TagState(val item: AdjustTagItem)

interface ListenerRegistry {
    fun register(listener: PlaybackListener)
    fun unregister(listener: PlaybackListener)
}

interface QueueHolder {
    val registry: ListenerRegistry?
}

/**
 * A controller reaches its listener registry through queue, then holder, then registry, and any of
 * these links may be null.
 */
interface PlayQueue {
    val holder: QueueHolder?
    fun currentTagSnapshot(): TagSnapshot?
}

interface PlayerController {
    val queue: PlayQueue?
    fun currentPlayer(): Any?
    fun currentTagState(): TagState?
    fun addListener(listener: TagPanelListener)
    fun removeListener(listener: TagPanelListener)
}

/**
 * Null when the service has no controller of that name.
 */
interface PlayerService {
    fun getPlayerController(name: String): PlayerController?
}

/** The players of the app, by key. */
object PlayerServiceLocator {
    /**
     * A plain HashMap, guarded by the synchronized methods below.
     */
    private val services = HashMap<String, PlayerService>()

    @Synchronized
    fun register(key: String, service: PlayerService) {
        // Registering a second time under the same key replaces the first service.
        services[key] = service
    }

    /**
     * A null key always gives null, since register only stores non-null keys.
     */
    @Synchronized
    fun findService(key: String?): PlayerService? = services[key]
}

/**
 * typeName is the kind's string form, used as the first part of a tag key.
 */
enum class TagKind(val typeName: String) {
    DEFAULT("default"),
    FOR_YOU("for_you"),
}

data class AdjustTagItem(val kind: TagKind, val adjustTag: PlayAdjustTag) {
    companion object {
        /**
         * One shared default tag, built when the companion is first used.
         */
        val DEFAULT = AdjustTagItem(TagKind.DEFAULT, PlayAdjustTag(null, TagKind.DEFAULT.typeName, null))
    }
}

/** A tag of the panel; equal to another of the same tag, whether selected or not. */
data class TagItem(val item: AdjustTagItem) {
    /**
     * It is mutable and outside the constructor, so TagAdapter.select can flip it in place without
     * changing indexOf or hash lookups.
     */
    var selected = false
}

object TagKeyHelper {
    /**
     * Joins kind, type and id with colons. For example, FOR_YOU with type "song" and id "42" gives
     * "for_you:song:42".
     */
    fun keyOf(tag: AdjustTagItem) = tag.kind.typeName + ":" + tag.adjustTag.type + ":" + tag.adjustTag.id
}

/** The panel: its list of tags to draw, and the tag to show as playing, as events. */
data class TagPanelState(
    val tagsEvent: ValueHolder<List<TagItem>>?,
    val playEvent: ValueHolder<TagItem>?,
    val autoReport: Boolean?,
)

/**
 * Copies the model's selectable tags into a new list under the model's lock, so later changes to
 * the model don't reach the emitted event.
 */
class TagsReadyState(private val model: TagPanelViewModel) : (TagPanelState) -> TagPanelState {
    override fun invoke(state: TagPanelState) = state.copy(tagsEvent = ValueHolder(synchronized(model) { model.getSelectableTags().toList() }))
}

/**
 * The For You selection reuses the same reducer, which republishes the selectable tags.
 */
typealias ForYouSelectedState = TagsReadyState

/**
 * Sets only the play event and leaves the tags and autoReport as they were.
 */
class ExistingTagState(private val tag: TagItem) : (TagPanelState) -> TagPanelState {
    override fun invoke(state: TagPanelState) = state.copy(playEvent = ValueHolder(tag))
}

class NewTagState(private val isAutoReport: Boolean, private val tag: TagItem) : (TagPanelState) -> TagPanelState {
    override fun invoke(state: TagPanelState) = state.copy(playEvent = ValueHolder(tag), autoReport = isAutoReport)
}

/**
 * Reads the tag list event, which stays null until a reducer sets one.
 */
object TagListEvent : (TagPanelState) -> ValueHolder<List<TagItem>>? {
    override fun invoke(state: TagPanelState) = state.tagsEvent
}

object TagPlayEvent : (TagPanelState) -> ValueHolder<TagItem>? {
    override fun invoke(state: TagPanelState) = state.playEvent
}

object TabLayoutEvent : (TabLayoutState) -> Boolean {
    override fun invoke(state: TabLayoutState) = state.visible
}

object TabSelectEvent : (TabLayoutState) -> String? {
    override fun invoke(state: TabLayoutState) = state.selectedTab
}

/**
 * tags may be null; loadAdjustTags turns that into an empty list.
 */
class AdjustTagsResponse(val tags: List<PlayAdjustTag>?) : BaseResponse()

/** The tags that adjust what the player plays, from the server. */
class AdjustTagRepository {
    /**
     * The request runs only on subscription, on the io scheduler; a thrown error reaches the
     * subscriber's error callback.
     */
    fun loadAdjustTags(): Single<List<PlayAdjustTag>> = Single.fromCallable {
        MusicApi.request(MusicServer.ADJUST_TAGS, emptyMap(), AdjustTagsResponse::class.java).tags.orEmpty()
    }.subscribeOn(Schedulers.io())

    /**
     * One shared repository for all callers of get().
     */
    companion object {
        private val repository = AdjustTagRepository()

        fun get() = repository
    }
}

object ComputationScheduler {
    fun get(): Scheduler = Schedulers.computation()
}

/** The tags loaded last, which the next panel shows at once. */
class CachedAdjustTags {
    /**
     * Volatile, so a list saved on one thread is seen by tags() on another.
     */
    @Volatile
    private var cached: List<PlayAdjustTag> = emptyList()

    fun tags() = cached

    fun save(tags: List<PlayAdjustTag>) {
        cached = tags
    }

    companion object {
        val instance = CachedAdjustTags()
    }
}

/**
 * Reads "tag_guide_shown" from the private "music_dsp" preferences; it is false until something
 * writes it.
 */
object GuideShownFlag {
    fun isShown() = DspManager.context.getSharedPreferences("music_dsp", 0).getBoolean("tag_guide_shown", false)
}

class TagLoadSuccess(private val model: TagPanelViewModel) : Consumer<List<PlayAdjustTag>> {
    override fun accept(tags: List<PlayAdjustTag>) {
        // The tags are cached first, outside the lock, so the cache holds them even if a model
        // step below throws.
        CachedAdjustTags.instance.save(tags)
        // These steps hold the model's lock, the same one TagsReadyState takes to read the
        // selectable tags, so that read waits for them to finish.
        synchronized(model) {
            model.setAdjustTags(tags)
            model.replaceForYouTags(tags)
            model.updateSelectedTag()
            // The tag list is published last, after the tags and the selected tag are in place.
            model.setState(TagsReadyState(model))
        }
    }
}

class TagLoadError(private val model: TagPanelViewModel) : Consumer<Throwable> {
    /**
     * A failed load publishes an empty list event, which TagListHandler draws as the empty status.
     */
    override fun accept(error: Throwable) = model.setState { copy(tagsEvent = ValueHolder(emptyList())) }
}

/**
 * Finds the first RecyclerView among the direct children of the view LJJIZ() returns, without
 * searching nested views. It is null when that view is not a ViewGroup or has no such child.
 */
private fun AdjustTagPanelAssem.tagList(): RecyclerView? =
    (LJJIZ() as? ViewGroup)?.let { parent -> (0 until parent.childCount).map(parent::getChildAt).firstOrNull { it is RecyclerView } } as RecyclerView?

private fun AdjustTagPanelAssem.statusView(): StatusView? =
    (LJJIZ() as? ViewGroup)?.let { parent -> (0 until parent.childCount).map(parent::getChildAt).firstOrNull { it is StatusView } } as StatusView?

/** While tags load, the panel shows its loading status. */
class LoadTagsFallback(private val assem: AdjustTagPanelAssem) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no status view is found.
        assem.statusView()?.setStatus(StatusModel().apply { title = assem.context.getString(R.string.music_loading) })
    }
}

/** Draws the tags, or the empty status when there are none, and brings the list down into view. */
class TagListHandler(private val assem: AdjustTagPanelAssem) : (UIAssem, ValueHolder<List<TagItem>>?) -> Unit {
    override fun invoke(owner: UIAssem, tags: ValueHolder<List<TagItem>>?) {
        // Returns early when the list can't be found yet or no event was given.
        val list = assem.tagList() ?: return
        tags ?: return
        (list.adapter as TagAdapter).setTags(tags.value)
        // An empty list leaves the list view as it was and puts the empty title on the status
        // view. A non-empty list clears the status, shows the list and sets y to 0, which undoes
        // any hide offset.
        if (tags.value.isEmpty()) {
            assem.statusView()?.setStatus(StatusModel().apply { title = assem.context.getString(R.string.dsp_tags_empty) })
        } else {
            assem.statusView()?.setStatus(null)
            list.visibility = View.VISIBLE
            list.y = 0f
        }
    }
}

/** Marks the playing tag, and brings it into view. */
class TagPlayStateHandler(private val assem: AdjustTagPanelAssem) : (UIAssem, ValueHolder<TagItem>?) -> Unit {
    override fun invoke(owner: UIAssem, tag: ValueHolder<TagItem>?) {
        val list = assem.tagList() ?: return
        tag ?: return
        // select matches by equality, so an item from the state finds its row even if it is a
        // different object. A result of -1 leaves the scroll alone.
        val position = (list.adapter as TagAdapter).select(tag.value)
        if (position >= 0) list.scrollToPosition(position)
    }
}

class TabLayoutStateHandler(private val assem: AdjustTagPanelAssem) : (UIAssem, Boolean) -> Unit {
    override fun invoke(owner: UIAssem, visible: Boolean) {
        // Only a hidden tab layout acts here; becoming visible does nothing.
        if (!visible) assem.hide()
    }
}

/** The panel belongs to the daily mix tab: it shows there and hides elsewhere. */
class TabLayoutSelectHandler(private val assem: AdjustTagPanelAssem) : (UIAssem, String?) -> Unit {
    override fun invoke(owner: UIAssem, tab: String?) {
        // The match is exact and case-sensitive; a null tab hides the panel.
        if (tab == "Daily Mix V2") assem.show() else assem.hide()
    }
}

class BackClickListener(private val assem: AdjustTagPanelAssem) : View.OnClickListener {
    override fun onClick(view: View) = assem.hide()
}

class ShowProgressUpdater(private val assem: AdjustTagPanelAssem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // As the fraction goes from 0 to 1, y goes from minus the panel height to 0. For example,
        // with height 300 at fraction 0.25, y is -0.75 × 300 = -225.
        assem.tagList()?.y = -(1f - animation.animatedFraction) * assem.getTagPanelHeight()
    }
}

class HideProgressUpdater(private val assem: AdjustTagPanelAssem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Moves the reverse way, from 0 to minus the height; with height 300 at fraction 0.25, y
        // is -75.
        assem.tagList()?.y = -animation.animatedFraction * assem.getTagPanelHeight()
    }
}

class HideAnimatorListener(private val assem: AdjustTagPanelAssem) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // This also runs after a cancel, since Android calls onAnimationEnd then too. GONE frees
        // the list's space until TagListHandler shows a non-empty list again.
        assem.tagList()?.visibility = View.GONE
    }
}

/** What a tag's click does: it marks the tag as the one to play. */
class TagAdapterCallbacks(private val assem: AdjustTagPanelAssem) {
    /**
     * The click goes through the view model rather than to the adapter directly; the chip turns
     * dark only when the play event reaches TagPlayStateHandler.
     */
    fun onTagClick(tag: TagItem) = assem.tagPanelVM.setState(ExistingTagState(tag))
}

/** The panel's tags, as chips; the selected one is dark. */
class TagAdapter(private val callbacks: TagAdapterCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setTags replaces the list whole, while select changes the items' selected flags in place.
     */
    var tags: List<TagItem> = emptyList()
        private set

    fun setTags(tags: List<TagItem>) {
        this.tags = tags
        // Redraws every row, with no diffing.
        notifyDataSetChanged()
    }

    /** Marks [tag] alone as selected; its position, or -1 when the panel lacks it. */
    fun select(tag: TagItem): Int {
        // Equality ignores selected, so every item equal to tag is marked. With duplicates,
        // several chips turn dark but indexOf returns the first.
        tags.forEach { it.selected = it == tag }
        notifyDataSetChanged()
        return tags.indexOf(tag)
    }

    override fun getItemCount() = tags.size

    /**
     * Each chip is a bare TextView padded 24 and 4 in raw pixels, and there is a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 4, 24, 4) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = tags[position]
        (holder.itemView as TextView).apply {
            // Falls back to the kind's type name when the tag has no name.
            text = tag.item.adjustTag.name ?: tag.item.kind.typeName
            setBackgroundColor(if (tag.selected) Color.rgb(0x16, 0x18, 0x23) else Color.rgb(0xE8, 0xE8, 0xE8))
            setTextColor(if (tag.selected) Color.WHITE else Color.BLACK)
            // The listener captures the item bound to this row, so a recycled view clicks its
            // current tag.
            setOnClickListener { callbacks.onTagClick(tag) }
        }
    }
}

class TagSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adds only a right gap of spacing pixels after each chip, including the last.
        outRect.right = spacing
    }
}
