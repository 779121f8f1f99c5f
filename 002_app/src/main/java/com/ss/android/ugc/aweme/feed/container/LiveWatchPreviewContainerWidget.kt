/*
 * Loads the preview sub-widgets of a LIVE feed item by name, following the load list that
 * FeatureConfig holds for the entry whose containerName matches getContainerName. Lifecycle
 * callbacks (onLoad, onBind, onSelected, onResume) pass a signal number to loadWidgetsForSignal,
 * which loads the matching entries at once or schedules them on loadScheduler under their
 * loadTaskId. First-frame entries are scheduled separately by scheduleFirstFrameLoads, from
 * onSelected or from a player view model's play event. onPause stores each pending task's
 * remaining delay and removes it from the main handler, onResume posts it again, and onStop drops
 * every task. findOrLoadWidget resolves a name through widgetTypeByName and widgetConfigs, and it
 * refuses a widget unless its configured itemType is in attachedWidgetTypes, which onBind and
 * loadWidget maintain.
 */
package com.ss.android.ugc.aweme.feed.container

import app.ui.AlwaysAttachedWidget
import app.ui.AssemClass
import app.ui.AwemeContext2
import app.ui.BaseLiveWidget
import app.ui.ClassNameResolver
import app.ui.EmptyCreationExtras
import app.ui.FeatureConfig
import app.ui.HandlerUtils
import app.ui.KClassFactory
import app.ui.LazyFactory
import app.ui.LazyInitSetting
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.LiveWidgetState
import app.ui.LoadSignal
import app.ui.LoadTaskScheduler
import app.ui.MainHandler2
import app.ui.PreviewContainerView
import app.ui.PreviewLoadState
import app.ui.PreviewWidgetConfig
import app.ui.StoreClearingCallbacks
import app.ui.ViewUtils
import app.ui.WidgetContext
import app.ui.WidgetInitListener
import app.ui.WidgetLoadCallback
import app.ui.WidgetVmScope

import android.os.SystemClock
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bytedance.android.livesdk.livesetting.LiveDevicePerformanceScoreSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidgetViewModel
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactory
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.model.live.LivePreviewContainerConfig
import com.ss.android.ugc.aweme.feed.model.live.LivePreviewContainerLoadConfig

/**
 * Base class for LIVE preview container widgets.
 *
 * The container loads its preview sub-widgets according to the load configuration
 * found for its container name and reacts to bind, select, pause and resume callbacks.
 */
abstract class LiveWatchPreviewContainerWidget : LiveWatchPreviewWidget(), WidgetContext {

    /**
     * This field and the five cache fields below it back the matching properties only when
     * lazyInitMode is zero or more; each stays null until its getter first runs.
     */
    var widgetItemsCache: MutableList<BaseLiveWidget>? = null
    var attachedWidgetTypesCache: MutableList<AssemClass<out BaseLiveWidget>>? = null
    var containerConfigCache: LivePreviewContainerConfig? = null
    var widgetTypeByNameCache: MutableMap<String, AssemClass<out LiveWatchPreviewWidget>>? = null
    var loadSchedulerCache: LoadTaskScheduler? = null
    var widgetConfigsCache: MutableMap<AssemClass<out LiveWatchPreviewWidget>, PreviewWidgetConfig>? = null
    /**
     * Created by getWidgetViewModel only when fragment.viewModelStore throws
     * IllegalStateException, then reused by later calls.
     */
    var fallbackViewModelStore: ViewModelStore? = null

