/*
 * Renders one highlight clip in a list: its cover, title, optional date, a tip and a generation
 * status that is in progress, succeeded or failed. A full bind runs bindTitle, bindCover,
 * bindV3Tip and bindStatus in that order, and a partial rebind picks one of them from the first
 * payload. While progressState is 1, a self-rescheduling runnable moves the bar one step every 250
 * ms, and a timeout runnable forces the item into the failed state. hasSucceeded and hasFailed act
 * as one-shot flags: the result is shown once, and the flag is cleared so that later binds reset
 * the row. All mutable state (progress and the three runnables) belongs to this cell, and
 * resetProgress or onDestroy cancels the pending work.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui

import app.ui.AutoPostGuideManager
import common.CellVmScope
import common.ClickTracker
import common.Clock
import app.ui.DelayedExecutor
import common.FlagHolder
import common.GlobalVmScope
import common.HighlightEvents
import common.HighlightItem
import common.HostVmScope
import common.IconSpec
import common.ImageLoader
import app.ui.LiveEffectHelper
import common.MainThreadUtils
import app.ui.ProgressBarView
import common.ProvidedVmScope
import common.ResourceUtils
import common.ScopedStateMapper
import common.ViewUtils
import common.ViewVisibility

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayHighlightPageRefactorSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveUserPostHighlightSetting
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import online.lihon.tiktok.R

class LiveHighlightVideoCell : PowerCell<HighlightItem>() {
    val coverImage: Lazy<SmartImageView> = lazy {
        itemView.findViewById(R.id.mbe)
    }
    var progressContainer: View? = null
    var progressBar: ProgressBarView? = null
    var messageView: TuxTextView? = null
    var statusIcon: TuxIconView? = null
    val marqueeTipView: Lazy<View> = lazy {
        itemView.findViewById(R.id.kwt)
    }
    var progress: Int = 0
    val titleView: Lazy<TuxTextView> = lazy {
        itemView.findViewById(R.id.mbg)
    }
    val iconView: Lazy<TuxIconView> = lazy {
        itemView.findViewById(R.id.mbf)
    }
    val tipView: Lazy<TextView> = lazy {
        itemView.findViewById(R.id.mnf)
    }
    val dateView: Lazy<TextView> = lazy {
        itemView.findViewById(R.id.mbd)
    }

    /**
     * scope is fixed to CellVmScope just above, so the first branch is the one that builds the
     * lazy view model. The other branches show how the owners would be wired for other scopes.
     */
    val vm: LiveHighlightViewModel by run {
        val scope: Any = CellVmScope
        val vmClass = LiveHighlightViewModel::class
        val keyFactory = { vmClass.java.name }
        val argumentsFactory = { null }
        if (scope == CellVmScope) {
            AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsFactory,
                { this },
                null,
                { this }
            )
        } else if (scope is ProvidedVmScope) {
            // The owner is resolved once from the scope and shared by all providers below
            val ownerProvider = { this }
            val resolvedOwner = lazy { scope.resolve(ownerProvider) }
            AssemVMLazy(
                { vmClass },
                keyFactory,
                ScopedStateMapper(),
                { resolvedOwner.value },
                { resolvedOwner.value },
                { this },
                argumentsFactory,
                { resolvedOwner.value },
                { resolvedOwner.value },
                { resolvedOwner.value }
            )
        } else if (scope == HostVmScope) {
            AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsFactory,
                { this },
                null,
                { this }
            )
        } else {
            // Any scope other than the four handled here fails fast when the view model delegate
            // is built.
            if (scope != GlobalVmScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                argumentsFactory,
                null,
                null,
                { this }
            )
        }
    }

    /**
     * Each tick adds one to progress, updates the bar and the percentage text, then schedules
     * itself again while progress is under 99. Starting from 0, the first run shows 1, and after
     * 99 runs the bar stops at 99. Only the success branch of bindStatus sets 100.
     */
    val progressRunnable: Runnable = Runnable {
        progress += 1
        progressBar?.setProgress(progress, false)
        messageView?.text = ResourceUtils.getFormattedString(
            R.string.mdr,
            progress.toString())
        if (progress < 99) {
            DelayedExecutor.schedule(progressRunnable, null, 250L)
        }
    }

    /**
     * Ends the marquee and hides the tip, but only if this cell still shows the current item when
     * the delayed run fires.
     */
    val marqueeRunnable: Runnable = Runnable {
        if (isCurrentItem(getItem())) {
            titleView.value.isSelected = false
            ViewVisibility.hide(marqueeTipView.value)
        }
    }

    /**
     * This is evaluated once, when the cell is built, from whatever getItem() returns at that
     * moment. It is durationMinutes × 2 minutes in ms. With no item it uses 150 minutes: 150 × 2 ×
     * 60 × 1000 = 18,000,000 ms (5 hours). A 10-minute clip gives 1,200,000 ms.
     */
    val timeoutMillis: Long = (getItem()?.durationMinutes?.toLong() ?: 150L) * 2 * 60 * 1000L

    /**
     * Marks the item as failed with hasFailed set, so bindStatus takes the failure branch: it
     * hides the bar, shows the status icon and tracks "fail".
     */
    val timeoutRunnable: Runnable = Runnable {
        getItem()?.let {
            FlagHolder.clearProgress(it.id)
            it.finished = false
            it.hasSucceeded = false
            it.hasFailed = true
            it.progressState = 3
            bindStatus(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dix
    }

    /**
     * The plain view fields are looked up here once, while the lazy fields resolve on first use. A
     * tap passes the item and the view model's fetch-status observation to the context's click
     * handler.
     */
    override fun onItemViewCreated() {
        this.progressContainer = itemView.findViewById(R.id.od2)
        this.progressBar = itemView.findViewById(R.id.mb0)
        this.messageView = itemView.findViewById(R.id.message_tv)
        this.statusIcon = itemView.findViewById(R.id.mh1)
        ViewUtils.setOnItemClick(
            { item, _, _, _, _ ->
                vm.context.onHighlightClick(
                    item,
                    vm.observeHighlightFetchStatus()
                )
            },
            this.itemView
        )

        // When the view model posts an item update, the title is bound again, so the marquee moves
        // to whichever item is now current.
        this.vm.asyncSubscribe(HighlightEvents.ITEM_UPDATE, this) { _ ->
            getItem()?.let {
                bindTitle(it)
            }
        }
    }

    /**
     * Matches by id against the view model's current item. If both the item and the holder are
     * null, both ids are null, and this returns true.
     */
    fun isCurrentItem(item: HighlightItem?): Boolean {
        return item?.id == vm.state.currentItemHolder.get()?.id
    }

    fun bindTitle(item: HighlightItem) {
        //不是当前播放项则隐藏浮窗
        if (isCurrentItem(item)) {
            //是当前播放项则展示浮窗
            ViewVisibility.show(marqueeTipView.value)

            //开启跑马灯效果
            titleView.value.marqueeRepeatLimit = -1
            titleView.value.isSelected = true
            titleView.value.isFocusable = true
            titleView.value.ellipsize = TextUtils.TruncateAt.MARQUEE

            //表明当前有成功的，且不在进度条中
            if (progress == 100) {
                // Progress of 100 means the success display is on screen, so the marquee stops
                // after 2 s. hasSucceeded is cleared so that the next status bind resets the bar
                // instead of showing success again.
                DelayedExecutor.schedule(marqueeRunnable, null, 2000L)
                getItem()?.hasSucceeded = false
            } else {
                val icon = statusIcon
                // A visible status icon is read as the failure display, so the marquee also stops
                // after 2 s and hasFailed is cleared.
                if (icon != null && ViewVisibility.isShowing(icon)) {
                    //表明生成失败
                    DelayedExecutor.schedule(marqueeRunnable, null, 2000L)
                    getItem()?.hasFailed = false
                }
            }
        } else {
            // INVISIBLE keeps the tip's layout space, so non-current rows keep the same height.
            ViewUtils.setVisibility(View.INVISIBLE, marqueeTipView.value)
            titleView.value.isSelected = false
            titleView.value.ellipsize = TextUtils.TruncateAt.END
        }
        if (LiveUserPostHighlightSetting.getValue()) {
            // A date shows only with the user-post setting on, dateType 4 and a positive
            // timestamp. The timestamp is in seconds: 1,700,000,000 × 1000 ms, formatted as MM/dd
            // in the device time zone.
            if (item.dateType == 4 && item.timestampSeconds > 0L) {
                val dataText: DateFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
                dataText.timeZone = TimeZone.getDefault()
                dateView.value.text = dataText.format(Date(item.timestampSeconds * 1000))
                ViewVisibility.show(dateView.value)
            } else {
                ViewVisibility.hide(dateView.value)
            }
        } else {
            ViewVisibility.hide(dateView.value)
        }

    }


    /**
     * Does nothing when the V3 page setting is off, so the tip keeps whatever visibility it had.
     */
    fun bindV3Tip(item: HighlightItem) {
        if (LiveReplayHighlightPageRefactorSetting.isV3()) {
            if (!item.showV3Tip) {
                ViewVisibility.hide(tipView.value)
            } else {
                ViewVisibility.show(tipView.value)
                tipView.value.text = ResourceUtils.getString(R.string.ljp)
            }
        }

    }

    /**
     * When finished is true, the row resets whatever progressState holds. Any state other than 1,
     * 2 or 3 also resets.
     */
    fun bindStatus(item: HighlightItem) {
        //清理超时任务
        if (item.finished) {
            resetProgress()
        } else {
            when (item.progressState) {
                1 -> {

                    getItem()?.let { current ->
                        val id = current.id

                        // A cached progress value for this id lets a rebound or recycled row
                        // resume instead of starting again from 0.
                        val cachedProgress = FlagHolder.getProgress(id)

                        val playCache = AutoPostGuideManager.playTimeCache.get() ?: mutableMapOf()
                        //进度条中没有就开始播放
                        if (cachedProgress == null) {
                            // Only a fresh start records the current time under this id in the
                            // shared play-time cache, which is written back as a whole map.
                            progress = 0
                            //记录startTime
                            playCache.put(id, Clock.now())
                            AutoPostGuideManager.playTimeCache.set(playCache)
                        } else {
                            progress = cachedProgress
                        }
                        ViewVisibility.show(progressContainer)
                        // Runs one tick at once, so the bar shows cachedProgress + 1 (for example
                        // 40 shows as 41) before the 250 ms cycle takes over.
                        progressRunnable.run()
                        // A timeout is posted on every bind in state 1, using timeoutMillis as
                        // fixed when the cell was built.
                        LiveEffectHelper.postTimeout(timeoutMillis, timeoutRunnable)
                    }

                }
                //表明生成成功
                2 -> {
                    // hasSucceeded false means the success was already shown once, so the row goes
                    // back to its idle look.
                    if (item.hasSucceeded) {
                        //清理超时任务
                        MainThreadUtils.removeCallbacks(progressRunnable)
                        LiveEffectHelper.removeTimeout(timeoutRunnable)
                        //清理进度集合中的缓存数据
                        FlagHolder.clearProgress(getItem()?.id)
                        // progress is set to 100 here, and bindTitle reads that value to tell the
                        // success state apart.
                        progress = 100
                        progressBar?.setProgress(100, false)
                        messageView?.text = ResourceUtils.getFormattedString(
                            R.string.mdr,
                            "100")
                        ViewVisibility.show(progressContainer)
                        // Only the current item has a marquee running, so only it schedules the
                        // stop and clears the flag here. Other rows keep hasSucceeded until they
                        // are rebound.
                        if (isCurrentItem(getItem())) {
                            DelayedExecutor.schedule(marqueeRunnable, null, 2000L)
                            //重置状态
                            getItem()?.hasSucceeded = false
                        }
                        ClickTracker.track("success", "highlight_clips")
                    } else {
                        resetProgress()
                    }
                }
                //表明生成失败
                3 -> {
                    if (item.hasFailed) {
                        //清理超时任务
                        MainThreadUtils.removeCallbacks(progressRunnable)
                        LiveEffectHelper.removeTimeout(timeoutRunnable)
                        //清理进度集合中的缓存数据
                        FlagHolder.clearProgress(getItem()?.id)
                        // Failure hides the bar and shows the status icon instead. bindTitle
                        // detects that visible icon later.
                        progress = 0
                        ViewVisibility.hide(progressContainer)
                        ViewVisibility.show(statusIcon)
                        if (isCurrentItem(getItem())) {
                            DelayedExecutor.schedule(marqueeRunnable, null, 2000L)
                            //重置状态
                            getItem()?.hasFailed = false
                        }
                        ClickTracker.track("fail", "highlight_clips")
                    } else {
                        resetProgress()
                    }
                }
                else -> {
                    resetProgress()
                }
            }
        }

    }

    /**
     * coverState 2 means the cover is ready: no overlay and full opacity. 1 shows an hourglass and
     * any other value a crossed-out video icon, both over a cover dimmed to 0.3 alpha.
     */
    fun bindCover(item: HighlightItem) {
        if (item.coverState == 2) {
            ViewVisibility.hide(iconView.value)
            ViewUtils.setAlpha(coverImage.value, 1f)
        } else {
            iconView.value.setTuxIcon(IconSpec().apply {
                resId = if (item.coverState == 1) {
                    R.raw.icon_hourglass
                } else {
                    R.raw.icon_video_slash
                }
                colorAttr = R.attr.er
            })
            ViewVisibility.show(iconView.value)
            ViewUtils.setAlpha(coverImage.value, 0.3f)

        }

    }

    /**
     * Cancels the progress, marquee and timeout runnables before hiding the bar and the icon, so
     * no pending tick can show the bar again.
     */
    fun resetProgress() {
        //补充移除任务
        MainThreadUtils.removeCallbacks(progressRunnable)
        MainThreadUtils.removeCallbacks(marqueeRunnable)
        LiveEffectHelper.removeTimeout(timeoutRunnable)
        progress = 0
        ViewVisibility.hide(progressContainer)
        ViewVisibility.hide(statusIcon)
    }

    /**
     * Starts the cover image load and then binds each part. bindStatus comes last, so bindTitle
     * sees the progress and icon state left by the row's previous bind.
     */
    override fun onBindItemView(item: HighlightItem) {
        val request = ImageLoader.load(item.coverUrl)
        request.into(coverImage.value)
        ViewUtils.start(request)
        // An empty title hides the view but still goes through bindTitle, so the marquee and date
        // logic run anyway.
        if (item.title.isEmpty()) {
            ViewVisibility.hide(titleView.value)
        } else {
            ViewVisibility.show(titleView.value)
            titleView.value.text = item.title
            titleView.value.isHorizontalFadingEdgeEnabled = true
        }
        bindTitle(item)
        bindCover(item)
        bindV3Tip(item)
        bindStatus(item)

    }

    override fun onBindItemView(item: HighlightItem, payloads: MutableList<out Any>) {
        // Only the first payload is read. An empty list or a non-Int payload falls back to a full
        // bind, while an Int that matches no constant binds nothing.
        if (payloads.isEmpty() || ListProtector.get(payloads, 0) !is Int) {
            onBindItemView(item)
            return
        }

        if (ListProtector.get(payloads, 0) == PAYLOAD_TITLE) {
            bindTitle(item)
        } else if (ListProtector.get(payloads, 0) == PAYLOAD_COVER) {
            bindCover(item)
        } else if (ListProtector.get(payloads, 0) == PAYLOAD_STATUS) {
            bindStatus(item)
        } else if (ListProtector.get(payloads, 0) == PAYLOAD_V3_TIP) {
            bindV3Tip(item)
        }
    }

    /**
     * Cancels the progress ticks and the status timeout when the cell is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainThreadUtils.removeCallbacks(progressRunnable)
        LiveEffectHelper.removeTimeout(timeoutRunnable)

    }

    /**
     * These Int payloads select which single bind method a partial rebind runs.
     */
    companion object {
        const val PAYLOAD_TITLE = 1
        const val PAYLOAD_COVER = 2
        const val PAYLOAD_V3_TIP = 3
        const val PAYLOAD_STATUS = 4
    }
}
