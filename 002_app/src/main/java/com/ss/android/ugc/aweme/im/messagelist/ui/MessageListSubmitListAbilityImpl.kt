/*
 * Sets up a message list's view and queues incoming message events for submission. It attaches the
 * layout manager and listeners, and registers view types and recycled-view pool sizes from the
 * chat config's converters. Each event from messageFlow goes into pendingEvents on the main
 * scheduler. A second subscription checks that queue through the IO scheduler and raises
 * submitSignal, which a coroutine on a dedicated handler thread collects to clear pendingSubmit.
 * setupRecyclerView must run before bindObservers, and onDestroy disposes the subscriptions and
 * quits the handler thread.
 */
package com.ss.android.ugc.aweme.im.messagelist.ui

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.CellConverter
import app.ui.ChatConfigProvider
import app.ui.ChatSettings
import app.ContentBinder
import app.DisplayItem
import app.EventStream
import app.ui.ImLogApiProvider
import app.ui.IoScheduler
import app.ItemQueue
import app.ItemSourceConfig
import app.ui.ListLayoutState
import app.MessageCell
import app.MessageEvent
import app.PageAdapter
import app.ui.PowerListView
import app.ui.ScrollAbilityConfig
import app.StreamScheduler
import app.StreamSchedulers
import app.SubmitListObserver
import app.SubscriptionBag
import app.report
import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListSubmitListAbility
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MessageListSubmitListAbilityImpl(
    recyclerViewProvider: Lazy<PowerListView>,
    layoutManagerProvider: Lazy<ChatLinearLayoutManager>,
    private val operatorVmProvider: Lazy<MessageListOperatorVM>,
    private val messageFlow: EventStream<MessageEvent>,
    private val chatSettings: ChatSettings,
    private val listDataSource: ChatConfigProvider,
    private val loadMoreProvider: Lazy<LoadMoreAbility>,
    private val itemSourceProvider: Lazy<ScrollAbilityConfig>,
    private val lifecycleOwner: LifecycleOwner,
    private val reactorProvider: Lazy<ItemSourceConfig>,
    private val pageAdapter: PageAdapter,
    private val contentBinder: ContentBinder,
    private val layoutOptions: ListLayoutState
) : MessageListSubmitListAbility, DefaultLifecycleObserver, GenericLifecycleObserver {

    /**
     * A plain flag returned by isSubmitting; unlike the two flags below it has no volatile
     * visibility guarantee across threads.
     */
    var submitting: Boolean = false

    /**
     * Cleared on the submit handler thread whenever submitSignal is collected, so volatile makes
     * that write visible to other threads.
     */
    @Volatile
    var pendingSubmit: Boolean = false

    /**
     * Written by the scroll listener: true while dragging or settling, false only once the list is
     * idle.
     */
    @Volatile
    var scrolling: Boolean = false

    val listView: PowerListView by recyclerViewProvider

    val layoutManager: ChatLinearLayoutManager by layoutManagerProvider

    private val mainScheduler: StreamScheduler = StreamSchedulers.main

    /**
     * Created and started on first use; its looper backs submitHandler, and onDestroy quits it.
     */
    private val handlerThread by lazy { HandlerThread("MessageListSubmitList").apply { start() } }

    private val submitHandler by lazy { Handler(handlerThread.looper) }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Lazy, so it is built when bindObservers first launches, after submitExceptionHandler
     * (declared below) is initialized; failures in coroutines run here are logged and reported
     * through that handler.
     */
    private val submitContext: CoroutineContext by lazy {
        submitHandler.asCoroutineDispatcher() + submitExceptionHandler
    }

    private val submitExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logSubmitException(throwable)
    }

    private val subscriptions = SubscriptionBag()

    private val lifecycleCoroutineScope: LifecycleCoroutineScope = lifecycleOwner.lifecycleScope

    /**
     * Concurrent set whose add returns false for an ordering already present, which lets
     * setupRecyclerView register each intercept ordering's view types only once, even across
     * repeated calls.
     */
    private val registeredOrderings: MutableSet<Enum<*>> =
        Collections.newSetFromMap(ConcurrentHashMap<Enum<*>, Boolean>())

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails or suspends: bursts of signals collapse
     * into the latest one, and a collector that starts late still receives the last signal.
     */
    private val submitSignal = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val pendingIds = ItemQueue<Long>()

    /**
     * Concurrent because events are added on the main scheduler while bindObservers checks it for
     * emptiness from the IO scheduler.
     */
    private val pendingEvents = ConcurrentLinkedQueue<MessageEvent>()

    private var isFirstSubmit = true

    private var firstLayout = true

    private val flowExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Keeps at most the latest submitted list in its replay slot, which currentList reads; older
     * lists are dropped.
     */
    private val mutableSubmittedLists = MutableSharedFlow<List<MessageCell>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val submittedLists: SharedFlow<List<MessageCell>> = mutableSubmittedLists

    private val mutableDisplayedItems = MutableStateFlow<List<DisplayItem>>(emptyList())

    private val displayedItems: MutableStateFlow<List<DisplayItem>> = mutableDisplayedItems

    override fun submittedListFlow(): SharedFlow<List<MessageCell>> = submittedLists

    override fun hasSubmitted(): Boolean = !isFirstSubmit

    override fun isSubmitting(): Boolean = submitting

    /**
     * Attach the layout manager and listeners, then register view types and view pools
     */
    fun setupRecyclerView() {
        listView.layoutManager = layoutManager
        // firstLayout stays true until the layout manager reports its first completed layout.
        layoutManager.layoutCompletedListeners.add { firstLayout = false }
        listView.powerAdapter.addListener(SubmitListObserver(this))
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        lifecycleOwner.lifecycle.addObserver(this)
        // The factory is invoked with an empty configuration block, and each resulting converter
        // is converted into a data source.
        val converters = listDataSource.converterFactory().invoke {}
        val dataSources = converters.map {
            it.convert()
        }
        // Only register view types whose cells request a custom view pool size
        if (layoutOptions.shouldPreCache) {
            val preCacheSources = dataSources.filter { item ->
                item.cells().any { it.customViewPoolSize != null }
            }
            // This filter is used for its side effect: a source whose interceptOrdering was
            // already added is dropped, so sources sharing an ordering do not register their view
            // types twice.
            preCacheSources.filter {
                registeredOrderings.add(it.interceptOrdering)
            }.registerViewTypes()
            // Pool sizes are still applied to every pre-cache source, including those skipped
            // above for a repeated ordering.
            preCacheSources.forEach { source ->
                source.cells().filter { it.customViewPoolSize != null }.forEach { cell ->
                    val view = listView
                    // For example, a cell with customViewPoolSize 10 lets the pool keep up to 10
                    // recycled views of that cell's view type.
                    cell.customViewPoolSize?.let { size ->
                        view.recycledViewPool.setMaxRecycledViews(
                            view.getViewType(cell.powerItemClazz, null),
                            size
                        )
                    }
                }
            }
        } else {
            // Without pre-caching, all sources register their view types and any cell with a
            // custom pool size gets it applied.
            dataSources.registerViewTypes()
            // Register the custom view pools
            dataSources.forEach {
                it.cells().forEach { cell ->
                    val view = listView
                    cell.customViewPoolSize?.let { size ->
                        view.recycledViewPool.setMaxRecycledViews(
                            view.getViewType(cell.powerItemClazz, null),
                            size
                        )
                    }
                }
            }
        }
    }

    /**
     * Log and report an exception thrown while submitting the list
     */
    fun logSubmitException(e: Throwable) {
        // When get() returns null both log calls are skipped, but the report to lifecycleOwner
        // still happens.
        ImLogApiProvider.get()?.log(
            Log.ERROR,
            "IM-Chatroom",
            "SubmitList Exception ${e.message}"
        )
        ImLogApiProvider.get()?.logException(
            "SubmitList Exception",
            e
        )
        lifecycleOwner.report(e, "MessageListSubmitListAbilityImpl")
    }

    /**
     * Register the data source classes of the converters to the recycler view
     */
    fun List<CellConverter<*>>.registerViewTypes() {
        val converters = ArrayList<Class<*>>()

        forEach {
            converters.addAll(it.dataSourceClasses())
        }
        // With no classes collected, registerViewType is not called at all.
        if (converters.isEmpty()) {
            return
        }
        listView.registerViewType(*converters.toTypedArray())
    }

    /**
     * Listen to incoming events. Important to call this AFTER
     * view types are registered.
     */
    fun bindObservers() {
        // Runs on the submit handler thread and is cancelled with the lifecycle scope; thanks to
        // the replay slot it also sees a signal emitted before it started collecting.
        lifecycleCoroutineScope.launch(submitContext) {
            submitSignal.collect { pendingSubmit = false }
        }

        // The first subscription only queues each event on the main scheduler.
        val disposable = messageFlow.observeOn(StreamSchedulers.main).subscribe {
            pendingEvents.add(it)
        }
        subscriptions.add(disposable)

        // The second subscription checks the queue on the IO scheduler and, when anything is
        // waiting, emits submitSignal back on the main scheduler.
        val disposable2 = messageFlow.observeOn(IoScheduler.get())
            .filter { pendingEvents.isNotEmpty() }
            .observeOn(mainScheduler)
            .subscribe {
                submitSignal.tryEmit(Unit)
            }
        subscriptions.add(disposable2)
    }

    override fun getRecyclerView(): RecyclerView = listView

    /**
     * Returns an empty list until a submitted list has been emitted.
     */
    override fun currentList(): List<MessageCell> =
        mutableSubmittedLists.replayCache.lastOrNull() ?: emptyList()

    override fun displayedItemsFlow(): StateFlow<List<DisplayItem>> = displayedItems

    /**
     * Disposes both messageFlow subscriptions and quits the submit handler thread's looper.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        subscriptions.dispose()
        handlerThread.quit()
    }

    /**
     * Ignores every event; destruction is handled by onDestroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