    // A negative mode keeps each collection in a LazyValue; otherwise it is created on first access.
    val lazyInitMode: Int = LazyInitSetting.VALUE
    /**
     * These LazyValues exist only when lazyInitMode is negative, and the getters below apply !! to
     * them only in that same branch.
     */
    val containerConfigLazy: LazyValue<LivePreviewContainerConfig?>? =
        if (lazyInitMode < 0) LazyFactory.create { findContainerConfig() } else null
    /**
     * Used by both load methods when the container config has no load entries; nothing in this
     * class adds to it.
     */
    val defaultLoadList = mutableListOf<LivePreviewContainerLoadConfig>()
    val widgetTypeMapLazy: LazyValue<MutableMap<String, AssemClass<out LiveWatchPreviewWidget>>>? =
        if (lazyInitMode < 0) LazyFactory.create { LinkedHashMap<String, AssemClass<out LiveWatchPreviewWidget>>() } else null
    val widgetItemsLazy: LazyValue<MutableList<BaseLiveWidget>>? =
        if (lazyInitMode < 0) LazyFactory.create { ArrayList<BaseLiveWidget>() } else null
    val attachedWidgetTypesLazy: LazyValue<MutableList<AssemClass<out BaseLiveWidget>>>? =
        if (lazyInitMode < 0) LazyFactory.create { ArrayList<AssemClass<out BaseLiveWidget>>() } else null
    val widgetConfigsLazy: LazyValue<MutableMap<AssemClass<out LiveWatchPreviewWidget>, PreviewWidgetConfig>>? =
        if (lazyInitMode < 0) LazyFactory.create { LinkedHashMap<AssemClass<out LiveWatchPreviewWidget>, PreviewWidgetConfig>() } else null
    val loadSchedulerLazy: LazyValue<LoadTaskScheduler>? =
        if (lazyInitMode < 0) LazyFactory.create { LoadTaskScheduler() } else null
    /**
     * A widget-scoped view model delegate keyed by the view model's Java class name; onLoad
     * observes its playEvent.
     */
    val playerViewModelLazy = KClassFactory.of(LivePreviewPlayerVM::class.java).let { vmClass ->
        provideViewModelDelegate(
            this,
            vmClass,
            WidgetVmScope.WIDGET,
            { ClassNameResolver.toJavaClass(vmClass).name },
            getDefaultViewModelProviderFactoryProducer(this),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    }
    val highlightsViewModelLazy = KClassFactory.of(LivePreviewHighlightsPlayerVM::class.java).let { vmClass ->
        provideViewModelDelegate(
            this,
            vmClass,
            WidgetVmScope.WIDGET,
            { ClassNameResolver.toJavaClass(vmClass).name },
            getDefaultViewModelProviderFactoryProducer(this),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    }
    /**
     * While IDLE, onSelected schedules first-frame loads; scheduleFirstFrameLoads sets PENDING and
     * onStop resets it to IDLE, so a repeated selection before a stop does not reschedule.
     */
    var loadState: PreviewLoadState = PreviewLoadState.IDLE

    val containerConfig: LivePreviewContainerConfig?
        get() = if (lazyInitMode < 0) {
            containerConfigLazy!!.value
        } else {
            // A null result from findContainerConfig is not cached, so the search runs again on
            // every read until a config is found.
            containerConfigCache ?: findContainerConfig().also { containerConfigCache = it }
        }

    val widgetTypeByName: MutableMap<String, AssemClass<out LiveWatchPreviewWidget>>
        get() = if (lazyInitMode < 0) {
            widgetTypeMapLazy!!.value
        } else {
            // Created once and then returned each time, so callers fill and clear this same map in
            // place.
            widgetTypeByNameCache ?: LinkedHashMap<String, AssemClass<out LiveWatchPreviewWidget>>().also { widgetTypeByNameCache = it }
        }

    val widgetItems: MutableList<BaseLiveWidget>
        get() = if (lazyInitMode < 0) {
            widgetItemsLazy!!.value
        } else {
            widgetItemsCache ?: ArrayList<BaseLiveWidget>().also { widgetItemsCache = it }
        }

    val attachedWidgetTypes: MutableList<AssemClass<out BaseLiveWidget>>
        get() = if (lazyInitMode < 0) {
            attachedWidgetTypesLazy!!.value
        } else {
            attachedWidgetTypesCache ?: ArrayList<AssemClass<out BaseLiveWidget>>().also { attachedWidgetTypesCache = it }
        }

    val widgetConfigs: MutableMap<AssemClass<out LiveWatchPreviewWidget>, PreviewWidgetConfig>
        get() = if (lazyInitMode < 0) {
            widgetConfigsLazy!!.value
        } else {
            widgetConfigsCache ?: LinkedHashMap<AssemClass<out LiveWatchPreviewWidget>, PreviewWidgetConfig>().also { widgetConfigsCache = it }
        }

    val loadScheduler: LoadTaskScheduler
        get() = if (lazyInitMode < 0) {
            loadSchedulerLazy!!.value
        } else {
            loadSchedulerCache ?: LoadTaskScheduler().also { loadSchedulerCache = it }
        }

    // Name used to look up this container's LivePreviewContainerConfig.
    abstract fun getContainerName(): String?

    // Called from onInit before the preview sub-widget manager is enabled.
    abstract fun setupWidgets()

    final override fun getContextState(): AwemeContext2? {
        return widgetContext
    }

    final override fun getContainerWidget(): LiveWatchPreviewContainerWidget {
        return this
    }

    /**
     * Returns null when there is no widget callback, fragment or root lifecycle owner.
     */
    final override fun <T : LiveWidgetViewModel> getWidgetViewModel(viewModelClass: Class<T>): T? {
        val fragment = widgetCallback?.fragment ?: return null
        val rootLifeCycleOwner = widgetCallback?.rootLifeCycleOwner ?: return null
        val store = try {
            fragment.viewModelStore
        } catch (e: IllegalStateException) {
            // Use a store kept by this widget when the fragment cannot provide one.
            fallbackViewModelStore ?: ViewModelStore().also { newStore ->
                fallbackViewModelStore = newStore
                fragment.fragmentManager?.registerFragmentLifecycleCallbacks(StoreClearingCallbacks(newStore), false)
            }
        }
        // The root owner's hash keeps separate instances per root owner in a shared store; a class
        // named Foo with an owner hash of 42 gives the key widget_Foo_42.
        val key = "widget_" + viewModelClass.simpleName + "_" + rootLifeCycleOwner.hashCode()
        // Locking the store keeps the lookup and the creation for one key together across threads,
        // and the current dataChannel is set again on each call, even for a reused model.
        synchronized(store) {
            val model = ViewModelProvider(store, getDefaultViewModelProviderFactory(this), EmptyCreationExtras.INSTANCE)
                .get(key, viewModelClass)
            model.setDataChannel(dataChannel)
            return model
        }
    }

    override fun onInit(objects: Array<Any>) {
        setupWidgets()
        enablePreviewSubWidgetManager()
    }

    override fun onLoad(objects: Array<Any>) {
        super.onLoad(objects)
        // Every item hears onContainerLoad before the entries timed to LOAD are loaded.
        widgetItems.forEach {
            it.onContainerLoad()
        }
        loadWidgetsForSignal(LoadSignal.LOAD.signal)
        (playerViewModelLazy.value as LivePreviewPlayerVM?)?.playEvent?.observe(this) {
            scheduleFirstFrameLoads(0)
        }
        (highlightsViewModelLazy.value as LivePreviewHighlightsPlayerVM?)?.playEvent?.observe(this) {
            scheduleFirstFrameLoads(0)
        }
    }

    override fun onBind() {
        // The list is rebuilt from scratch: only the items enabled for the current widgetContext
        // are added back.
        attachedWidgetTypes.clear()
        widgetItems.forEach {
            if (it.isEnabled(widgetContext)) {
                attachedWidgetTypes.add(KClassFactory.of(it.javaClass))
            }
            // Both are evaluated on every item; their results are not used.
            attachedWidgetTypes.size
            getPreloadLimit()
        }
        // Detaches and hides each attached sub-widget whose configured itemType is no longer in
        // attachedWidgetTypes, unless that type resolves to AlwaysAttachedWidget.
        subWidgetManager?.widgetList?.forEach { widget ->
            if (widget is LiveWatchPreviewWidget) {
                val config = widgetConfigs[KClassFactory.of(widget.javaClass)]
                val type = config?.itemType
                if (widget.isAttached && !ListUtils.contains(type, attachedWidgetTypes)) {
                    val itemClass = type?.let(ClassNameResolver::toJavaClass)
                    if (itemClass != AlwaysAttachedWidget::class.java) {
                        widget.setAttached(false)
                        widget.hide()
                    }
                }
            }
        }
        // BIND-timed entries load only after stale widgets have been detached.
        loadWidgetsForSignal(LiveWidgetState.BIND.state)
    }

    /**
     * By default there is no limit; subclasses may override it.
     */
    open fun getPreloadLimit(): Int = Int.MAX_VALUE

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    final override fun onResume() {
        // Reposts only the tasks that onPause paused and that have not finished, using their
        // remaining delay; startTime is reset so that a later pause measures from this resume.
        loadScheduler.tasks().values.forEach { task ->
            if (!task.finished && task.paused) {
                task.paused = false
                if (task.delay > 0 && task.startTime > 0) {
                    task.startTime = SystemClock.uptimeMillis()
                }
                val handler = MainHandler2.get()
                // Example: a 1000 ms task that started at 5000 and paused at 5400 keeps a 600 ms
                // delay; resuming at 9000 sets startTime to 9000 and posts it after 600 ms.
                HandlerUtils.postDelayed(task.delay, handler, task)
            }
        }
        loadWidgetsForSignal(LoadSignal.RESUME_FEED_PLAY.signal)
    }

    final override fun onStop() {
        // Going back to IDLE lets the next onSelected schedule first-frame loads again.
        loadState = PreviewLoadState.IDLE
        val scheduler = loadScheduler
        scheduler.tasks().forEach { (_, task) ->
            if (!task.finished && !task.paused) {
                MainHandler2.get().removeCallbacks(task)
            }
        }
        scheduler.tasks().clear()
        // Clearing the completed ids lets first-frame entries that have already run be scheduled
        // again after a stop.
        scheduler.completedTaskIds().clear()
    }

    override fun onPause() {
        super.onPause()
        loadScheduler.tasks().forEach { (_, task) ->
            if (!task.finished) {
                // Paused tasks stay in the scheduler's map, so loadWidgetsForSignal will not
                // schedule a second task under the same id.
                task.paused = true
                val currentTime = SystemClock.uptimeMillis()
                if (task.delay > 0 && task.startTime > 0) {
                    // Keep only the part of the delay that has not elapsed yet.
                    val delta = task.delay - (currentTime - task.startTime)
                    // Example: a delay of 500, a startTime of 1000 and a pause at 1700 give -200,
                    // which is clamped to 0.
                    if (delta < 0) {
                        task.delay = 0
                    } else {
                        task.delay = delta
                    }
                }
                // Even a task with zero delay left is taken off the handler, so it waits for
                // onResume.
                MainHandler2.get().removeCallbacks(task)
            }
        }
    }

    override fun onSelected(from: Int) {
        super.onSelected(from)
        loadWidgetsForSignal(LiveWidgetState.SELECTED.state)
        if (loadState == PreviewLoadState.IDLE) {
            val loadImmediately = widgetContext?.previewFlags?.loadImmediately ?: false
            // loadImmediately takes priority; otherwise the device score picks a tier, and a score
            // of zero or less misses the first two ranges and gets highPendingTime whenever
            // lowEndHighestScore is above zero.
            val delayTime = if (loadImmediately) {
                0L
            } else if (FeatureConfig.deviceScore() > 0.0f && FeatureConfig.deviceScore() < LiveDevicePerformanceScoreSetting.INSTANCE.value.lowEndHighestScore) {
                FeatureConfig.current().lowPendingTime.toLong()
            } else if (FeatureConfig.deviceScore() >= LiveDevicePerformanceScoreSetting.INSTANCE.value.lowEndHighestScore && FeatureConfig.deviceScore() < LiveDevicePerformanceScoreSetting.INSTANCE.value.highEndLowestScore) {
                FeatureConfig.current().midPendingTime.toLong()
            } else {
                FeatureConfig.current().highPendingTime.toLong()
            }
            scheduleFirstFrameLoads(delayTime)
        }
    }

    fun findContainerConfig(): LivePreviewContainerConfig? {
        // Takes the first entry whose containerName equals getContainerName and returns null when
        // none matches.
        return FeatureConfig.current()
            .previewConfig
            .firstOrNull { it.containerName == getContainerName() }
    }

    fun findOrLoadWidget(data: String): LiveWatchPreviewWidget? {
        // A name with no registered widget type gives null.
        val widgetType = widgetTypeByName[data] ?: return null
        val widgetManager = subWidgetManager
        val existingWidget = widgetManager?.widgetList?.firstOrNull { KClassFactory.of(it.javaClass) == widgetType } as? LiveWatchPreviewWidget
        if (existingWidget != null && existingWidget.isAttached) {
            return existingWidget
        }
        val config = widgetConfigs[widgetType] ?: return null
        // The widget may load only if its configured itemType is in attachedWidgetTypes or
        // resolves to AlwaysAttachedWidget.
        if (!ListUtils.contains(config.itemType, attachedWidgetTypes)) {
            val required = config.itemType?.let(ClassNameResolver::toJavaClass)
            if (required != AlwaysAttachedWidget::class.java) {
                return null
            }
        }
        // A detached widget of this type is attached again, so no second instance is created.
        if (existingWidget != null) {
            existingWidget.setAttached(true)
            return existingWidget
        }
        // Looks for the host view first in this widget's views and then in the view holder's
        // itemView.
        val container = findViewById<View>(config.containerId)
            ?: getViewHolder()?.itemView?.findViewById<View>(config.containerId)
        // A PreviewContainerView is loaded through the manager with the config's container id and
        // arguments; any other view gets a new instance added with createWidget, and a missing
        // view or manager gives null.
        if (container is PreviewContainerView) {
            return subWidgetManager?.load(
                config.containerId,
                ClassNameResolver.toJavaClass(widgetType),
                config.loadArgs
            ) as LiveWatchPreviewWidget?
        } else if (container != null) {
            // The type needs a no-argument constructor; without one, getDeclaredConstructor throws
            // NoSuchMethodException.
            val parentWidget = ClassNameResolver.toJavaClass(widgetType).getDeclaredConstructor().newInstance() as LiveWatchPreviewWidget
            val manager = subWidgetManager
            if (manager != null) {
                manager.createWidget(container, parentWidget)
                return parentWidget
            }
        }
        return null
    }

    fun loadWidgetsForSignal(signal: Int) {
        val configLoadList = containerConfig?.loadList
        // Uses the config's load list when it has items, and defaultLoadList otherwise.
        val targetList: List<LivePreviewContainerLoadConfig>? = if (configLoadList != null && ViewUtils.hasItems(configLoadList)) {
            (containerConfig ?: return).loadList
        } else {
            defaultLoadList
        }
        targetList?.forEach { entry ->
            if (entry.loadList.isNotEmpty()) {
                when {
                    // Only a LOAD entry with no delay loads at once; every other matching entry is
                    // scheduled under its loadTaskId, so a LOAD entry with a delay of 300 runs
                    // after 300 ms.
                    signal == entry.loadTiming && signal == LoadSignal.LOAD.signal && entry.delayLoadTime <= 0 -> {
                        loadWidgetsByName(entry.loadList)
                    }
                    // An id that is already in the scheduler's tasks is skipped, so repeated
                    // signals do not queue duplicates.
                    signal == entry.loadTiming && !loadScheduler.tasks().containsKey(entry.loadTaskId) -> {
                        LoadTaskScheduler.schedule(loadScheduler, {
                            loadWidgetsByName(entry.loadList)
                        }, entry.loadTaskId, entry.delayLoadTime.toLong())
                    }
                }
            }
        }
    }

    fun scheduleFirstFrameLoads(delayTime: Long) {
        val configLoadList = containerConfig?.loadList
        val targetList: List<LivePreviewContainerLoadConfig>? = if (configLoadList != null && ViewUtils.hasItems(configLoadList)) {
            containerConfig?.loadList
        } else {
            defaultLoadList
        }
        // Set to PENDING even when no entry is scheduled.
        loadState = PreviewLoadState.PENDING
        targetList?.forEach { entry ->
            if (entry.loadList.isNotEmpty() && entry.loadTiming == LoadSignal.FIRST_FRAME.signal && !loadScheduler.completedTaskIds().contains(entry.loadTaskId)) {
                if (loadScheduler.tasks().containsKey(entry.loadTaskId)) {
                    val scheduler = loadScheduler
                    if (scheduler.tasks().containsKey(entry.loadTaskId)) {
                        scheduler.tasks().remove(entry.loadTaskId)?.let { task ->
                            MainHandler2.get().removeCallbacks(task)
                        }
                    }
                }
                LoadTaskScheduler.schedule(loadScheduler, {
                    loadWidgetsByName(entry.loadList)
                }, entry.loadTaskId, delayTime)
            }
        }
    }

    /**
     * Results are discarded; names that do not resolve or fail the attachment check are skipped
     * without notice.
     */
    fun loadWidgetsByName(names: List<String>) {
        names.forEach { name ->
            findOrLoadWidget(name)
        }
    }

    final override fun getDataChannel(): DataChannel {
        return dataChannel
    }

    // Loads the widget registered under the given name and reports it once it is initialized.
    final override fun loadWidget(
        subWidget: BaseLiveWidget,
        data: String,
        loadCallback: WidgetLoadCallback
    ) {
        // The caller's own type is added first, so a requested widget whose itemType is the
        // caller's class passes the attachment check in findOrLoadWidget.
        attachedWidgetTypes.add(KClassFactory.of(subWidget.javaClass))
        // A missing widget, an initialized widget or a missing manager is reported to the callback
        // right away.
        val widget = findOrLoadWidget(data) ?: run {
            loadCallback.onLoaded(null)
            return
        }
        if (widget.isInitialized) {
            loadCallback.onLoaded(widget)
            return
        }

        val widgetManager = subWidgetManager ?: run {
            loadCallback.onLoaded(widget)
            return
        }

        // Otherwise reporting the widget is left to the WidgetInitListener registered on the
        // manager.
        widgetManager.addRecyclableWidgetEventListener(WidgetInitListener(widget, widgetManager, this, loadCallback))
    }
}
