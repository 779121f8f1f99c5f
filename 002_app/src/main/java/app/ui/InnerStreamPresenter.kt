/*
 * Shows an inner detail stream as a flat, ranked list of items and keeps a chain of cursors in
 * step with what the user views. init gets the view model from the hosting activity. It then
 * points the card context's current cursor, and that cursor's inner cursor, at the entered item,
 * and may preload nodes. Each getAwemeList call rebuilds the list by walking the inner cursors
 * outward from the selected one. consumeAweme searches both ways from the current inner cursor and
 * moves it onto the match. bindView hooks the panel to view-model updates, and request either
 * fetches items by id or schedules a load-more task.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setRank
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import java.util.LinkedList
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS553S0100000_19_I1
import lambdas.ObjectLambda
import lambdas.RunnableLambda

/**
 * Shared state is the card context taken from the enter state, the view model set by init, and the
 * loading flag. None of it is reset by unInit.
 */
open class InnerStreamPresenter : AwemeSource, LoadGate, DataSource<Aweme?>, PagingControl, AwemeListProvider {
    @JvmField
    var view: DetailPanel? = null
    @JvmField
    val params: TakoEnterDetailState = ServiceLocator.getInstance().takoService().enterState() as TakoEnterDetailState
    @JvmField
    val cardContext = params.cardContext
    @JvmField
    var viewModel: TakoInnerDetailVM? = null
    @JvmField
    var loading = false
    final override fun getPageType(i: Int): Int {
        // Ignores its argument, so every position reports the same page type.
        return 7000
    }

    open fun subscribeViewModel(detailFragmentPanel: DetailFragmentPanel) {
        // Binds the error, loading and success callbacks for the list property to this presenter.
        // The error and success callbacks are also bound to the given panel.
        viewModel?.asyncSubscribe(
            InnerDetailListProperty.INSTANCE,
            onError = AwS398S0200000_33_I1(detailFragmentPanel, this, 106),
            onLoading = AwS536S0100000_33_I1(this, 1142),
            onSuccess = AwS398S0200000_33_I1(detailFragmentPanel, this, 107)
        )
    }

