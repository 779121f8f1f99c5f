/*
 * Supports the My music card section. CardData turns a card's songs into per-song states with
 * their availability. FragmentItemOperator feeds the cards to the ViewPager2 held by
 * FragmentTabLayout, and IndicatorView draws one dot per page. MainPageCallback loads cards from a
 * successful main-page response and sizes the dots and header, PageChangeListener writes the
 * selected page into the card view model, and CardCallback moves the dot. LayoutListener fits the
 * pager to its first child's height.
 */
package common

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ui.Available
import app.ui.AvailabilityReason
import app.ui.CardState
import app.ui.DailyPickCardState
import app.ui.DspManager
import app.ui.Unavailable
import app.ui.ValueHolder
import app.ui.ViewItemConfig
import app.ui.ViewModelClassProvider
import app.ui.ViewModelDefaults
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.Async
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.assem.arch.viewModel.Success
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.mymusic.card.MyMusicCardAssem
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicCardModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse
import app.ui.MyMusicMainPageState
import java.util.WeakHashMap

typealias MainPageKeyFactory<VM> = ViewModelClassProvider<VM>
typealias CardKeyFactory<VM> = ViewModelClassProvider<VM>
typealias MarginTransformer = MarginPageTransformer
typealias ErrorState = Unavailable
typealias ErrorType = AvailabilityReason

val MainPageDefaultFactory = ViewModelDefaults
val CardDefaultFactory = ViewModelDefaults
val EnabledState = Available

/** A store of view models of the lazy's own, when it has no owner's. */
class EmptyCallback : () -> ViewModelStore {
    /**
     * Each call makes a new, empty store, so view models kept in one are not shared with the next
     * call.
     */
    override fun invoke() = ViewModelStore()
}

class ViewModelOwnerProvider(private val assem: UIAssem) : () -> ViewModelStoreOwner {
    /**
     * Returns the assem itself as the store owner, so view models come from the assem's own store.
     */
    override fun invoke() = assem
}

/** The extras that a view model is made with: none here. */
class ViewModelExtrasFactory(private val assem: UIAssem) : () -> Any? {
    override fun invoke(): Any? = null
}

object DensityUtils {
    /**
     * Converts dp to px with the system density, unrounded; for example, 8 dp at density 2.75
     * gives 22.0.
     */
    fun dp(value: Int) = value * Resources.getSystem().displayMetrics.density
}

object DimensionUtils {
    /**
     * Math.round rounds halves up; for example, 22.5 becomes 23 and -22.5 becomes -22.
     */
    fun toPx(value: Float) = Math.round(value)
}

/** A card of the My music page, and its songs with whether each can be added to a music app now. */
class CardData(val card: MyMusicCardModel) {
    /**
     * Recomputed on each read, including the installed-platform lookup, so availability reflects
     * the apps installed at that moment.
     */
    val list: List<DailyPickCardState>
        get() {
            val installed = DspManager.getInstalledPlatforms(null, null, null, null)
            return card.songs.orEmpty().map { song ->
                DailyPickCardState(song, availability(song.music, installed), song.music?.title, null, "my_music", null, false)
            }
        }

    /**
     * The checks run in order. A song DspManager reports available is Available. Otherwise, no
     * installed platform is reported before the song itself; for example, an unavailable song with
     * nothing installed gives NOT_INSTALL_DSP_APP.
     */
    private fun availability(music: Music?, installed: List<DspPlatform>) = when {
        DspManager.isAvailable(music, true) -> Available
        installed.isEmpty() -> Unavailable(AvailabilityReason.NOT_INSTALL_DSP_APP)
        else -> Unavailable(AvailabilityReason.SONG_NOT_AVAILABLE)
    }
}

/** A view of one kind of card in the card pager. */
abstract class CardCell {
    abstract fun accepts(card: CardData): Boolean

    abstract fun createView(parent: ViewGroup): View

    abstract fun bind(view: View, card: CardData)
}

/** The card pager's adapter: each card is drawn by the first registered cell that accepts it. */
class FragmentItemOperator : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Registration order decides which cell wins when more than one accepts a card.
     */
    private val cells = ArrayList<CardCell>()
    var items: List<CardData> = emptyList()
        private set
    var config: ViewItemConfig? = null
        private set

    fun setConfig(config: ViewItemConfig) {
        this.config = config
    }

    fun register(cell: Class<out CardCell>) {
        // Each cell class needs a no-argument constructor; registering the same class twice adds
        // two instances, and only the first is ever chosen.
        cells.add(cell.getDeclaredConstructor().newInstance())
    }

    fun setItems(items: List<CardData>) {
        // Cards that no cell accepts are dropped here, so each kept card has an accepting cell and
        // itemCount counts only drawable cards.
        this.items = items.filter { card -> cells.any { it.accepts(card) } }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the index of the first accepting cell; for example, it is 1 when cell 0
     * rejects the card and cell 1 accepts it.
     */
    override fun getItemViewType(position: Int) = cells.indexOfFirst { it.accepts(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(cells[viewType].createView(parent).apply {
            // ViewPager2 requires pages to fill it, so every cell view gets MATCH_PARENT in both
            // directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type is the cell index, so the same cell that made the view also binds
        // it.
        cells[holder.itemViewType].bind(holder.itemView, items[position])
    }
}

/** A pager of cards. */
class FragmentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val pager = ViewPager2(context)
    /**
     * The pager's adapter is set from this only once, in init; replacing the field later leaves
     * the pager's adapter unchanged.
     */
    var viewItemOperator: FragmentItemOperator? = FragmentItemOperator()

    init {
        pager.adapter = viewItemOperator
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = pager.registerOnPageChangeCallback(callback)

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) = pager.setPageTransformer(transformer)
}

/** A row of dots, one a page, the selected one dark. */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var count = 0
        set(value) {
            field = value
            invalidate()
        }
    var selected = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The radius is a quarter of the height, so the dots fill half the height, and their
        // centres sit three radii apart.
        val radius = height / 4f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            // The dots are centred on the view; with count 3, width 100 and height 20, the radius
            // is 5 and i = 0, 1, 2 give x = 35, 50, 65.
            canvas.drawCircle(width / 2f + (i - (count - 1) / 2f) * radius * 3, height / 2f, radius, paint)
        }
    }
}

