/*
 * Drives a scrolling comment overlay for an ad component. Parsed danmaku data is read lazily from
 * the component model, and onCreateView builds a layer view and a controller from it. Business
 * events then steer playback: a reset event splits the comment list into a prioritized and a
 * regular group and schedules a first batch at time zero, and later progress events schedule more
 * batches once the position reaches the stored next batch time. Stop, reset and release put the
 * shared DanmuClock state, the speed and the next batch time back to their defaults. Counts
 * gathered in the cache are logged in updateStats.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.danmaku.model.AnoleDanmakuData
import com.ss.android.ugc.aweme.component.danmaku.model.Danmu
import online.lihon.tiktok.R

class DanmakuComponent(
    model: AnoleComponentModel,
    dgd: AdComponentData,
    emd: AdEventDispatcher,
    context: Context
) : AnoleComponent2(model, dgd, emd, context) {
    private val enabledState = true

    /**
     * Evaluated lazily from the model's show-logic info, and null when that info or its value is
     * absent; both isReady and onCreateView read it.
     */
    private val danmakuData: LazyValue<AnoleDanmakuData?> =
        LazyFactory.create { model.getShowLogicInfo()?.getValue() }

    private var danmakuLayer: DanmakuLayer? = null
    private var danmakuController: DanmakuController? = null
    private var danmakuRenderer: AnoleAdHandler? = null
    /**
     * The same instance is handed to the controller, so the reset event, reset and updateStats all
     * work on one cache.
     */
    private val cache = DanmuCache()

    override fun isEnabledState(): Boolean = enabledState

    override fun isReady(): ComponentReadyState {
        val value: AnoleDanmakuData? = danmakuData.getValue()
        return when {
            // Ready whenever the data parsed and has a comment list, even an empty one; a missing
            // list counts as a parse error.
            value != null && value.getDanmuList() != null -> ComponentReadyState(true, "")
            else -> ComponentReadyState(false, "data parse error")
        }
    }

    override fun onCreateView(containerView: ViewGroup, emk: ComponentCallback) {
        super.onCreateView(containerView, emk)
        val context = containerView.context ?: hostContext
        val layer = DanmakuLayer(context)
        danmakuLayer = layer
        contentView = layer.danmakuView
        val category = danmakuData.getValue()
        // Defaults to 3 lines without data and is clamped to 2..4, so 6 becomes 4 and 1 becomes 2.
        val lineCount = category?.getLineCount() ?: 3
        val layout = DanmakuLayout(lineCount.coerceIn(2, 4), 30)
        val renderer = AnoleAdHandler(DanmakuTouchListener(context, this))
        danmakuRenderer = renderer
        // A controller is built only when a comment list exists; otherwise danmakuController stays
        // null and onEvent ignores every event.
        val controller = danmakuData.getValue()?.getDanmuList()?.let { items: List<Danmu> ->
            DanmakuController(context, items, cache, layout) { }.also { created ->
                val style = created.player.displayer.style
                style.textColor = ThemeUtils.resolveColor(R.attr.a2b, context)
                style.changeNotifier.notifyChanged(1201)
                layer.danmakuView.attach(created.player)
                created.player.clickListener =
                    DanmakuClickListener(DanmakuClickHandler(context, created, layer, this, renderer))
            }
        }
        danmakuController = controller
    }

    override fun onEvent(event: BusinessEvent) {
        // Only ComponentEvent6 subtypes are handled, and only once a controller exists.
        if (event !is ComponentEvent6) return
        val controller = danmakuController ?: return
        when (event) {
            // Clears displayed and cached state and the shared clock, then rebuilds the queue from
            // scratch and starts playback at 0.
            DanmakuReset -> {
                controller.cache.displayed.clear()
                controller.cache.reset()
                DanmuClock.state = DanmuQueueState(0, 0)
                controller.setSpeed(1.0f)
                controller.nextBatchTime = -1L
                // Comments with null or blank text and timed comments are dropped; types 1 and 2
                // go to the prioritized group and all others to the regular one.
                val candidates = controller.danmuList.filter { danmu ->
                    val text = danmu.text
                    text != null && !text.isBlank() && !danmu.isTimed()
                }
                val prioritized = candidates.filter { it.type == 1 || it.type == 2 }
                val regular = candidates.filter { it.type != 1 && it.type != 2 }
                val batch = DanmuBatch(prioritized, regular)
                controller.pendingBatch = batch
                // The first batch is scheduled with no delay and replaces the player's items
                // instead of appending to them.
                val result = DanmuScheduler.schedule(controller.context, batch, controller.layout, controller.cache, 0L)
                controller.player.setItems(0L, result.items)
                controller.player.start(0L)
                if (result.items.isNotEmpty()) {
                    batch.consume(result)
                    var nextTime = result.endTime
                    val lastBatchTime = controller.nextBatchTime
                    // Keeps the next batch time strictly after a previously set one: a previous
                    // time of 4000 with an end time of 3500 gives 4001.
                    if (lastBatchTime >= 0L) {
                        val minTime = lastBatchTime + 1L
                        if (nextTime < minTime) {
                            nextTime = minTime
                        }
                    }
                    controller.nextBatchTime = nextTime
                    controller.onNextBatch.invoke(nextTime)
                }
            }
            DanmakuSeek -> {
                controller.player.seekTo(0L)
                controller.player.start(0L)
            }
            DanmakuResume -> controller.player.resume()
            DanmakuPause -> controller.player.pause()
            is DanmakuSpeedChange -> controller.setSpeed(event.speed)
            // Unlike the reset event, stop keeps the player's items and only pauses, but it drops
            // the pending batch, so later progress events return early.
            DanmakuStop -> {
                DanmuClock.state = DanmuQueueState(0, 0)
                controller.setSpeed(1.0f)
                controller.nextBatchTime = -1L
                controller.pendingBatch = null
                controller.player.pause()
            }
            is DanmakuProgress -> {
                val position = event.positionMs
                val lastBatchTime = controller.nextBatchTime
                // Positions before the next batch time are ignored; -1 means no time is set, so
                // any position passes.
                if (lastBatchTime >= 0L && position < lastBatchTime) {
                    return
                }
                val batch = controller.pendingBatch ?: return
                // If the schedule below yields no items, this stays -1 and the batch stays
                // pending, so the next progress event tries again.
                controller.nextBatchTime = -1L
                // Delay the next batch while earlier danmaku are still queued, capped at 1.5s
                val state = DanmuClock.state
                val pending = state.pending
                var delay: Long
                if (pending <= 0) {
                    delay = 0L
                } else {
                    val half = state.capacity / 2
                    // Rows are at least half the capacity, and each full set of lines costs 200
                    // ms, rounded up. With pending 5, capacity 20 and 3 lines, rows is 10, giving
                    // 4 × 200 = 800 ms; 30 pending on 3 lines would give 2000 and is cut to 1500.
                    val rows = if (pending < half) half else pending
                    val lines = controller.layout.lineCount
                    delay = (rows + lines - 1) / lines * 200L
                    if (delay > 1500L) {
                        delay = 1500L
                    }
                }
                val result = DanmuScheduler.schedule(controller.context, batch, controller.layout, controller.cache, delay)
                if (result.items.isNotEmpty()) {
                    // Later batches are appended and the player refreshed, unlike the reset path,
                    // which replaces the items.
                    controller.player.addItems(result.items)
                    controller.player.refresh()
                    batch.consume(result)
                    var nextTime = result.endTime
                    val previousBatchTime = controller.nextBatchTime
                    if (previousBatchTime >= 0L) {
                        val minTime = previousBatchTime + 1L
                        if (nextTime < minTime) {
                            nextTime = minTime
                        }
                    }
                    controller.nextBatchTime = nextTime
                    controller.onNextBatch.invoke(nextTime)
                }
            }
        }
    }

    override fun updateStats() {
        var openCount = 0L
        var clickCount = 0L
        var impressionCount = 0L
        // Entry types 0, 1 and 2 are summed into open, click and impression counts; any other type
        // is skipped.
        cache.stats.values.forEach { entry ->
            when (entry.type) {
                0 -> openCount += entry.count
                1 -> clickCount += entry.count
                2 -> impressionCount += entry.count
            }
        }
        val stats = ActionParams(openCount, clickCount, impressionCount)
        adTracker().logAd(AdTrackerKey) { stats }
        super.updateStats()
    }

    /**
     * Called from release only, before the controller is stopped.
     */
    private fun clearRenderer() {
        danmakuLayer?.also { layer ->
            layer.danmakuView.release()
        }
        danmakuLayer = null
    }

    /**
     * Releases only the touch handler; the layer view is released by release through
     * clearRenderer.
     */
    override fun releaseRenderer() {
        danmakuRenderer?.release()
        danmakuRenderer = null
    }

    /**
     * Stops playback and clears the cache but keeps the controller and layer, so a later reset
     * event still finds them.
     */
    override fun reset() {
        super.reset()
        danmakuController?.also { controller ->
            controller.let { controller ->
                DanmuClock.state = DanmuQueueState(0, 0)
                controller.setSpeed(1.0f)
                controller.nextBatchTime = -1L
                controller.pendingBatch = null
                controller.player.stop()
            }
        }
        cache.displayed.clear()
        cache.reset()
    }

    /**
     * Releases the view first, then stops and drops the controller, so later events return early
     * in onEvent.
     */
    override fun release() {
        clearRenderer()
        danmakuController?.also { controller ->
            controller.let { controller ->
                DanmuClock.state = DanmuQueueState(0, 0)
                controller.setSpeed(1.0f)
                controller.nextBatchTime = -1L
                controller.pendingBatch = null
                controller.player.stop()
            }
        }
        danmakuController = null
        super.release()
    }
}