    /**
     * Rebuilds the list from the cursors on every call, keeping the first item seen per aid.
     * Example: inner cursors A B C D with C selected: C goes in first, then B to the front and D
     * to the back, then A to the front. The result is A B C D with ranks 0 to 3.
     */
    fun buildAwemeList(): List<Aweme> {
        // Used only to test membership, never iterated.
        val seenAids: HashSet<String> = LinkedHashSet()
        val ordered = LinkedList<Aweme>()
        val current = cardContext.current()
        // A selected inner cursor takes priority. Otherwise the walk starts at the head of the
        // inner chain.
        val start: BackCursor? = if (current == null || current.selectedInner() == null) {
            // Without a selected inner cursor, start from the topmost cursor of the inner stream
            var top: BackCursor? = cardContext.current()?.inner()
            // Climbs previous() links until the head, whose previous() is null.
            while (top != null && top.previous() != null) {
                top = top.previous()
            }
            top
        } else {
            cardContext.current()?.selectedInner()
        }
        if (start != null) {
            val startNode = start.node
            startNode.ensureParsed()
            val startKey = startNode.sourceKey
            val startStore = start.owner.store
            val startAid = start.aid
            // The lookup key joins aid and source key with no separator; aid "12" with key "3"
            // gives "123".
            var startEntry = startStore.tables[AwemeEntry::class]?.byCursorKey?.get("$startAid$startKey") as AwemeEntry?
            if (startEntry == null) {
                // Fall back to the entry stored under the node's own key
                val fallbackNode = start.node
                val fallbackStore = fallbackNode.owner.store
                fallbackNode.ensureParsed()
                startEntry = fallbackStore.tables[AwemeEntry::class]?.byKey?.get(fallbackNode.sourceKey) as AwemeEntry?
            }
            val aweme = startEntry?.aweme
            // If the start entry has no item, no neighbours are visited and the list stays empty.
            if (aweme != null) {
                // A start item without an aid is left out, but the walk around it still runs.
                if (aweme.aid != null) {
                    seenAids.add(aweme.aid)
                    ordered.addFirst(aweme)
                }
                // Walk outward: earlier cursors go to the front, later ones to the back
                var up: BackCursor? = start.previous()
                var down: BackCursor? = start.next()
                // Takes one step up and one step down per pass until both ends run out. At equal
                // distance the upper item is checked first, so it wins a duplicate aid.
                while (up != null || down != null) {
                    if (up != null) {
                        val upNode = up.node
                        upNode.ensureParsed()
                        val upKey = upNode.sourceKey
                        val upStore = up.owner.store
                        val upAid = up.aid
                        var upEntry = upStore.tables[AwemeEntry::class]?.byCursorKey?.get("$upAid$upKey") as AwemeEntry?
                        if (upEntry == null) {
                            val fallbackNode = up.node
                            val fallbackStore = fallbackNode.owner.store
                            fallbackNode.ensureParsed()
                            upEntry = fallbackStore.tables[AwemeEntry::class]?.byKey?.get(fallbackNode.sourceKey) as AwemeEntry?
                        }
                        val item = upEntry?.aweme
                        // Items without an aid, or with an aid already seen, are dropped.
                        if (item != null && item.aid != null && !seenAids.contains(item.aid)) {
                            seenAids.add(item.aid)
                            ordered.addFirst(item)
                        }
                        up = up.previous()
                    }
                    if (down != null) {
                        val downNode = down.node
                        downNode.ensureParsed()
                        val downKey = downNode.sourceKey
                        val downStore = down.owner.store
                        val downAid = down.aid
                        var downEntry = downStore.tables[AwemeEntry::class]?.byCursorKey?.get("$downAid$downKey") as AwemeEntry?
                        if (downEntry == null) {
                            val fallbackNode = down.node
                            val fallbackStore = fallbackNode.owner.store
                            fallbackNode.ensureParsed()
                            downEntry = fallbackStore.tables[AwemeEntry::class]?.byKey?.get(fallbackNode.sourceKey) as AwemeEntry?
                        }
                        val item = downEntry?.aweme
                        if (item != null && item.aid != null && !seenAids.contains(item.aid)) {
                            seenAids.add(item.aid)
                            ordered.addLast(item)
                        }
                        down = down.next()
                    }
                }
            }
        }
        val result = ArrayList<Aweme>(ordered)
        // The rank is written onto the shared item objects, so an item's rank changes whenever a
        // rebuild moves it.
        result.forEachIndexed { index, item ->
            item.setRank(index)
        }
        result.map { it.aid }
        return result
    }

    /**
     * Searches outward from the current inner cursor one step per pass, checking the lower cursor
     * before the upper. It marks the first match consumed, then shifts the inner cursor by the
     * number of steps taken. Example: a match two below gives distance 2, so the inner cursor
     * moves down twice. At distance 0 the current cursor itself matches and nothing moves.
     */
    final override fun consumeAweme(aweme: Aweme?) {
        if (aweme != null) {
            val stream = params.cardContext
            val aid = aweme.aid
            var upCursor: BackCursor? = stream.currentInner()
            if (upCursor != null) {
                var moved = 0
                var downCursor: BackCursor? = upCursor
                var distance = 0
                do {
                    // Case-sensitive comparison of the cursor's aid with the item's aid.
                    if (downCursor?.aid.equals(aid, false)) {
                        downCursor?.node?.consumed = true
                        // Move the inner cursor down by the distance to the matched item
                        while (moved < distance) {
                            val inner = stream.currentInner()
                            if (inner != null) {
                                val below = inner.next()
                                // Running off the bottom clears the inner cursor instead of
                                // stopping at the last one.
                                if (below == null) {
                                    stream.currentCursor?.setInner(null)
                                } else {
                                    stream.currentCursor?.setInner(below)
                                    // The saved inner cursor is cleared only on downward moves.
                                    stream.currentCursor?.savedInner = null
                                    StreamLogger.log(stream, "consume down")
                                }
                            }
                            moved++
                        }
                        break
                    }
                    if (upCursor?.aid.equals(aid, false)) {
                        upCursor?.node?.consumed = true
                        // Move the inner cursor up by the distance to the matched item
                        while (moved < distance) {
                            val inner = stream.currentInner()
                            if (inner != null) {
                                // Running off the top likewise clears the inner cursor.
                                if (inner.previous() == null) {
                                    stream.currentCursor?.setInner(null)
                                } else {
                                    stream.currentCursor?.setInner(inner.previous())
                                    StreamLogger.log(stream, "consume up")
                                }
                            }
                            moved++
                        }
                        break
                    }
                    distance++
                    upCursor = upCursor?.previous()
                    downCursor = downCursor?.next()
                } while (upCursor != null || downCursor != null)
            }
            aweme.aid
        }
    }