class PageChangeListener(private val assem: MyMusicCardAssem) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Stores the selected page in the card view model as a new CardState, instead of setting
        // the indicator directly.
        assem.myMusicCardVM.setState { CardState(position) }
    }
}

/** Fits the pager's height to its current page. */
class LayoutListener(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Uses the first child's height; with no child laid out yet, there is nothing to fit.
        val height = recyclerView.getChildAt(0)?.height ?: return
        val pager = recyclerView.parent as? View ?: return
        // The equality check avoids setting layout params, and so another layout pass, when the
        // size already matches.
        if (height > 0 && pager.layoutParams.height != height) {
            pager.layoutParams = pager.layoutParams.apply { this.height = height }
        }
    }
}

object ListenerHelper {
    /**
     * Weak keys let an observer be collected along with its list; the listeners in the lists are
     * held strongly.
     */
    private val listeners = WeakHashMap<ViewTreeObserver, MutableList<Pair<Any, Class<*>>>>()

    /**
     * Synchronized on the object, because a WeakHashMap must not be changed from two threads at
     * once.
     */
    @Synchronized
    fun registerOnGlobalLayoutListener(observer: ViewTreeObserver, listener: Any, type: Class<*>) {
        listeners.getOrPut(observer) { ArrayList() }.add(listener to type)
    }
}

object CardStateProp : (CardState) -> Int {
    override fun invoke(state: CardState) = state.selectedPage
}

class CardCallback(private val assem: MyMusicCardAssem) : (UIAssem, Int) -> Unit {
    override fun invoke(owner: UIAssem, page: Int) {
        // The owner is ignored; only the page number moves the dot.
        assem.indicatorView?.selected = page
    }
}

object MainPageStateProp : (MyMusicMainPageState) -> Async<MyMusicMainPageResponse> {
    override fun invoke(state: MyMusicMainPageState) = state.response
}

object ListStateProp : (MyMusicMainPageState) -> ValueHolder<DspPlatform>? {
    override fun invoke(state: MyMusicMainPageState) = state.platformEvent
}

/** Shows the page's cards, or hides the card section when there are none. */
class MainPageCallback(private val assem: MyMusicCardAssem) : (Async<MyMusicMainPageResponse>) -> Unit {
    override fun invoke(response: Async<MyMusicMainPageResponse>) {
        // Anything but a Success, such as loading or a failure, gives an empty list, which hides
        // the section.
        val cards = (response as? Success)?.value?.cardList.orEmpty().map { CardData(it) }
        assem.cardPager?.viewItemOperator?.setItems(cards)
        // Counts the cards kept after filtering, so the dots and header match what the pager shows
        // rather than the response's card count.
        val shown = assem.cardPager?.viewItemOperator?.itemCount ?: 0
        assem.indicatorView?.count = shown
        assem.headerView?.visibility = if (shown > 0) View.VISIBLE else View.GONE
    }
}

/** Draws the cards again when the user chooses another music app. */
class ListenerCallback(private val assem: MyMusicCardAssem) : (UIAssem, ValueHolder<DspPlatform>?) -> Unit {
    override fun invoke(owner: UIAssem, platform: ValueHolder<DspPlatform>?) {
        // A null event leaves the cards as they are; any platform rebinds every page.
        if (platform != null) assem.cardPager?.viewItemOperator?.notifyDataSetChanged()
    }
}

/** How many songs a card's button adds. */
enum class ButtonLayout(private val songCount: Int) {
    SINGLE(1),
    MULTILINE(3);

    fun getSongCount() = songCount
}

class ButtonColorStyle

enum class SourceType {
    BIG,
    DISABLE,
}

/** Sends an event of the page to the app's log. */
object ReportHelper {
    fun report(params: Map<String, String>, fragment: Fragment?, extra: String?) {
        // Logs at info level under the tag music_report; a null fragment prints page=null.
        Log.i("music_report", "$params page=${fragment?.javaClass?.simpleName} extra=$extra")
    }
}
