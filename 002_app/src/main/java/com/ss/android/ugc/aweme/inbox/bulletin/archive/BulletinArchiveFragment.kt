/*
 * Shows a popup that lists bulletin channels for archiving: the user can select channels,
 * optionally keep auto-archive on, leave, or close it, and each step is reported to trackers.
 * onViewCreated reads the guide config from the arguments, stores it in guideConfig and seeds the
 * view model once. After that, the view model's pendingTargetCount and listOffset LiveData drive
 * the UI through observers. checkOwnerAccount guards onViewCreated, onStart and
 * rollbackAutoArchive; on a mismatch it sets popupDismissed and navigates away. The once-only
 * tracking flags are saved in onSaveInstanceState and read back in onViewCreated, so a recreated
 * fragment does not log its show, exposure or close events twice.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.archive

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppEventTracker
import app.ui.ArchiveActionEvent
import app.ui.ArchiveFrequencyControl
import app.ui.ArchiveKevaHolder
import app.ui.ArchiveListAdapter
import app.ui.ArchiveListState
import app.ui.ArchiveRowAction
import app.ui.ArchiveRowClick
import app.ui.ArchiveStateObserver
import app.ui.ArchiveSubmitMode
import app.ui.ArchiveSubmitResult
import app.ui.ArchiveTracker
import app.ui.AttrResolver
import app.ui.BulletinEventTracker
import app.ui.ChannelEvent
import app.ui.ChannelEventType
import app.ui.CheckableView2
import app.ui.DarkModeChecker3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBus4
import app.ui.FragmentNavigator
import app.ui.Logger3
import app.ui.NavigationTarget
import app.ui.ReminderImageLoader
import app.ui.ReminderLoadCallback
import app.ui.RemoteImageStore
import app.ui.ServiceLocator3
import app.ui.TextStyleSpan
import app.ui.UserService2
import app.ui.ViewUtils
import autoarchive.AutoArchiveRepository
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveGuideConfig
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class BulletinArchiveFragment : BaseFragment() {
    /**
     * These five fields survive recreation through onSaveInstanceState and onViewCreated.
     * popupDismissed and guideConfig are not saved; guideConfig is rebuilt from the arguments
     * instead.
     */
    var lastHandledEventId: Long = 0L
    var actionRecorded: Boolean = false
    var frequencyExposureRecorded: Boolean = false
    var popupShowEventRecorded: Boolean = false
    var popupCloseEventRecorded: Boolean = false
    var popupDismissed: Boolean = false
    var guideConfig: BulletinArchiveGuideConfig? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this). NONE mode does no locking, so it
     * should only be read from the main thread. recordPopupClose checks isInitialized so it does
     * not create the view model just to log.
     */
    val viewModelLazy: Lazy<BulletinArchiveViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(BulletinArchiveViewModel::class.java)
    }
    /**
     * The selection callback only forwards the channel id to the view model's toggleSelection. The
     * resulting state comes back through pendingTargetCount.
     */
    val archiveAdapter: ArchiveListAdapter =
        ArchiveListAdapter(
            { channelId: String -> getViewModel().toggleSelection(channelId) },
            ArchiveRowAction(this),
            ArchiveRowClick(this),
        )

    /**
     * Waits for the first layout of [view], then caps the list height so that the
     * whole sheet fits into the height available at that moment.
     */
    fun adjustListHeight(
        view: View,
        cachedHeight: Ref.ObjectRef<Int?>,
        listView: RecyclerView,
        preferredHeight: Int,
    ) {
        // The measurement is deferred until the view has real dimensions. cachedHeight is shared
        // by every call made with the same Ref, so later relayouts, such as the one after the
        // reminder image loads, reuse the height measured at the first layout.
        view.doOnLayout {
            val container = view as? ViewGroup ?: return@doOnLayout
            if (cachedHeight.element == null) {
                // The parent's height is used only when it is positive; otherwise the view's own
                // height is used. The smaller of the two is kept.
                val parentHeight = (view.parent as? View)?.height?.takeIf { it > 0 } ?: view.height
                cachedHeight.element = min(view.height, parentHeight)
            }
            val availableHeight = cachedHeight.element
            if (availableHeight != null) {
                updateListHeight(container, listView, preferredHeight, availableHeight)
            }
        }
    }

    /**
     * Skips the work until the container has a width and a positive available height, since
     * measuring with zero width would give a meaningless result.
     */
    fun updateListHeight(container: ViewGroup, listView: RecyclerView, preferredHeight: Int, availableHeight: Int) {
        if (container.width > 0 && availableHeight > 0) {
            val layoutParams = listView.layoutParams
            // The list height is zeroed before measuring, so measuredHeight covers only the rest
            // of the sheet.
            layoutParams.height = 0
            ViewUtils.setLayoutParams(listView, layoutParams)
            // Measure the sheet without the list to know how much room is left for it.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // The list gets whatever room is left, clamped between the smaller of preferredHeight
            // and the converted 72, and preferredHeight itself. Because the lower bound is at most
            // preferredHeight, coerceIn always gets a valid range. Example: available 1000, rest
            // 600, preferred 324 gives 400, which is clamped to 324. If the rest is 950, the
            // result 50 is raised to the lower bound.
            val height = (availableHeight - container.measuredHeight).coerceIn(
                min(preferredHeight, DimenUtils.toPx(DpConverter.toDp(72))),
                preferredHeight
            )
            val layoutParams2 = listView.layoutParams
            layoutParams2.height = height
            ViewUtils.setLayoutParams(listView, layoutParams2)
            // The new height only takes effect after another layout pass.
            container.requestLayout()
        }
    }

    /**
     * Returns true only when the config's ownerUid is non-blank and equals the current user id, so
     * a missing owner always fails. The config comes from guideConfig, or from the arguments if
     * guideConfig is still null.
     */
    fun checkOwnerAccount(stage: String): Boolean {
        var config: BulletinArchiveGuideConfig? = guideConfig
        if (config == null) {
            config = arguments?.getSerializable("awemenotice_bulletin_archive_config") as? BulletinArchiveGuideConfig
        }
        val ownerUid: String = config?.ownerUid ?: ""
        val currentUid: String = (ServiceLocator3.resolve() as UserService2).curUserId ?: ""
        if (!ownerUid.isBlank() && currentUid == ownerUid) {
            return true
        }
        Logger3.warn(
            "BulletinArchiveGuide",
            "BB archive popup dismissed: account changed, stage=" + stage +
                ", ownerUidPresent=" + !ownerUid.isBlank() +
                ", currentUidPresent=" + !currentUid.isBlank()
        )
        // Marks the popup as dismissed before navigating away. A failure during navigation is
        // swallowed by runCatching, and false is still returned.
        popupDismissed = true
        ArchiveTracker.trackAccountChanged(config)
        runCatching { FragmentNavigator.navigate(this@BulletinArchiveFragment, NavigationTarget) }
        return false
    }

    fun getViewModel(): BulletinArchiveViewModel {
        return viewModelLazy.value
    }

    /**
     * Logs the close at most once, and only after a show event has been recorded. selectedCount
     * stays null if the view model was never created.
     */
    fun recordPopupClose() {
        if (!popupCloseEventRecorded && popupShowEventRecorded) {
            popupCloseEventRecorded = true
            trackPopupEvent("popup_close", false)
            runCatching {
                val targetCount: Int? = guideConfig?.targets?.size
                var selectedCount: Int? = null
                if (viewModelLazy.isInitialized()) {
                    selectedCount = getViewModel().pendingTargetCount.value?.selectedChannelIds?.size
                }
                BulletinEventTracker.logPopup(targetCount, selectedCount, "pop_up", "click", "close")
            }
        }
    }

    /**
     * Only popups whose source is "inbox" are tracked. In social mode the event is sent with an
     * extra social event name.
     */
    fun trackPopupEvent(action: String, checked: Boolean) {
        if (guideConfig?.source != "inbox") {
            return
        }
        val session = AppEventTracker.instance.createSession()
        if (!session.isSocialMode()) {
            session.sendEvent("bb_archive_reminder_popup", action, checked)
            return
        }
        session.sendSocialEvent("bb_archive_reminder_popup", "social_bb_archive_reminder_popup", action, checked)
    }

    /** Turns the auto-archive switch back off; returns false if that could not be done. */
    suspend fun rollbackAutoArchive(result: ArchiveSubmitResult): Boolean {
        // Nothing was turned on, so there is nothing to undo and the call reports success.
        if (!result.autoArchiveEnabled) {
            return true
        }
        val switchId = result.autoArchiveSwitchId ?: return false
        if (switchId.isBlank()) {
            return false
        }
        if (!checkOwnerAccount("undoBeforeAutoArchiveRollback")) {
            return false
        }
        runCatching { BulletinEventTracker.trackAutoArchive("off") }
        // Any exception from updateSwitch is turned into false.
        return runCatching { AutoArchiveRepository.instance.updateSwitch(switchId, false) }.getOrDefault(false)
    }

    /**
     * Both conditions are needed: the config must allow the option and come from the inbox. A
     * missing config gives false.
     */
    fun hasAutoArchiveOption(): Boolean {
        val config: BulletinArchiveGuideConfig = guideConfig
            ?: (arguments?.getSerializable("awemenotice_bulletin_archive_config") as? BulletinArchiveGuideConfig)
            ?: return false
        return config.showAutoArchiveOption && config.source == "inbox"
    }

    fun submitArchiveAction(
        archiveAction: BulletinArchiveAction,
        targets: List<BulletinArchiveTarget>,
        channelId: String?,
    ) {
        // ARCHIVE and UNARCHIVE post one ChannelEvent per target with value 1 or 0. An empty
        // target list posts nothing.
        if (archiveAction != BulletinArchiveAction.LEAVE && archiveAction != BulletinArchiveAction.RESUBSCRIBE) {
            val applyChange = when (archiveAction) {
                BulletinArchiveAction.ARCHIVE -> ChannelEventType.ARCHIVE.type to 1
                BulletinArchiveAction.UNARCHIVE -> ChannelEventType.ARCHIVE.type to 0
                BulletinArchiveAction.LEAVE, BulletinArchiveAction.RESUBSCRIBE -> return
            }
            val type = applyChange.first.toInt()
            val value = applyChange.second.toInt()
            for (target in targets) {
                EventBus4.post(ChannelEvent(target.entranceId, type, value, target.subEntranceKey))
            }
            return
        }
        // LEAVE and RESUBSCRIBE need a channel id. Without one, nothing is posted.
        if (channelId == null) {
            return
        }
        val ownerUid = guideConfig?.ownerUid ?: ""
        // LEAVE maps to REMOVE_FOR_LEAVE, and RESUBSCRIBE maps to RESTORE_AFTER_UNDO. Both post
        // one ArchiveActionEvent that carries every target.
        val mode = if (archiveAction == BulletinArchiveAction.LEAVE) {
            ArchiveSubmitMode.REMOVE_FOR_LEAVE
        } else {
            ArchiveSubmitMode.RESTORE_AFTER_UNDO
        }
        EventBus4.post(ArchiveActionEvent(channelId, ownerUid, mode, targets))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.a98, container, false)
        // Registers the view-tree owners so views inside the layout can find this lifecycle, the
        // ViewModel store and the saved-state registry. Failures are swallowed and the view is
        // still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("last_handled_event_id", lastHandledEventId)
        outState.putBoolean("action_recorded", actionRecorded)
        outState.putBoolean("frequency_exposure_recorded", frequencyExposureRecorded)
        outState.putBoolean("popup_show_event_recorded", popupShowEventRecorded)
        outState.putBoolean("popup_close_event_recorded", popupCloseEventRecorded)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated has set guideConfig, so the owner check sees the same config.
        if (!checkOwnerAccount("onStart")) {
            return
        }
        val hasAutoArchiveOption = hasAutoArchiveOption()
        // Runs until one exposure is actually counted. If exposureCounted stays false, the flag
        // stays false and a later onStart enters this block again.
        if (hasAutoArchiveOption && !frequencyExposureRecorded) {
            var exposureCounted: Boolean
            // Counts this popup exposure once against the configured maximum.
            synchronized(ArchiveKevaHolder) {
                ArchiveKevaHolder.ensureInitialized()
                val pending = ArchiveKevaHolder.pendingSet
                exposureCounted = false
                if (pending != null) {
                    val keva = ArchiveKevaHolder.getKeva()
                    if (keva == null) {
                        ArchiveKevaHolder.pendingSet = null
                    } else {
                        val showCount = keva.getInt("archive_popup_show_count", 0)
                        val maxShowCount = ArchiveFrequencyControl.getMaxShowCount()
                        // Example: with a maximum of 3 and a stored count of 2, the count becomes
                        // 3 and the exposure is counted. At a count of 3, or once the popup is
                        // marked finished, nothing is stored.
                        if (!keva.getBoolean("archive_popup_finished", false) && showCount < maxShowCount) {
                            keva.storeInt("archive_popup_show_count", showCount + 1)
                            ArchiveKevaHolder.pendingSet = null
                            exposureCounted = true
                        } else {
                            ArchiveKevaHolder.pendingSet = null
                        }
                    }
                }
            }
            frequencyExposureRecorded = exposureCounted
        }
        // The flag is restored from saved state, so the show event is logged once per popup, not
        // once per onStart.
        if (!popupShowEventRecorded) {
            popupShowEventRecorded = true
            runCatching {
                BulletinEventTracker.logPopup(guideConfig?.targets?.size, null, "pop_up", "show", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved state, every flag starts at zero or false.
        lastHandledEventId = savedInstanceState?.getLong("last_handled_event_id") ?: 0L
        actionRecorded = savedInstanceState?.getBoolean("action_recorded") ?: false
        frequencyExposureRecorded = savedInstanceState?.getBoolean("frequency_exposure_recorded") ?: false
        popupShowEventRecorded = savedInstanceState?.getBoolean("popup_show_event_recorded") ?: false
        popupCloseEventRecorded = savedInstanceState?.getBoolean("popup_close_event_recorded") ?: false
        val config = arguments?.getSerializable("awemenotice_bulletin_archive_config") as? BulletinArchiveGuideConfig
        // Without a config there is nothing to show: the popup marks itself dismissed, clears the
        // cache and navigates away.
        if (config == null) {
            popupDismissed = true
            ArchiveKevaHolder.clearCache()
            FragmentNavigator.navigate(this@BulletinArchiveFragment, NavigationTarget)
            return
        }
        guideConfig = config
        if (!checkOwnerAccount("onViewCreated")) {
            return
        }
        val viewModel = getViewModel()
        // The view model outlives view recreation, so the target list is built only the first
        // time.
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel.ownerUid = config.ownerUid
            viewModel.autoArchiveSwitchId = config.autoArchiveSwitchId
            // Example: targets with channel ids b, "", a, b and entrance ids 3, 1, 2, 5 become [a,
            // b(3)]. The blank id is dropped, the first b is kept, the list is sorted by
            // entranceId and capped at 50.
            val targets: List<BulletinArchiveTarget> = config.targets.asSequence()
                .filter { it.channelId.isNotBlank() }
                .distinctBy { it.channelId }
                .sortedWith(compareBy { it.entranceId })
                .take(50)
                .toList()
            // Maps each kept channelId to its position in the sorted list.
            viewModel.previewLatestCommentId = targets.withIndex().associate { it.value.channelId to it.index }
            // Every kept target starts selected. LinkedHashSet keeps the list order.
            viewModel.mutablePendingTargetCount.value =
                ArchiveListState(targets, targets.mapTo(LinkedHashSet()) { it.channelId })
        }
        val currentViewModel = getViewModel()
        // Keeps the larger of the view model's value and the restored lastHandledEventId.
        currentViewModel.contentRating = max(currentViewModel.contentRating, lastHandledEventId)
        val listView: RecyclerView = view.findViewById(R.id.br9)
        val autoArchiveCheckBox: CheckableView2 = view.findViewById(R.id.bqw)
        val autoArchiveRow: View = view.findViewById(R.id.bqx)
        val confirmButton: ActionButton2 = view.findViewById(R.id.br0)
        val leaveButton: ActionButton2 = view.findViewById(R.id.br8)
        val closeButton: View = view.findViewById(R.id.br1)
        val descriptionText: TuxTextView = view.findViewById(R.id.bqy)
        val reminderImage: ImageView = view.findViewById(R.id.br2)
        val titleText: TextView = view.findViewById(R.id.br_)
        val subtitleText: TextView = view.findViewById(R.id.bqz)
        listView.layoutManager = LinearLayoutManager(view.context)
        listView.adapter = archiveAdapter
        // Counts the raw config targets, before the filtering done at initialization.
        val targetCount: Int = config.targets.size
        // Number of rows to show; a half row hints that the list scrolls.
        val visibleRows: Float =
            if (config.allowLeave) { if (targetCount > 4) 4.5f else targetCount.toFloat() }
            else if (targetCount >= 3) 2.5f else targetCount.toFloat()
        val listHeight: Int = DimenUtils.toPx(DpConverter.toDp((72 * visibleRows).toInt()))
        val layoutParams = listView.layoutParams
        layoutParams.height = listHeight
        ViewUtils.setLayoutParams(listView, layoutParams)
        val cachedHeight = Ref.ObjectRef<Int?>()
        // The initial height is an upper bound. adjustListHeight lowers it after layout if the
        // sheet would not fit.
        adjustListHeight(view, cachedHeight, listView, listHeight)
        val relayoutList: () -> Unit = { adjustListHeight(view, cachedHeight, listView, listHeight) }
        ViewUtils.setVisibility(if (config.showAutoArchiveOption) 0 else 8, autoArchiveRow)
        // The checkbox starts checked whenever the option row is shown. Tapping the row toggles
        // it.
        autoArchiveCheckBox.setChecked(config.showAutoArchiveOption)
        ViewUtils.setOnClickListener(
            View.OnClickListener { autoArchiveCheckBox.setChecked(!autoArchiveCheckBox.isChecked) },
            autoArchiveRow
        )
        ViewUtils.setViewVisibility(leaveButton, if (config.allowLeave) 0 else 8)
        if (config.allowLeave) {
            leaveButton.setButtonVariant(-1)
            leaveButton.setBackground(null)
            leaveButton.setTextColorRes(R.attr.a2a)
            leaveButton.setLoadingIconColorRes(R.attr.a2a)
        }
        // The setting page uses its own title, subtitle and confirm texts.
        if (config.source == "setting_page") {
            titleText.setText(2131821349)
            subtitleText.setText(2131821361)
            confirmButton.setText(2131821360)
        }
        SettingsManager.LIZLLL()
        var archivePeriod = 14
        // A setting of zero or below is ignored and the period stays at 14 days.
        val configuredPeriod: Int = SettingsManager.LJ("bb_archive_period", 14)
        if (configuredPeriod > 0) {
            archivePeriod = configuredPeriod
        }
        val highlight: String = getString(2131821346)
        // The period is used both to choose the plural form and as a format argument, followed by
        // the highlight text.
        val description: String = resources.getQuantityString(2131755029, archivePeriod, archivePeriod, highlight)
        val fromIndex: Int = description.indexOf(highlight)
        // If the formatted text does not contain the highlight, it is shown without spans.
        if (fromIndex < 0) {
            descriptionText.text = description
        } else {
            val spannableString = SpannableString(description)
            // The color span is added only when the attribute resolves. The style span is always
            // added over the same range.
            val color: Int? = AttrResolver.getAttr(R.attr.a2a, descriptionText.context)
            if (color != null) {
                val foregroundColorSpan = ForegroundColorSpan(color)
                val endIndex: Int = highlight.length + fromIndex
                try {
                    spannableString.setSpan(foregroundColorSpan, fromIndex, endIndex, 33)
                } catch (e: Throwable) {
                }
            }
            val styleSpan = TextStyleSpan(62, true)
            val endIndex2: Int = highlight.length + fromIndex
            try {
                spannableString.setSpan(styleSpan, fromIndex, endIndex2, 33)
            } catch (e: Throwable) {
            }
            descriptionText.text = spannableString
        }
        // The reminder image is used only when leaving is not offered.
        val showReminder: Boolean = !config.allowLeave
        ViewUtils.updateVisibility(if (showReminder) 4 else 8, reminderImage)
        if (showReminder) {
            val lifecycleScope = viewLifecycleOwner.lifecycleScope
            val context = reminderImage.context
            // Always calls relayoutList, because the image changes the sheet's height. The list is
            // then clamped again against the cached height.
            val onImageLoaded: (Bitmap?) -> Unit = { bitmap ->
                if (bitmap != null) {
                    reminderImage.setImageBitmap(bitmap)
                    reminderImage.visibility = View.VISIBLE
                }
                relayoutList()
            }
            // Set once the callback has run, so that it runs only once.
            val handled = AtomicBoolean(false)
            val urlResult = runCatching {
                RemoteImageStore.getImageUrl(
                    "archive_reminder",
                    "bulletin_board_archive_reminder_image",
                    DarkModeChecker3.isDarkMode(context)
                )
            }
            if (urlResult.exceptionOrNull() == null) {
                val url = urlResult.getOrNull() as String
                // Runs in the view's lifecycle scope, so it is cancelled with the view. If the
                // load has not won the flag after LOAD_TIMEOUT_MS, the callback runs with null.
                val timeoutJob = lifecycleScope.launch {
                    delay(ReminderImageLoader.LOAD_TIMEOUT_MS)
                    if (handled.compareAndSet(false, true)) {
                        onImageLoaded(null)
                    }
                }
                val loadResult = runCatching {
                    RemoteImageStore.loadImage(
                        url,
                        lifecycleScope,
                        ReminderLoadCallback(ReminderImageLoader, timeoutJob, url, handled, onImageLoaded)
                    )
                }
                // If starting the load throws, the timeout is cancelled and the callback runs at
                // once with null.
                if (loadResult.exceptionOrNull() != null) {
                    timeoutJob.cancel(null)
                    if (handled.compareAndSet(false, true)) {
                        onImageLoaded(null)
                    }
                }
            } else if (handled.compareAndSet(false, true)) {
                onImageLoaded(null)
            }
        }
        ViewUtils.setOnClickListener(
            View.OnClickListener {
                // The close event is recorded before navigating away.
                recordPopupClose()
                FragmentNavigator.navigate(this@BulletinArchiveFragment, NavigationTarget)
            },
            closeButton
        )
        // Submits the config together with the checkbox state at the moment of the click.
        ViewUtils.bindClick(
            confirmButton,
            View.OnClickListener { getViewModel().submit(config, autoArchiveCheckBox.isChecked) }
        )
        ViewUtils.bindClick(leaveButton, View.OnClickListener { getViewModel().leave() })
        getViewModel().pendingTargetCount.observe(
            viewLifecycleOwner,
            ArchiveStateObserver(
                this@BulletinArchiveFragment,
                confirmButton,
                config,
                leaveButton,
                autoArchiveRow,
                autoArchiveCheckBox,
                descriptionText,
                closeButton
            )
        )
        // Only events newer than lastHandledEventId count, so an event replayed after recreation
        // is ignored because the id was saved.
        getViewModel().listOffset.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && event.id > lastHandledEventId) {
                lastHandledEventId = event.id
                actionRecorded = true
            }
        })
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZic5JSM2HELIOSPCwiZy4hKy0lPyp9CjAgJSonISsNOyw7ITMpDz0yLygpJzs="
    }
}