    /**
     * Both arguments are ignored. It reports the end when there is no inner cursor, or when
     * neighbor(2) of it returns null.
     */
    override fun isAtEnd(i: Int, aweme: Aweme?): Boolean {
        val cursor = cardContext.currentInner()
        return cursor == null || cursor.neighbor(2) == null
    }

    override fun hasMore(): Boolean {
        // Both a non-empty search id and the load-more flag are required.
        return params.takoOutSearchId.isNotEmpty() && params.enableLoadMore
    }

    final override fun cannotLoadLatest(): Boolean {
        return false
    }

    final override fun cannotLoadMore(): Boolean {
        return false
    }

    /**
     * Returns true for every aid without changing any state.
     */
    final override fun deleteItem(aid: String): Boolean {
        return true
    }

    final override fun getViewModel(): Any? {
        // Never returns null: before init it hands back a fresh placeholder object.
        return viewModel ?: Any()
    }

    final override fun isLoading(): Boolean {
        return loading
    }

    final override val isDataEmpty: Boolean
        get() = getAwemeList().isEmpty()
    final override fun bindView(detailFragmentPanel: DetailPanel) {
        view = detailFragmentPanel
        // The panel is stored before subscribing. Both casts throw for a DetailPanel that is not a
        // DetailFragmentPanel.
        viewModel?.subscribeDetail(AwS429S0200000_33_I1(detailFragmentPanel as DetailFragmentPanel, this, 44), AwS398S0200000_33_I1(detailFragmentPanel, this, 104), AwS398S0200000_33_I1(detailFragmentPanel, this, 105))
        subscribeViewModel(detailFragmentPanel as DetailFragmentPanel)
    }

    final override fun unInit() {}
    override fun getAwemeList(): List<Aweme> {
        return buildAwemeList()
    }

