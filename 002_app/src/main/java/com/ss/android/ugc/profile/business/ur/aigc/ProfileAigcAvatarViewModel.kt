/*
 * Holds the state of the AI avatar page and runs its actions: generating, selecting, downloading
 * and reporting on saving avatars. Generated URLs come in through updateAvatarList, which appends
 * them to avatarItems and passes them both to the list and to the avatarList state; onRefresh and
 * onLoadMore only return that same list. The chosenList state sets which action option is shown,
 * while downloadAvatar and onSaveResult move downloadState. Background work is added to
 * disposables, and onCleared clears them and unregisters listener from eventSource. Toasts are
 * limited to one per three seconds through throttleOpen.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.AvatarInfo
import app.ui.AvatarItem
import app.ui.AvatarListParams
import app.ui.AvatarListener
import app.ui.AvatarLogger
import app.ui.AvatarPageState
import app.ui.AvatarSession
import app.ui.DialogType
import app.ui.DisposableBag
import app.ui.DownloadFinishHandler
import app.ui.DownloadImageHandler
import app.ui.DownloadProgress
import app.ui.DownloadStatus
import app.ui.EventReporter
import app.ui.EventSource
import app.ui.FooterState
import app.ui.FooterStatus
import app.ui.GenerateAvatarCallable
import app.ui.HostActivity
import app.ui.ImageLoader
import app.ui.ImageResultSubscriber
import app.ui.ImageSaver
import app.ui.IntroEvent
import app.ui.LazyMode
import app.ui.ListLoadResult
import app.ui.ListLoadSuccess
import app.ui.MainDispatcherHolder
import app.ui.ProgressState
import app.ui.SaveProgressHandler
import app.ui.SchedulerProvider
import app.ui.SelectConfig
import app.ui.ShowToastBlock
import app.ui.SingleSubscribers
import app.ui.SingleTask
import app.ui.SpeedMode
import app.ui.StringBuilderUtils
import app.ui.StyleOption
import app.ui.SubjectEvents
import app.ui.TimerStream
import app.ui.ValueHolder
import app.ui.ViewModelCoroutines

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl
import com.ss.android.ugc.aweme.aigc.AIGCQuota
import com.ss.android.ugc.aweme.aigc.IAIGCAvatarService

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.reflect.KProperty1

class ProfileAigcAvatarViewModel : AssemListViewModel<AvatarPageState, AvatarItem, Any>() {
    val disposables = DisposableBag()
    var cachedAvatarService: IAIGCAvatarService? = null
    var hierarchyData: AvatarSession? = null
    var sourceUri: String? = null
    var eventSource: EventSource? = null
    /**
     * Incremented once for each generation that generateAvatar starts.
     */
    var pendingCount = 0
    var lastSavedCount: Int? = null
    var lastTotalCount: Int? = null
    var progressTracker: ProgressState? = null
    /**
     * Read once at construction. A negative value makes the service come from serviceLazy; any
     * other value leaves serviceLazy null and uses the cachedAvatarService path.
     */
    val flagValue = LazyMode.value
    val serviceLazy: Lazy<IAIGCAvatarService>? =
        if (flagValue < 0) lazy { AIGCAvatarServiceImpl.createService() } else null
    val avatarService: IAIGCAvatarService
        get() {
            if (flagValue < 0) {
                // The !! holds because serviceLazy is non-null exactly when flagValue < 0, and
                // flagValue is a val.
                return serviceLazy!!.value
            }
            // Otherwise the service is created on first access and then reused from
            // cachedAvatarService.
            var service = cachedAvatarService
            if (service == null) {
                service = AIGCAvatarServiceImpl.createService()
                cachedAvatarService = service
            }
            return service
        }
    /**
     * True while a toast may be shown; showToast clears it and a 3-second timer sets it back.
     */
    var throttleOpen = true
    val eventReporter = EventReporter()
    val saveProgressHandler = SaveProgressHandler(this)
    var quotas: List<AIGCQuota>? = null
    val quotaSubject = SubjectEvents<List<AIGCQuota>>()

    val listener = AvatarListener(this)

    /**
     * Only ever appended to, in updateAvatarList; item ids are taken from its size at the time
     * each item is added.
     */
    val avatarItems = ArrayList<AvatarItem>()

    val idleDownloadProgress = DownloadProgress(DownloadStatus.IDLE, 0)

    override fun newState(parameter: AvatarListParams) {
        setState { copy(params = parameter) }
    }

    /**
     * Does no fetching: it returns whatever updateAvatarList has gathered so far.
     */
    override suspend fun onRefresh(): ListLoadResult<Any, AvatarItem> {
        return ListLoadSuccess(avatarItems)
    }

    override suspend fun onLoadMore(param: Any?): ListLoadResult<Any, AvatarItem> {
        return ListLoadSuccess(avatarItems)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        eventSource?.unregisterListener(listener)
    }

    /**
     * Starts with nothing chosen or selected, the AVATAR_CHANGE action, FAST speed, a disabled
     * footer with count 0 and an idle download.
     */
    override fun defaultState(): AvatarPageState {
        return AvatarPageState(
            avatarList = ValueHolder(emptyList()),
            chosenList = ValueHolder(emptySet()),
            selectedAvatar = ValueHolder(null),
            action = ValueHolder(StyleOption.AVATAR_CHANGE),
            speedMode = ValueHolder(SpeedMode.FAST),
            footerState = ValueHolder(FooterState(FooterStatus.DISABLE, 0)),
            dialogCommand = ValueHolder(DialogType.DISMISS),
            downloadState = ValueHolder(DownloadProgress(DownloadStatus.IDLE)),
            introEvent = ValueHolder(IntroEvent.IDLE),
            params = AvatarListParams(),
        )
    }

    fun updateAvatarList(list: List<String>) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("update avatar list: ").append(list.size))
        list.forEach { url ->
            avatarItems.add(AvatarItem(AvatarInfo((avatarItems.size + 1).toString(), url)))
        }
        listSetItems(avatarItems)
        // The state receives the info of every item, old and new, not only the URLs just added.
        setState { copy(avatarList = ValueHolder(avatarItems.map { it.info })) }
    }

    fun toggleSelection(avatarInfo: AvatarInfo, isSelected: Boolean) {
        // Works on a mutable copy, so the set held in the current state is not changed in place.
        val set = getState_2().chosenList.value.toMutableSet()
        if (isSelected) {
            set.add(avatarInfo)
        } else {
            set.remove(avatarInfo)
        }
        // Worked out before either setState. With 3 avatars, choosing the third gives
        // DOWNLOAD_ALL_SELECTED, and removing one gives DOWNLOAD_NOT_ALL_SELECTED. An empty list
        // with an empty set also counts as all selected.
        val isAllSelected = set.size == getState_2().avatarList.value.size
        setState {
            copy(chosenList = ValueHolder(set))
        }

        setState {
            val action = if (isAllSelected) StyleOption.DOWNLOAD_ALL_SELECTED else StyleOption.DOWNLOAD_NOT_ALL_SELECTED
            copy(action = ValueHolder(action))
        }
    }

    fun downloadAvatar(activity: HostActivity) {
        // Does nothing when no avatar is selected.
        val url = getState_2().selectedAvatar.value?.url ?: return
        AvatarLogger.logAction(
            getState_2().action.value.toString(),
            "continue",
            hierarchyData?.enterFrom,
            hierarchyData?.enterMethod,
        )

        val saver = ImageSaver()
        saver.init(activity, null, -1, null)
        val onFinish = DownloadFinishHandler(this, saver)
        // The fetched image goes to DownloadImageHandler, which gets the saver, the URL, the
        // activity and the DownloadFinishHandler built on the same saver.
        val onLoaded = DownloadImageHandler(saver, this, url, activity, onFinish)
        ImageLoader.getInstance().fetch(UriProtector.parse(url), ImageResultSubscriber(onLoaded))
    }

    fun setAction(action: StyleOption) {
        setState { copy(action = ValueHolder(action)) }
    }

    fun showToast(toast: Int) {
        if (!throttleOpen) {
            return
        }
        // Cleared before the activity check, so a call with no activity still starts the 3-second
        // window and holds back later toasts.
        throttleOpen = false
        // Allow the next toast once 3 seconds have passed
        val disposable = TimerStream.timer(3000L, TimeUnit.MILLISECONDS).subscribe({ throttleOpen = true }, { })
        disposables.add(disposable)
        val activity = hierarchyData?.activity ?: return
        // The toast is shown through a coroutine on the main dispatcher, tied to this view model.
        ViewModelCoroutines.launch(this, MainDispatcherHolder.dispatcher, ShowToastBlock(activity, toast, null))
    }

    fun setFooterState(status: FooterStatus, count: Int) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("set footer state: ").append(status).append(", count: ").append(count),
        )
        setState {
            copy(footerState = ValueHolder(FooterState(status, count)))
        }
    }

    fun generateAvatar() {
        // When sourceUri is set, the footer switches to GENERATING with count 0 and
        // GenerateAvatarCallable runs on the background scheduler. Its subscription is kept in
        // disposables so that onCleared ends it.
        sourceUri?.let { uri ->
            setFooterState(FooterStatus.GENERATING, 0)
            pendingCount++
            val disposable = SingleSubscribers.subscribe(
                SingleTask.create(GenerateAvatarCallable(this, uri)).runOn(SchedulerProvider.background()),
                { },
            )
            disposables.add(disposable)
        } ?: run {
            // Without a source URI a toast is shown instead, and it is subject to the same
            // throttle.
            showToast(2131820651)
        }
    }

    /**
     * The outcome depends on success + fail compared with total. With total 5: (2, 1) is still in
     * progress and shows a count of 2; (5, 0) takes the success path; (4, 1) calls
     * saveProgressHandler.onFailed(); (4, 2) only builds an "invalid save count" message.
     */
    fun onSaveResult(success: Int, fail: Int, total: Int) {
        when {
            success + fail < total -> {
                val handler = saveProgressHandler
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("on save in progress, count: ").append(success),
                )
                handler.viewModel.setState {
                    // The count shown holds only successes so far; failures are not added to it.
                    copy(downloadState = ValueHolder(downloadState.value.copy(count = success)))
                }
            }
            success + fail == total -> when {
                success == total -> {
                    val handler = saveProgressHandler
                    val model = handler.viewModel
                    // Reported before chosenList is cleared, so the size sent is the number of
                    // avatars that were chosen for this save.
                    model.eventReporter.report(
                        model.getState_2().chosenList.value.size,
                        model.getState_2().action.value.toString(),
                        "download_success",
                        model.hierarchyData?.enterFrom,
                        model.hierarchyData?.enterMethod,
                    )
                    // Afterwards the page goes back to its idle form: selection cleared, action
                    // reset to AVATAR_CHANGE, toast shown, download state set to IDLE.
                    model.setState { copy(chosenList = ValueHolder(emptySet())) }
                    handler.viewModel.setAction(StyleOption.AVATAR_CHANGE)
                    handler.viewModel.showToast(2131820597)
                    handler.viewModel.setState {
                        copy(downloadState = ValueHolder(DownloadProgress(DownloadStatus.IDLE)))
                    }
                }
                else -> saveProgressHandler.onFailed()
            }

            else -> StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("invalid save count, success: ").append(success)
                    .append(", fail: ").append(fail).append(", total: ").append(total),
            )
        }
    }

    companion object {
        @JvmStatic
        fun <T> observeSelection(
            viewModel: ProfileAigcAvatarViewModel,
            prop: KProperty1<AvatarPageState, T>,
            lifecycleOwner: LifecycleOwner,
            onChanged: (T) -> Unit,
        ) {
            // Subscribes onChanged to one state property for lifecycleOwner, with sticky set on
            // the config.
            val config = SelectConfig<Any?>()
            config.setSticky(true)
            viewModel.selectSubscribe(prop, config, lifecycleOwner, subscriber = onChanged)
        }
    }
}
