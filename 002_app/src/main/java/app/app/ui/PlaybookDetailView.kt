package app.ui

import Y.ACListenerS155S0100000_28_I1
import Y.AObserverS216S0100000_28_I1
import Y.ARunnableS108S0100000_12_I1
import Y.ARunnableS124S0100000_28_I1
import Y.AfS85S0300000_12_I1
import Y.AfS123S0200000_12_I1
import Y.AsS42S0100000_28_I1

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunDisabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunOn
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isDecorationEnabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ui.DetailLayoutManager
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateParams
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookActiveUpdateSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookDecorationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting
import com.bytedance.android.livesdk.model.PlaybookBizChannel
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS121S0400000_12_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.Playbook

class PlaybookDetailView(
    val fragment: LiveSheetFragment,
    @JvmField val dataChannel: DataChannel?,
    val flags: Int,
    val isPreview: Boolean,
    val viewModel: BasePlaybookViewModel?,
    val detailParams: BannerRequest3?,
    val fallbackPlaybookId: Long,
    val interactionHandler: PlaybookCallbacks,
    val onDetailReady: ((PlaybookStateValue) -> Unit)?,
    val sourceTag: String?
) : ConstraintLayout(fragment.requireContext()), PlaybookInteractionListener, PlaybookStepListener2, PlaybookStepListener {

    var callbackFired = false
    var hasLivePermission = false
    var hasInitHeaderAndFooter = false
    var bottomDivider: View? = null
    var actionButton: ActionButton3? = null
    var secondaryButton: View? = null
    var footerText: TextView? = null
    var needsAutoScroll = true
    var shouldSaveScrollPosition = false
    var hasReportedMore = false
    var hasReportedVisible = false
    var hasReportedExposure = false
    var moreDialog: PlaybookEditorMoreDialog? = null
    var initPlaybookDetail: PlaybookStateValue? = null
    val shownNoticeItems = LinkedHashSet<PlaybookTaskItem>()
    val shownStepIds = LinkedHashSet<Long>()
    val createTime = System.currentTimeMillis()

    companion object {
        const val ZERO = 0
        private const val TAG = "PlaybookDetailView"
        private const val FLAG_RUNNABLE = 0x1
        private const val FLAG_KEEP_POSITION = 0x10
        private const val FLAG_EDITABLE = 0x100
        private const val FLAG_VIEWABLE = 0x1000
    }

    val listAdapterLazy = LazyFactory.create(AwS531S0100000_28_I1(this, 220))
    private fun getListAdapter(): ListBindingAdapter = listAdapterLazy.value as ListBindingAdapter

    private fun getRunningStepForUIInGuestScene(): Int {
        val activeState = viewModel?.activePlaybook?.value?.currentStateId ?: return -1
        viewModel?.playbookDetail?.value?.stepInfo?.steps?.forEachIndexed { index, status ->
            if (status.id == activeState) {
                return index
            }
            status.tasks.forEach { t ->
                if (t.id == activeState) {
                    return index
                }
            }
        }
        return -1
    }

    private fun getRunningStepForUIInAnchorScene(): Int {
        val anchorViewModel = viewModel
        return if (anchorViewModel is PlaybookAnchorViewModel) anchorViewModel.getRunningStepIndex() else -1
    }

    private fun getRunningStep(): Int {
        if (!FeatureFlags7.isAnchor()) {
            return getRunningStepForUIInGuestScene()
        }
        return getRunningStepForUIInAnchorScene()
    }

    val scrollListenerLazy = LazyFactory.create(AFwS152S0000000_28_I1.`get$arr$`(56))
    private fun getScrollListener(): PlaybookScrollListener = scrollListenerLazy.value as PlaybookScrollListener

    val layoutManager = DetailLayoutManager(this, context)

    val loadingView: View?
    val detailContent: View?
    val contentContainer: ViewGroup?
    val bottomContainer: ViewGroup?
    val recyclerView: RecyclerView?
    val shareView: View?
    val titleView: StyledTextView?
    val favoriteButton: View?
    val favoriteIcon: LiveIconView?
    val emptyView: View?
    val retryView: View?

    init {
        View.inflate(context, R.layout.hj0, this).apply { setBackgroundResource(R.drawable.e85) }
        loadingView = findViewById(R.id.o_x)
        detailContent = findViewById(R.id.o27)
        contentContainer = findViewById(R.id.k1n)
        bottomContainer = findViewById(R.id.iyl)
        recyclerView = findViewById(R.id.uz7)
        shareView = findViewById(R.id.rm6)
        titleView = findViewById(R.id.rm9)
        favoriteButton = findViewById(R.id.rm8)
        favoriteIcon = findViewById(R.id.rm7)
        updateFavoriteIcon()
        favoriteButton?.let {
            ViewUtils3.setThrottledClick(500L, it, AwS562S0100000_28_I1(this, 170))
        }
        emptyView = findViewById(R.id.vg_empty)
        retryView = findViewById(R.id.d39)
        retryView?.let {
            ViewUtils.setClickListener(ACListenerS155S0100000_28_I1(this, 55), it)
        }
        recyclerView?.let {
            it.layoutManager = layoutManager
            it.itemAnimator?.setChangeAnimDuration(0L)
            val animator = it.itemAnimator
            if (animator is DisableChangeItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            it.addItemDecoration(DetailItemDecoration())
            it.addOnScrollListener(AsS42S0100000_28_I1(this, 1))
            it.adapter = getListAdapter()
        }
    }

    fun scrollToPlayingStep(detail: PlaybookStateValue?) {
        detail ?: return
        if (!ViewUtils3.isVisible(loadingView)) {
            val autoRunEnabled = PlaybookAutoRunTypeSetting.enable()
            if (autoRunEnabled && !isAutoRunDisabled(detail.playbook)) {
                val playingStep = getRunningStep()
                if (playingStep >= 0) {
                    if (needsAutoScroll) {
                        val playbook = viewModel?.activePlaybook?.value?.playbook
                        if (playbook != null && detail.playbook.playbookId == playbook.playbookId) {
                            val listPos = findListPositionForStep(getRunningStep())
                            if (listPos >= 0) {
                                needsAutoScroll = false
                                layoutManager.scrollToPosition(listPos)
                                return
                            }
                        }
                    }
                }
            }
        }

        if (!ViewUtils3.isVisible(loadingView) && needsAutoScroll && detailParams?.targetStep != null) {
            val step = detailParams?.targetStep
            if (step != null && step > 0) {
                val listPos = findListPositionForStep(step)
                if (listPos >= 0) {
                    needsAutoScroll = false
                    layoutManager.scrollToPosition(listPos)
                    return
                }
            }
        }
        if (!ViewUtils3.isVisible(loadingView) && needsAutoScroll) {
            val lastPosition = viewModel?.scrollRecords?.get(detail.playbook.playbookId)
            if (lastPosition != null) {
                needsAutoScroll = false
                val lastRecordPos = viewModel?.scrollRecords?.get(detail.playbook.playbookId)
                LogHelper.info(TAG, "updateUi recordPos:$lastRecordPos")
                viewModel?.scrollRecords?.remove(detail.playbook.playbookId)
                lastRecordPos?.position.apply {
                    if ((this ?: 0) > 0) {
                        layoutManager.scrollToPosition(lastRecordPos?.position ?: 0)
                    }
                }
            }
        }
    }

    fun isUpdateTipVisible(): Boolean {
        return if (FeatureFlags7.isAnchor()) {
            val playbookService =
                dataChannel?.let { PlaybookHelper.getPlaybookService(it) } as? BasePlaybookService
            val ruleInfo = playbookService?.viewModel?.getRepository()
            ruleInfo?.hasActiveUpdate == true && !MultiGuestPlaybookActiveUpdateSetting.enable()
        } else {
            false
        }
    }

    fun getEditMode(): String {
        return if (getSceneName() == "create_preview") "create" else "edit"
    }

    fun findListPositionForStep(step: Int): Int {
        var stepIndex = 0
        getListAdapter().items.forEachIndexed { index, it ->
            if (it is PlaybookEventData && stepIndex++ == step) {
                return index
            }
        }
        return -1
    }

    // 处理导航请求并尝试回退到托管/默认逻辑。
    fun handleNavigation(kind: StepKind, function: (((StepKind) -> Unit)?) -> Unit) {
        detailParams?.actionOverrides?.find { it.kind == kind && it.callback != null }?.apply {
            val request = this
            val callbackResult: Unit? = when (request.mode) {
                TaskAction.APPEND -> function.invoke(request.callback)
                TaskAction.REPLACE, TaskAction.BACK -> request.callback?.invoke(request.kind)
                else -> Unit
            }
            if (callbackResult != null) {
                return
            }
        }
        if (kind == StepKind.BACK && detailParams?.fromMatchReminder == true) {
            dataChannel?.let {
                PlaybookHelper.getPlaybookService(it)
            }?.navigateBack(SceneSource.DETAIL, "in_match_reminder", null)
            return
        }
        if (FeatureFlags7.isAnchor() && sourceTag in arrayOf(
                "room_banner",
                "full_screen"
            ) && kind == StepKind.BACK
        ) {
            val playbookBean = viewModel?.playbookDetail?.value?.playbook ?: return function.invoke(null)
            dataChannel?.let {
                PlaybookHelper.getPlaybookService(it)
            }?.navigateBack(SceneSource.DETAIL, "custom footer", null)
            if (dataChannel?.let {
                    PlaybookHelper.getPlaybookService(it)
                }?.bizDataChannel?.get(PlaybookBizChannel::class.java)?.invoke(
                    PlaybookBizEvent.DID_CLICK_GO_BACK, playbookBean
                ) == true
            ) {
                return
            }
        }
        function.invoke(null)
    }

    fun canEditPlaybook(playbook: Playbook): Boolean {
        val isAnchor = (viewModel as? PlaybookAnchorViewModel)?.officialEditable?.value
        if (isAnchor == true && playbook.playbookType == 1) {
            return flags and FLAG_EDITABLE != 0
        }
        return flags and FLAG_EDITABLE != 0 && (playbook.isMyCreation || playbook.isCoCreation())
    }

    fun isNotRunning(playbook: Playbook): Boolean {
        return !playbook.let {
            viewModel?.activePlaybook?.value?.playbook
        }?.let {
            it.playbookId == playbook.playbookId
        }.let { it == true }
    }

    override fun onActionClicked() {
        dataChannel ?: return
        EventReporter7.log(12, EventKey2.tag(452, TAG), "clickMore", null, null)
        val playbook = viewModel?.playbookDetail?.value?.playbook ?: return
        moreDialog?.close(1)
        val dialog = PlaybookEditorMoreDialog(
            context,
            playbook,
            viewModel,
            getSceneName(),
            AwS562S0100000_28_I1(this, 171),
            AwS593S0100000_28_I1(this, 27),
            AwS424S0200000_28_I1(this, playbook, 20),
            AwS531S0100000_28_I1(this, 215),
            AwS531S0100000_28_I1(playbook, 216),
            AwS531S0100000_28_I1(this, 217),
            AwS531S0100000_28_I1(this, 218),
            AwS531S0100000_28_I1(this, 219)
        )
        PlaybookEditorUtils.showDialog(fragment, dialog, "PlaybookEditorMoreDialog")
        moreDialog = dialog
    }

    override fun onFavoriteClicked(isFavorite: Boolean) {
        EventReporter7.log(
            12,
            EventKey2.tag(387, TAG),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("clickFavorites isFavorite:").append(isFavorite)),
            null,
            null
        )
        val playbook: Playbook = viewModel?.playbookDetail?.value?.playbook ?: return
        if (!isFavorite) {
            AlertDialogBuilder(context).run {
                setTitle(R.string.fou)
                setMessage(R.string.fos)
                cancelable = false
                setPositiveButton(R.string.fot, UnfavoriteDialogAction(this@PlaybookDetailView, isFavorite, playbook))
                setNegativeButton(R.string.fp5, DialogDismisser2)
                ViewUtils.showDialog(create())
            }
        } else {
            val traceId = viewModel?.playbookDetail?.value?.playbook
            EventTracker5.reportPlaybookAction(
                dataChannel,
                "favorite",
                traceId,
                viewModel?.isHostSide() ?: false
            )
            val model = viewModel!!
            val callback = FavoriteCallback(this)
            RightRequestHelper.subscribe(
                model.getRepository().favorite(
                    playbook.playbookId,
                    playbook.content?.playbookContentId ?: 0L,
                    playbook.content?.originalPlaybookContentId ?: 0L,
                    null
                ).applyTransform(EmptyObserver()),
                model.getDisposables(),
                AfS123S0200000_12_I1(model, callback, 57),
                AfS123S0200000_12_I1(model, callback, 58)
            )
        }
    }

    // 检查步骤是否是当前正在执行的自动动作。
    fun isAutoRunStep(step: Int): Boolean {
        if (!PlaybookAutoRunTypeSetting.enable()) return false
        val current = viewModel?.playbookDetail?.value?.playbook ?: return false
        if (isAutoRunDisabled(current)) return false
        val playing = viewModel?.activePlaybook?.value?.playbook
        return if (playing?.playbookId == current.playbookId) {
            getRunningStep() == step
        } else false
    }

    override fun onStepClicked(task: PlaybookTask) {
        LogHelper.info(TAG, "onClickOtherLayer playbookTask")
        interactionHandler.onTaskOtherLayerClick(task, getInitDetailPlaybook())
    }

    fun reportVisibleItems() {
        recyclerView?.layoutManager?.run layoutManagerRun@{
            if (this is LinearLayoutManager) {
                var firstVisibleItemIndex = this.findFirstVisibleItemPosition()
                val lastVisibleItemIndex = this.findLastVisibleItemPosition()
                if (firstVisibleItemIndex == RecyclerView.NO_POSITION || lastVisibleItemIndex == RecyclerView.NO_POSITION || firstVisibleItemIndex > lastVisibleItemIndex) {
                    return@layoutManagerRun
                }
                while (true) {
                    if (firstVisibleItemIndex < this.itemCount) {
                        ListProtector.get(getListAdapter().items, firstVisibleItemIndex).run innerRun@{
                            //上报展示的公告
                            if (this is PlaybookTaskItem && this.task.type == "notice_board") {
                                if (!shownNoticeItems.contains(this)) {
                                    shownNoticeItems.add(this)
                                    val service =
                                        ServiceLocator3.getService(IInteractService::class.java)
                                    service.logPlaybookEntry(
                                        if (ViewUtils3.isSettingPage()) ClickSource.SETTING_PLAYBOOK else ClickSource.PLAYBOOK,
                                        false,
                                        ClickAction5.SHOW,
                                        false
                                    )
                                }
                            }
                            //上报开关是否自动运行打点
                            if (this is AutoRunItem && !hasReportedVisible) {
                                val playbook = viewModel?.playbookDetail?.value?.playbook
                                val autoRun = if (isAutoRunOn(true, userSetting)) "on" else "off"
                                val type = viewModel?.playbookDetail?.value?.playbook?.playbookType
                                val isMyCreation = viewModel?.playbookDetail?.value?.playbook?.isMyCreation
                                EventTracker5.reportAutoRunSwitch(
                                    "show",
                                    playbook?.playbookId ?: 0L,
                                    autoRun,
                                    type,
                                    isMyCreation
                                )
                                hasReportedVisible = true
                            }

                            if (LiveLinkMicPlaybookSwitch.isEnabled()) {
                                val loginBusinessCheck =
                                    FeatureFlags7.isAnchor() || ViewUtils3.isSettingPage()
                                if (loginBusinessCheck && this is PlaybookTaskItem && !shownStepIds.contains(
                                        task.id
                                    )
                                ) {
                                    shownStepIds.add(task.id)
                                    EventTracker5.reportTaskAction(
                                        dataChannel,
                                        "show",
                                        task.type,
                                        (viewModel?.indexOfTask(task) ?: -1) + 1,
                                        viewModel?.playbookDetail?.value?.playbook?.playbookId ?: 0L,
                                        viewModel?.isHostSide() == true,
                                        detailParams?.enterFrom ?: "normal",
                                        viewModel?.playbookDetail?.value?.playbook,
                                        task.playRule
                                    )
                                }
                            }
                        }
                    }
                    if (firstVisibleItemIndex == lastVisibleItemIndex) return@layoutManagerRun
                    ++firstVisibleItemIndex
                }
            }
        }
    }

    fun getSceneName(): String = detailParams?.sceneName ?: "playbook_detail"

    fun requestData() {
        EventReporter7.log(12, EventKey2.tag(168, TAG), "requestData", null, null)

        updateLoadingState(true)
        if (FeatureFlags7.isAnchor()) {
            val playbookService =
                dataChannel?.let { PlaybookHelper.getPlaybookService(it) } as? BasePlaybookService
            playbookService?.viewModel?.getRepository()?.let {
                it.hasActiveUpdate = false
            }
        }

        if (detailParams?.presetPlaybook != null) {
            viewModel?.run {
                val functionParams = detailParams?.functionParams
                val callback = AwS531S0100000_28_I1(this@PlaybookDetailView, 221)
                val repository = getRepository()
                ServiceLocator9.launch(
                    AwS121S0400000_12_I1(
                        repository,
                        detailParams?.presetPlaybook!!,
                        functionParams,
                        callback,
                        7
                    )
                )
            }

            return
        }

        if (detailParams?.playbookId != null) {
            val params = detailParams?.functionParams
            if (params != null && params.isNotEmpty()) {
                viewModel?.run {
                    val callback = PlaybookLoadCallback(this@PlaybookDetailView)
                    val populateParams = PlaybookPopulateParams().also {
                        it.playbookId = detailParams!!.playbookId
                        it.baseOnOnlineTemplateContent =
                            detailParams!!.playbookContentId.also { t ->
                                it.playbookContentId = t
                            } > 0
                        it.functionNameToParamsMap = detailParams!!.functionParams ?: mutableMapOf()
                    }
                    val repository = getRepository()
                    RightRequestHelper.subscribe(
                        RequestMonitor.wrap(
                            RequestMonitor.track(
                                ApiServiceProvider.getInstance().create(IPlaybookApi::class.java).populate(populateParams),
                                repository.getRequestTag(),
                                "populate"
                            ).runOn(SchedulerProvider.scheduler())
                                .withHook(RequestHooks.DEFAULT)
                                .onResult(AfS123S0200000_12_I1(repository, populateParams, 55))
                        ).applyTransform(EmptyObserver()),
                        getDisposables(),
                        AfS123S0200000_12_I1(this, callback, 51),
                        AfS85S0300000_12_I1(this, populateParams, callback, 18)
                    )
                }

                return
            }
        }

        if (detailParams != null && detailParams.playbookContentId > 0L) {
            viewModel?.run {
                val callback = PlaybookRefreshCallback(this@PlaybookDetailView)
                val fetchParams = PlaybookFetchDetailParams().also {
                    it.playbookId = detailParams.playbookId
                    it.playbookContentId = detailParams.playbookContentId
                    it.autoFavorite = detailParams.autoFavorite
                    it.scene = 1
                    it.businessType = detailParams.businessType
                }
                RightRequestHelper.subscribe(
                    getRepository().fetchDetail(fetchParams).applyTransform(EmptyObserver()),
                    getDisposables(),
                    AfS123S0200000_12_I1(this, callback, 59),
                    AfS85S0300000_12_I1(this, fetchParams, callback, 17)
                )
            }

            return
        }

        //普通请求
        viewModel?.run {
            val callback = PlaybookRetryCallback(this@PlaybookDetailView)
            val repository = getRepository()
            RightRequestHelper.subscribe(
                repository.fetchDetailById(
                    fallbackPlaybookId,
                    AwS546S0100000_12_I1(repository, 266)
                ).applyTransform(EmptyObserver()),
                getDisposables(),
                AfS123S0200000_12_I1(this, callback, 49),
                AfS123S0200000_12_I1(this, callback, 50)
            )
        }
    }

    fun onRequestDataFailed(throwable: Throwable?) {
        EventReporter7.log(
            12,
            EventKey2.tag(224, TAG),
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("requestDataFailed throwable:")
                    .append(throwable?.message)
            ),
            null,
            null
        )
        updateEmptyViewState(true)
    }

    fun onRequestDataSuccess() {
        EventReporter7.log(12, EventKey2.tag(211, TAG), "requestDataSuccess", null, null)
        if (!callbackFired) {
            detailParams?.onPlaybookLoaded?.invoke(viewModel?.playbookDetail?.value?.playbook?.playbookId ?: 0L)
            callbackFired = true
        }
        updateEmptyViewState(false)
        updateLoadingState(false)
        HandlerHook.viewPost(this, ARunnableS108S0100000_12_I1(this, 10))
        scrollToPlayingStep(viewModel?.playbookDetail?.value)
        rootView?.let { HandlerHook.viewPost(it, ARunnableS124S0100000_28_I1(this, 69)) }
    }

    fun updateBottomUi(detail: PlaybookStateValue) {
        val needShowBottom = flags and FLAG_RUNNABLE != 0 || flags and FLAG_VIEWABLE != 0
        if (!needShowBottom) {
            EventReporter7.log(
                12,
                EventKey2.tag(368, TAG),
                "updateBottomUi gone",
                null,
                null
            )
            bottomDivider?.let {
                ViewUtils3.setVisible(it, false)
            }
            return
        }
        adjustMargin(actionButton)
        adjustMargin(secondaryButton)
        detailContent?.setPadding(
            0,
            0,
            0,
            DimenUtils.dp2px(0f).toInt()
        )
        when {
            flags and FLAG_RUNNABLE != 0 -> {
                bottomDivider?.apply { ViewUtils3.setVisible(this, true) }
                actionButton?.setText(R.string.foq)
                detailParams?.actionOverrides?.let { two ->
                    two.find { it.kind == StepKind.START && it.text != null }?.let {
                        actionButton?.setText(it.text)
                    }
                }

                if (detail.playbook.playbookId == viewModel?.activePlaybook?.value?.playbook?.playbookId) {
                    EventReporter7.log(
                        12,
                        EventKey2.tag(374, TAG),
                        "controller updateBottomUi playing",
                        null,
                        null
                    )
                    ViewUtils3.setVisible(actionButton, false)
                    ViewUtils3.setVisible(secondaryButton, true)
                    ViewUtils3.setVisible(footerText, true)
                } else {
                    EventReporter7.log(
                        12,
                        EventKey2.tag(380, TAG),
                        "controller updateBottomUi not-playing",
                        null,
                        null
                    )
                    ViewUtils3.setVisible(actionButton, true)
                    ViewUtils3.setVisible(secondaryButton, false)
                    ViewUtils3.setVisible(footerText, false)
                    val contentStatus = detail.playbook.content?.contentStatus
                    if (!PlaybookBannerInfoConfig.ignoreContentStatus && contentStatus != null
                        && (contentStatus == 1 || contentStatus == 2 || contentStatus == 4)
                    ) {
                        actionButton?.isEnabled = false
                    } else {
                        actionButton?.isEnabled = true
                    }
                }
            }

            flags and FLAG_VIEWABLE != 0 -> {
                actionButton?.setText(R.string.fn7)
                detailParams?.actionOverrides?.let { two ->
                    two.find { it.kind == StepKind.START && it.text != null }?.let {
                        actionButton?.setText(it.text)
                    }
                }
                EventReporter7.log(
                    12,
                    EventKey2.tag(380, TAG),
                    "viewer updateBottomUi",
                    null,
                    null
                )
                if (hasLivePermission) {
                    bottomDivider?.apply { ViewUtils3.setVisible(this, true) }
                    ViewUtils3.setVisible(actionButton, true)
                } else {
                    bottomDivider?.apply { ViewUtils3.setVisible(this, false) }
                    ViewUtils3.setVisible(actionButton, false)
                    ServiceLocator3.getService(IHostUser::class.java)?.requestLivePermission(
                        PlaybookDetailPermission(this),
                        "playbook_detail_view"
                    )
                }
                ViewUtils3.setVisible(secondaryButton, false)
                ViewUtils3.setVisible(footerText, false)
            }
        }
        if ((viewModel?.playScene ?: PlaybookStatus.MULTI_GUEST) == PlaybookStatus.MATCH) {
            ViewUtils3.setVisible(
                footerText,
                detailParams?.actionOverrides?.any {
                    it.kind == StepKind.BACK
                } == true
            )
        }
    }

    fun adjustMargin(view: View?) {
        val params = view?.layoutParams
        if (params is MarginLayoutParams) {
            (params as MarginLayoutParams).run {
                this.topMargin = DimenUtils.dp2px(12f).toInt()
                this.bottomMargin = DimenUtils.dp2px(16f).toInt()
            }
            actionButton?.let { ViewUtils.applyLayoutParams(it, params as MarginLayoutParams) }
        }
    }

    fun updateEmptyViewState(visible: Boolean) {
        EventReporter7.log(
            12,
            EventKey2.tag(229, TAG),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateEmptyViewState visible:").append(visible)),
            null,
            null
        )
        ViewUtils3.setVisible(emptyView, visible)
        detailContent?.apply {
            ViewUtils3.setVisible(this, visible.not())
        }
    }

    fun getDataChannel(): DataChannel? = dataChannel

    fun getInitDetailPlaybook(): PlaybookStateValue? {
        return if (isUpdateTipVisible()) initPlaybookDetail else null
    }

    override fun onStepShown(task: PlaybookTask) {
        LogHelper.info(TAG, "onClickContentLayer playbookTask")
        interactionHandler.onTaskContentLayerClick(task, getInitDetailPlaybook())
    }

    fun updateFooterItem(playbook: Playbook) {
        val oldList = ObjectList<Any>(getListAdapter().items)

        val newList = ObjectList<Any>()
        newList.add(
            PlaybookHeaderItem.create(
                playbook,
                canEditPlaybook(playbook),
                isNotRunning(playbook),
                isPreview
            )
        )
        getListAdapter().items.filter { it !is PlaybookStepWrapper && it !is PlaybookTagWrapper }
            .forEach { newList.add(it) }

        try {
            DiffUtilHelper.calculate(
                DiffCallback(oldList, newList),
                true
            ).apply {
                getListAdapter().submitItems(newList)
                dispatchTo(getListAdapter())
            }
        } catch (e: Throwable) {
            getListAdapter().submitItems(newList)
            getListAdapter().notifyDataSetChanged()
        }
    }

    override fun onStepSelected(step: PlaybookStep) {
        LogHelper.info(TAG, "onClick playbookStep")
        interactionHandler.onStepClick(getInitDetailPlaybook(), step)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.playbookDetail?.observe(fragment, AObserverS216S0100000_28_I1(this, 37))
        viewModel?.activePlaybook?.apply {
            observe(fragment, AObserverS216S0100000_28_I1(this@PlaybookDetailView, 38))
        }
        requestData()
    }

    fun updateLoadingState(loading: Boolean) {
        loadingView?.apply { ViewUtils3.setVisible(this, loading) }
        if (loading) ViewUtils3.setVisible(emptyView, false)
        detailContent?.apply { ViewUtils3.setVisible(this, loading.not()) }
    }

    fun updateFavoriteIcon() {
        viewModel?.playbookDetail?.value?.playbook?.apply {
            if (canEditPlaybook(this)) {
                if (isNotRunning(this)) {
                    favoriteIcon?.let {
                        ViewUtils.setIconAlpha(it, 1f)
                    }
                } else {
                    favoriteIcon?.let {
                        ViewUtils.setIconAlpha(it, 0.3f)
                    }
                }
                favoriteIcon?.setIcon(R.drawable.dbp)
                return
            }
        }
        ViewUtils3.isTrue(viewModel?.playbookDetail?.value?.playbook?.isMyFavorite)
            .run {
                if (this) {
                    favoriteIcon?.setIconAttr(R.attr.c8y)
                } else {
                    favoriteIcon?.setIconAttr(R.attr.c8x)
                }
            }
    }

    fun updateUi(detail: PlaybookStateValue?, force: Boolean) {
        LogHelper.info(TAG, "updateUi playbookDetail:$detail")
        detail ?: return
        if (isUpdateTipVisible()) {
            LogHelper.info(
                TAG,
                "updateUi force=$force, initPlaybookDetail=$initPlaybookDetail, hasInitHeaderAndFooter=$hasInitHeaderAndFooter"
            )
            if (force) {
                initPlaybookDetail = detail
            } else {
                if (hasInitHeaderAndFooter) {
                    initPlaybookDetail?.run {
                        updateBottomUi(this)
                        return
                    }
                }
            }
        } else {
            initPlaybookDetail = detail
        }
        if (titleView != null) {
            titleView?.text = detail.playbook.content?.title
        }
        detailParams?.onPlaybookShown?.invoke(detail.playbook)
        onDetailReady?.invoke(detail)
        if (!hasReportedExposure && isPreview) {
            EventTracker5.reportDetailShow(
                detailParams?.playbookId,
                getSceneName(),
                getEditMode(),
                null,
                ViewUtils3.isTrue(detail.playbook.isCoCreation())
            )
            hasReportedExposure = true
        }
        if (!hasInitHeaderAndFooter) {
            val headerView = context?.let { context ->
                detailParams?.headerViewProvider?.let { function1 ->
                    function1(context)
                }
            }
            contentContainer?.apply {
                ViewUtils.removeAllChildren(this)
            }
            if (headerView != null) {
                contentContainer?.addView(headerView)
                recyclerView?.setPadding(0, 0, 0, 0)
            }
            val footerView = context?.let { context ->
                detailParams?.footerViewProvider?.let { function1 ->
                    function1(context)
                }
            }
            if (footerView != null) {
                bottomContainer?.run {
                    ViewUtils.removeAllChildren(this)
                }
                bottomContainer?.addView(footerView)
                detailContent?.run {
                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                }
            } else {
                bottomDivider = findViewById<View?>(R.id.e3u)?.apply {
                    val context = this.context
                    val c = if (ViewUtils3.isSettingPage() && ColorResolver.isDarkTheme(this.context)) {
                        R.attr.f4i
                    } else {
                        R.attr.f2l
                    }
                    this.setBackgroundColor(
                        ColorUtils3.resolveColor(
                            c,
                            context
                        )
                    )
                }
                actionButton = findViewById(R.id.d2a)
                secondaryButton = findViewById(R.id.d10)
                footerText = findViewById(R.id.cts)
                if (PlaybookNonMultiGuestEnableSetting.enable()) {
                    footerText?.text = context.getString(
                        when (viewModel?.playScene ?: PlaybookStatus.MULTI_GUEST) {
                            PlaybookStatus.MULTI_GUEST -> R.string.fo8
                            PlaybookStatus.ACTIVITY -> R.string.fp8
                            PlaybookStatus.INTERACT -> R.string.`fun`
                            PlaybookStatus.MATCH -> R.string.`fun`
                        }
                    )
                }
                if (detailParams?.fromMatchReminder == true) {
                    footerText?.text = context.getString(R.string.fjl)
                }
                detailParams?.actionOverrides?.apply {
                    find { it.kind == StepKind.START && it.text != null }?.let {
                        actionButton?.setText(it.text)
                    }
                    find { it.kind == StepKind.END && it.text != null }?.let {
                        (secondaryButton as? TextView)?.setText(it.text)
                    }
                    find { it.kind == StepKind.BACK && it.text != null }?.let {
                        footerText?.setText(it.text)
                    }
                }
                ClickBinder.bind(ACListenerS155S0100000_28_I1(this, 225), actionButton)
                ClickBinder.bind(ACListenerS155S0100000_28_I1(this, 226), secondaryButton)
                ClickBinder.bind(ACListenerS155S0100000_28_I1(this, 227), footerText)
            }
            hasInitHeaderAndFooter = true
        }
        if (detail.playbook.let { it.isMyCreation == false && it.playbookVisibility == 2 }) {
            actionButton?.isClickable = false
            actionButton?.apply { ViewUtils.setViewAlpha(this, 0.5f) }
        } else {
            actionButton?.isClickable = true
            actionButton?.apply { ViewUtils.setViewAlpha(this, 1f) }
        }
        recyclerView?.addOnScrollListener(getScrollListener())
        val oldList = ObjectList<Any>(getListAdapter().items)
        val autoRun = detail.playbook.automationUserSetting
        val enable = isAutoRunOn(
            ViewUtils3.isTrue(detail.playbook.content?.supportAutomation),
            autoRun
        )
        val newList = ObjectList<Any>()
        newList.add(
            PlaybookHeaderItem.create(
                detail.playbook,
                canEditPlaybook(detail.playbook),
                isNotRunning(detail.playbook),
                isPreview
            )
        )
        val playbookId = detail.playbook.playbookId
        val canEdit =
            flags and FLAG_EDITABLE != 0 && detail.playbook.isMyCreation
        val isCoCreation = detail.playbook.isCoCreation()
        if (!hasReportedMore && canEdit) {
            hasReportedMore = true
            EventTracker5.reportMoreEntry(
                getSceneName(),
                "more",
                playbookId,
                getEditMode(),
                isCoCreation
            )
        }
        if (ViewUtils3.isTrue(detail.playbook.content?.supportAutomation) && PlaybookAutoRunTypeSetting.enable() && viewModel is PlaybookAnchorViewModel) {
            newList.add(AutoRunItem(detail.playbook.automationUserSetting))
        }
        val linkedHashMap = LinkedHashMap<String, Int>()
        val isAnchoredTitle =
            detail.playbook.content?.contentExtra?.sectionTitleFontStyle == 1
        actionButton?.setCircular(isAnchoredTitle)
        detail.stepInfo?.steps?.forEachIndexed { index, step ->
            val copied = PlaybookStep(
                step.id,
                step.title,
                step.tasks,
                step.description,
                step.extra,
                step.tag,
                step.decorated,
                step.matchState,
                step.runState
            )
            val autoRunStep =
                isAutoRunStep(index)
            val stepHint =
                if (enable && step.tasks.isEmpty() && viewModel is PlaybookAnchorViewModel)
                    RuleConfig.autoRunHint(step, true) else null
            newList.add(
                PlaybookEventData(
                    copied,
                    autoRunStep,
                    stepHint,
                    isAnchoredTitle
                )
            )
            val matchState = step.matchState
            // 是否在步骤末尾追加装饰项
            val needStepWrapper =
                step.decorated && MultiGuestPlaybookDecorationSetting.enable() && matchState != PlaybookMatchState.MATCH
                        && (isDecorationEnabled(dataChannel) || viewModel is PlaybookAnchorViewModel && enable)
            step.tasks.forEachIndexed { taskIndex, task ->
                val taskHint =
                    if (enable && viewModel is PlaybookAnchorViewModel) RuleConfig.autoRunHint(step, true) else null
                PlaybookTaskItem(
                    task.duplicate(),
                    step.tasks.size,
                    taskIndex,
                    index,
                    taskHint,
                    isAutoRunStep(index),
                    matchState != PlaybookMatchState.MATCH && step.runState == StepRunState.RUNNING,
                    task.playRule?.config?.state ?: LoadState28.IDLE,
                    needStepWrapper,
                    matchState
                ).apply {
                    newList.add(this)
                    PlaybookItemIndexer.recordIndex(this, linkedHashMap)
                }
            }
            if (needStepWrapper) {
                newList.add(
                    StepTrailer(
                        step.runState,
                        isAutoRunStep(index),
                        if (enable) RuleConfig.autoRunHint(step, true) else null
                    )
                )
            }
        }
        for (item in newList) {
            if (item is PlaybookTaskItem) {
                PlaybookItemIndexer.applyIndex(item, linkedHashMap)
            }
        }
        updateBottomUi(detail)
        try {
            DiffUtilHelper.calculate(
                DiffCallback(oldList, newList),
                true
            ).apply {
                getListAdapter().submitItems(newList)
                dispatchTo(getListAdapter())
            }
        } catch (throwable: Throwable) {
            getListAdapter().submitItems(newList)
            getListAdapter().notifyDataSetChanged()
        }
        scrollToPlayingStep(detail)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val activePlaybook = viewModel?.activePlaybook?.value?.playbook
        val currentPlaybook = viewModel?.playbookDetail?.value?.playbook
        if (flags and FLAG_KEEP_POSITION == 0 || activePlaybook == null || currentPlaybook == null
            || activePlaybook.playbookId != currentPlaybook.playbookId
        ) {
            if (!shouldSaveScrollPosition) {
                return
            }
        }

        val latestStepItemIndex = layoutManager.findFirstVisibleItemPosition()
        if (latestStepItemIndex == RecyclerView.NO_POSITION) {
            viewModel?.playbookDetail?.value?.playbook?.apply {
                viewModel?.scrollRecords?.remove(playbookId)
            }
            return
        } else if (layoutManager.findViewByPosition(latestStepItemIndex) == null) {
            return
        }

        viewModel?.playbookDetail?.value?.playbook?.apply {
            // 把首个可见项映射为所属步骤在列表中的位置
            var index = latestStepItemIndex
            try {
                val items = getListAdapter().items
                if (index < items.size) {
                    val item = items[index]
                    if (item !is PlaybookEventData) {
                        if (item is PlaybookTaskItem) {
                            index = (ViewUtils3.findWithIndex(items, AwS562S0100000_28_I1(item, 727)).second as Number).toInt()
                        } else if (item is PlaybookStepWrapper || item is PlaybookTagWrapper) {
                            val view = layoutManager.findViewByPosition(index)
                            if (getScrollListener().scrolledDistance <
                                ((view?.measuredHeight ?: 0) + DisplayUtils.dp(8) + DisplayUtils.dp(16)) / 2
                            ) {
                                index = -1
                            } else {
                                index = layoutManager.findFirstCompletelyVisibleItemPosition()
                                if (index == -1 || index >= items.size - 1 || items[index] !is PlaybookEventData) {
                                    index = -1
                                }
                            }
                        } else {
                            index = -1
                        }
                    }
                } else {
                    index = -1
                }
            } catch (e: Throwable) {
                LogHelper.error("findLatestStepItemIndex", "findLatestStepItemIndex failed:${e.message}")
                index = -1
            }
            EventReporter7.log(
                12,
                EventKey2.tag(253, TAG),
                "onDetachedFromWindow index:$index",
                null,
                null
            )
            if (index != RecyclerView.NO_POSITION) {
                viewModel?.scrollRecords?.put(
                    playbookId,
                    RecordPosition(index)
                )
            } else {
                viewModel?.scrollRecords?.remove(playbookId)
            }
        }
    }
}