    final override fun init(fragment: Fragment): Boolean {
        // Without an activity the view model stays null, but cursor positioning below still runs.
        fragment.activity?.let {
            val vmClass = TakoInnerDetailVM::class
            val keyFactory = ObjectLambda(vmClass, 388)
            val vmConfig = InnerDetailVMConfig.DEFAULT
            // The view model is fetched with a key, owner and store all derived from the activity.
            val value = AssemVMLazy(
                VmLazyArgs.vmKey(it, vmClass), keyFactory,
                VmArgsAcceptor(), VmLazyArgs.vmOwner(it), VmLazyArgs.vmStore(it),
                ObjectLambda(it, 389), vmConfig
            ).value as TakoInnerDetailVM
            // Copied from the enter state before the view model is published to the field.
            value.keyframePointsBindingToAweme = params.keyframePointsBindingToAweme
            viewModel = value
        }
        // An empty stream skips positioning and only records the enter time.
        if (cardContext.head() != null) {
            val enterState = params
            val stream = enterState.cardContext
            val aid = enterState.enterAid
            val sourceAid = enterState.outId
            stream.enterAid = aid
            var current: BackCursor? = stream.head()
            var currentAweme: BackCursor? = null
            // The first cursor with the entered aid wins unless a later one also matches the source
            while (current != null) {
                // The last matching cursor whose source key equals outId wins. Example: aid E at
                // positions 1 and 4, and only position 4's source key equals outId, gives position
                // 4. If no later match equals outId, position 1 stays.
                if (current.aid == aid) {
                    if (currentAweme == null) {
                        currentAweme = current
                    } else {
                        val candidateNode = current.node
                        candidateNode.ensureParsed()
                        if (candidateNode.sourceKey == sourceAid) {
                            currentAweme = current
                        }
                    }
                }
                current = current.next()
            }
            if (currentAweme != null) {
                // Entry aid and source are taken from the chosen cursor, overwriting the aid set
                // above.
                stream.enterAid = currentAweme.aid
                val enterNode = currentAweme.node
                enterNode.ensureParsed()
                stream.enterSource = enterNode.sourceKey
                stream.currentCursor = currentAweme
                if (currentAweme.inner() != null) {
                    val matchedNode = currentAweme.node
                    matchedNode.ensureParsed()
                    val restoreEnabled = matchedNode.config.restoreEnabled
                    // Nothing needs searching when the inner cursor already carries the entered
                    // aid.
                    var found = currentAweme.inner()?.aid == currentAweme.aid
                    if (!found) {
                        // Search upwards first, then from the top downwards
                        var candidate = currentAweme.inner()
                        // Stops on reaching the head without checking it. The next loop then
                        // starts from the head and walks the whole chain downward.
                        while (candidate != null && candidate.previous() != null && !found) {
                            if (candidate.aid == currentAweme.aid) {
                                currentAweme.setInner(candidate)
                                found = true
                            }
                            candidate = candidate.previous()
                        }
                        while (candidate != null && !found) {
                            if (candidate.aid == currentAweme.aid) {
                                currentAweme.setInner(candidate)
                                found = true
                            }
                            candidate = candidate.next()
                        }
                    }
                    // Restoring needs both the node's restore flag and a match. Otherwise control
                    // falls through to create a fresh inner stream.
                    if (restoreEnabled && found) {
                        // Resolves the inner node against the outer node. The last child whose aid
                        // matches becomes the inner cursor.
                        val resolved = currentAweme.inner()?.node?.resolve(currentAweme.node)
                        var children: List<*> = emptyList<BackCursor>()
                        if (resolved != null) {
                            resolved.ensureParsed()
                            children = resolved.children ?: emptyList<BackCursor>()
                        }
                        for (child in children as List<BackCursor>) {
                            if (child.aid == currentAweme.aid) {
                                currentAweme.setInner(child)
                            }
                        }
                        val focused = currentAweme.inner()
                        if (focused != null) {
                            // Descend to the deepest first child, then load every node along the chain that asks for it
                            var preloadNode: CursorNode? = focused.node
                            // Goes to the deepest first child. It then follows nextNode links,
                            // loading each node whose config asks for preload.
                            while (preloadNode != null && preloadNode.firstChild != null) {
                                preloadNode = preloadNode.firstChild
                            }
                            while (preloadNode != null) {
                                preloadNode.ensureParsed()
                                if (preloadNode.config.preload) {
                                    preloadNode.loader.load(preloadNode, preloadNode.owner)
                                }
                                preloadNode = preloadNode.nextNode
                            }
                        }
                        currentAweme.inner()?.node?.entered = true
                        // This early return records the enter time itself, because it skips the
                        // final assignment.
                        PlaybackClock.enterTime = SystemClock.uptimeMillis()
                        return true
                    }
                }
                // Reached when there is no inner stream, restore is off, or no matching cursor was
                // found. The new inner cursor replaces any existing one.
                currentAweme.setInner(currentAweme.createInner())
                currentAweme.inner()?.node?.entered = true
                StreamLogger.log(stream, "create inner stream")
            }
        }
        PlaybackClock.enterTime = SystemClock.uptimeMillis()
        return true
    }

    open fun loadMoreAsync() {
        // Does nothing when load-more is off. Otherwise the task runs on the shared executor, not
        // on the caller's thread.
        if (params.enableLoadMore) {
            val task = AwS553S0100000_19_I1(this, 16)
            ResourceManager.getExecutor().execute(RunnableLambda(task, 50))
        }
    }

    final override fun request(i: Int, feedParam: FeedParam?, mainThreadReturn: Int, z: Boolean) {
        // Only codes 1 and 4 act; other codes are ignored. The remaining parameters are unused
        // here.
        when (i) {
            1 -> {
                if (getAwemeList().isEmpty()) {
                    // Fires only when the list is empty. The ids are sent as the list's string
                    // form, for example ["a", "b"] becomes "[a, b]".
                    viewModel?.requestAwemes(params.awemeIdListWithIndex.map { it.first }.toString())
                }
            }
            4 -> {
                loadMoreAsync()
            }
        }
    }


}
