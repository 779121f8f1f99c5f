package app.ui

import Y.ActionConsumer5
import Y.ConsumerAdapter2
import app.callbacks.SaveSettingsSuccessConsumer
import Y.SubSpaceConsumer
import app.callbacks.UpsertGiftPickSuccessConsumer
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.viewerwishes.api.ViewerWishesApi
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesRequestEndChannel
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse
import com.bytedance.android.livesdk.viewer_picks.model.GiftPick
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithStatus
import com.bytedance.android.livesdk.viewer_picks.model.MUpsertGiftPickParams
import com.bytedance.android.livesdk.viewer_picks.model.StartParams
import com.bytedance.android.livesdk.viewer_picks.model.UpdateSettingsParams
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS23S0000100_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

/**
 * 点单设置页 presenter：加载设置与礼物点子，处理点子的编辑、替换、删除，并提交设置与开始点单。
 */
class ViewerWishesSettingPresenter(
    @JvmField val enterFrom: EnterFrom3,
    page: ViewerWishesSettingsPage,
    @JvmField val dataChannel: DataChannel?
) : ViewerWishesSettingContract {

    // view
    @JvmField
    val view: ViewerWishesView = page

    // misc
    @JvmField
    val startTimeMillis = System.currentTimeMillis()
    @JvmField
    val roomId: Long = (dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.id ?: 0L
    @JvmField
    val messageManager: IMessageManager? =
        dataChannel?.Rk0(MessageManagerKey::class.java) as IMessageManager?

    // 设置状态
    @JvmField
    var hasScore: Boolean = false // 是否需要计分
    @JvmField
    var enableAutoRestart: Boolean = false // 是否无限轮换
    @JvmField
    var autoStart: Boolean = false // 是否自动开局
    @JvmField
    var roundDurationMinutes: Long = 0L // 单局时长，单位 min
    // 音乐会激励
    @JvmField
    var activeInMusicCampaign: Boolean = false
    @JvmField
    var musicCampaignEnded: Boolean = true // 音乐会激励活动是否结束
    @JvmField
    var campaignInfo: String = ""
    @JvmField
    var maxGiftPicksCount: Long = 6L
    @JvmField
    var recommendedPerformanceNames: List<String> = emptyList()
    @JvmField
    var recommendPriorityRequestPrice = 0L
    @JvmField
    var recommendedPriorityRequestGiftId = 0L
    @JvmField
    var importedTemplateId: Long = 0L // 导入模版 id
    @JvmField
    var templateBannerConfig: GetSettingsResponse.Data.TemplateBannerConfig? = null // 模版入口配置

    // 回调
    @JvmField
    var onSettingsLoaded: (() -> Unit)? = null

    // 内存数据
    @JvmField
    var viewerWishesItems: MutableList<ViewerWishesItem>? = null // 列表前端使用的点子列表
    @JvmField
    var giftPickWithStatusList: MutableList<GiftPickWithStatus>? = null // 涉及到的接口参数使用这个列表
    @JvmField
    var giftList: List<Gift>? = null
    @JvmField
    var pendingGiftIds: List<Long>? = null
    @JvmField
    var panelGiftIds: List<Long>? = null // 在点单面板中展示的礼物
    @JvmField
    var itemOperationInProgress = false // 用于标记是否正在处理编辑、删除点子操作
    @JvmField
    var importedTemplateName: String = "" // 模版名称
    @JvmField
    var level2Tag: String = "" // 二级标签
    @JvmField
    val descriptionsSent = mutableMapOf<String, String?>() // 用于记录本次应用已上报过的点子
    @JvmField
    var listedGiftIds = setOf<Long>() // 状态为 3 的点子 id
    @JvmField
    var approvedGiftIds = setOf<Long>() // 状态为 2 的点子 id

    override fun setSettingsLoadedCallback(callback: AwS525S0100000_22_I1) {
        onSettingsLoaded = callback
    }

    override fun isAutoStartFlag(): Boolean = autoStart

    override fun getPanelGiftIds(): List<Long>? = panelGiftIds

    override fun getGiftList(): List<Gift>? = giftList

    override fun getCampaignTag(): String {
        return if (activeInMusicCampaign) "music_on_stage" else ""
    }

    override fun getCampaignInfo(): String {
        return campaignInfo
    }

    override fun getEnterFrom(): EnterFrom3 {
        return enterFrom
    }

    override fun getMaxGiftPicksCount(): Long {
        return maxGiftPicksCount
    }

    override fun getRecommendedPerformanceNames(): List<String> {
        return recommendedPerformanceNames
    }

    override fun getRecommendPriorityRequestGiftPrice(): Long {
        return recommendPriorityRequestPrice
    }

    override fun isMusicCampaignEnded(): Boolean {
        return musicCampaignEnded
    }

    override fun getPendingGiftIds(): List<Long>? {
        return pendingGiftIds
    }

    override fun getRecommendedPriorityRequestGiftId(): Long = recommendedPriorityRequestGiftId

    override fun getTemplateName(): String = importedTemplateName

    override fun getLevel2Tag(): String = level2Tag

    override fun getImportedTemplateId(): Long = importedTemplateId

    override fun getTemplateBannerConfig(): GetSettingsResponse.Data.TemplateBannerConfig? {
        return templateBannerConfig
    }

    override fun getViewerWishesItems(): List<ViewerWishesItem>? = viewerWishesItems

    override fun isEnableAutoRestart(): Boolean = enableAutoRestart

    override fun getRoundDurationMinutes(): Long = roundDurationMinutes

    override fun isHasScore() = hasScore

    override fun setHasScore(value: Boolean) {
        hasScore = value
    }

    override fun setEnableAutoRestart(value: Boolean) {
        enableAutoRestart = value
    }

    override fun setAutoStart(value: Boolean) {
        autoStart = value
    }

    override fun setRoundDurationMinutes(value: Long) {
        roundDurationMinutes = value
    }

    // 加载设置与礼物列表，并触发回调。
    override fun loadSettingsAndGifts(clearLocalItems: Boolean) {
        val requests = ArrayList<ApiCall<*>>()
        val giftRequest = ApiCall.create(ViewerWishesGiftSubscriber(this))
        requests.add(ApiCall.create(SettingsObservable(this)))
        requests.add(giftRequest)
        ApiCall.zip(requests, ZeroResultMapper)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(ViewerWishesFetchObserver(this))
    }

    // 请求设置列表。
    fun requestSettingsList(callback: GiftSyncCallback, isEnableAw: Int) {
        Logger13.d(TAG, "requestSettingsList")
        val enterFrom = if (giftPickWithStatusList == null) {
            ClickEventReporter.enterFromName(this.enterFrom)
        } else ""
        ServiceLocator.get()
            .createApi(ViewerWishesApi::class.java)
            .getViewerWishesSettings(enterFrom)
            .map(ResponseMapper())
            .subscribe(
                SubSpaceConsumer(this, isEnableAw, callback, 2),
                ActionConsumer5(callback, 174)
            )
    }

    // 解析 settings data，规则有变化时触发加载回调。
    fun applySettings(data: GetSettingsResponse.Data, clickConfirmed: Boolean) {
        // 礼物点子列表
        giftPickWithStatusList = data.giftPickList
        viewerWishesItems = data.giftPickList?.map { fromGiftPickStatus(it) }
            ?.toMutableList()

        // 解析本轮点歌规则设置
        val hasScore = data.hasScore
        val enableAutoRestart = data.enableAutoRestart
        val autoStart = data.autoStart
        val roundDurationMinutes = data.roundDurationSec / 60
        val hasRulesChanged = applyScoreSettings(
            hasScore = hasScore,
            roundDurationMinutes = roundDurationMinutes,
            enableAutoRestart = enableAutoRestart,
            autoStart = autoStart
        )
        importedTemplateId = data.importedTemplateId
        importedTemplateName = data.importedTemplateName

        if (clickConfirmed) {
            musicCampaignEnded = data.musicCampaignEnded
            activeInMusicCampaign = data.activeInMusicCampaign
            EventTracker25.musicCampaignActive = activeInMusicCampaign
            enterFrom.settingName = data.settingName
            val platformConfig = data.platformConfig
            if (platformConfig != null) {
                val limit = platformConfig.maxGiftPicksCount
                if (limit > 0) {
                    maxGiftPicksCount = limit
                }
                recommendedPerformanceNames = platformConfig.recommendedPerformanceNames
                recommendPriorityRequestPrice = platformConfig.recommendPriorityRequestGiftPrice
                this.recommendedPriorityRequestGiftId =
                    platformConfig.recommendedPriorityRequestGiftId
            }
            templateBannerConfig = data.templateBannerConfig
            campaignInfo = data.campaignInfo
            val level2TagInfo = data.taxonomyTagInfo?.level2Tag ?: ""
            this.level2Tag = level2TagInfo
        }

        // 如果设置发生变化，触发加载成功的回调
        if (hasRulesChanged) {
            onSettingsLoaded?.invoke()
        }
    }

    // 查询页面展示的礼物 id 列表。
    override fun loadPanelGiftIds() {
        ServiceLocator.get()
            .createApi(ViewerWishesApi::class.java)
            .getViewerWishesPanelGiftIds()
            .map(ResponseMapper())
            .subscribe(ActionConsumer5(this, 173), OldPresenterRequestLogger)
    }

    // 用返回的点子列表替换本地列表并提交。
    override fun applyGiftPickPage(data: GiftPickPageData?) {
        val items = data?.items ?: return
        if (items.isEmpty() && data.templateId <= 0) {
            return
        }
        giftPickWithStatusList = items.map { toGiftPickWithStatus(it) }.toMutableList()
        val viewerItems = items.map { toViewerWishItem(it) }.toMutableList()
        viewerWishesItems = viewerItems
        upsertItems(
            4, oldGiftId = -2L, templateId = data.templateId, templateName = data.templateName,
            viewerItems = viewerItems
        )
    }

    // 在列表头部补入新的点子。
    override fun prependItems(data: GiftPickPageData?) {
        if (data?.items?.isEmpty() == true) {
            return
        }
        val viewerItems = mutableListOf<ViewerWishesItem>()
        val statusItems = mutableListOf<GiftPickWithStatus>()
        data?.items?.forEach {
            viewerItems.add(toViewerWishItem(it))
            statusItems.add(toGiftPickWithStatus(it))
        }
        viewerWishesItems?.addAll(0, viewerItems)
        giftPickWithStatusList?.addAll(0, statusItems)
        upsertItems(
            1,
            oldGiftId = -2L,
            templateId = 0L,
            templateName = "",
            viewerItems = viewerItems
        )
    }

    // 替换指定点子的内容。
    override fun replaceItem(data: GiftPickPageData?) {
        if (data == null) return
        val replacedItem = data.items?.firstOrNull()
        if (replacedItem != null) {
            val oldGiftPickId = replacedItem.oldGiftId
            val (viewerItem, viewerIndex) = ViewUtils4.findWithIndex(
                viewerWishesItems ?: return,
                AwS23S0000100_22_I1(oldGiftPickId, 4)
            )
            val (statusItem, statusIndex) = ViewUtils4.findWithIndex(
                giftPickWithStatusList ?: return,
                AwS23S0000100_22_I1(
                    oldGiftPickId,
                    5
                )
            )
            if (viewerItem == null || statusItem == null || statusIndex < 0 || viewerIndex < 0) {
                return
            }
            val viewerWithStatus = toViewerWishItem(replacedItem)
            viewerWithStatus.contentSource = normalizeContentSource(viewerItem.contentSource)
            viewerWishesItems?.takeIf { viewerIndex < it.size }
                ?.let { ListProtector.set(it, viewerIndex, viewerWithStatus) }
            val statusWithReport = toGiftPickWithStatus(replacedItem)
            statusWithReport.contentSource = normalizeContentSource(statusWithReport.contentSource)
            statusWithReport.giftPick?.apply {
                descSource = if (replacedItem.isTemplateContent) {
                    2
                } else {
                    1
                }
            }
            giftPickWithStatusList?.takeIf { statusIndex < it.size }
                ?.let { ListProtector.set(it, statusIndex, statusWithReport) }
            upsertItems(
                2, oldGiftId = 0L, templateId = 0L, templateName = "",
                viewerItems = listOf(viewerWithStatus)
            )
        }
    }

    // 刷新单个点子的礼物信息。
    override fun refreshItemGift(data: GiftPickPageData?) {
        if (data == null) return
        val replacedItem = data.items?.firstOrNull()
        if (replacedItem != null) {
            val oldGiftPickId = replacedItem.oldGiftId
            val (viewerItem, viewerIndex) = ViewUtils4.findWithIndex(
                viewerWishesItems ?: return,
                AwS23S0000100_22_I1(oldGiftPickId, 6)
            )
            val (statusItem, statusIndex) = ViewUtils4.findWithIndex(
                giftPickWithStatusList ?: return,
                AwS23S0000100_22_I1(
                    oldGiftPickId,
                    7
                )
            )
            if (viewerItem == null || statusItem == null || statusIndex < 0 || viewerIndex < 0) {
                return
            }
            val newGiftId = replacedItem.giftId
            val newGift = GiftManager.Companion.getInstance().findGiftById(newGiftId)
            viewerItem.giftName = newGift?.name ?: ""
            viewerItem.giftIcon = newGift?.image
            viewerItem.giftPrice = newGift?.diamondCount ?: 0
            viewerItem.giftId = newGift?.id ?: 0L
            viewerItem.isTemplateContent = false
            viewerItem.contentSource = normalizeContentSource(viewerItem.contentSource)
            val newGiftId2 = replacedItem.giftId
            val newGift2 = GiftManager.Companion.getInstance().findGiftById(newGiftId2)
            statusItem.giftName = newGift2?.name ?: ""
            statusItem.giftPick?.apply {
                giftIcon = newGift2?.image
                giftPrice = newGift2?.diamondCount?.toLong() ?: 0L
                giftId = newGift2?.id ?: 0L
            }
            statusItem.contentSource = normalizeContentSource(statusItem.contentSource)
            upsertItems(
                2, oldGiftId = 0L, templateId = 0L, templateName = "",
                viewerItems = listOf(viewerItem)
            )
        }
    }

    // 修改列表项的描述。
    override fun editItemDescription(position: Int, description: String) {
        if (itemOperationInProgress || position < 0 || position >= (viewerWishesItems?.size ?: return)
            || position >= (giftPickWithStatusList?.size ?: return)
        ) {
            return
        }
        Logger13.d(TAG, "editItemDescription, description = $description, index = $position")
        itemOperationInProgress = true
        giftPickWithStatusList?.getOrNull(position)?.let {
            it.giftPick?.customizedDesc = description
            it.contentSource = normalizeContentSource(it.contentSource)
        }
        // 更新到列表中
        viewerWishesItems?.getOrNull(position)?.apply {
            customizedDesc = description
            isTemplateContent = recommendedPerformanceNames.contains(description)
            contentSource = normalizeContentSource(contentSource)
        }
        // 同步更新到服务器
        viewerWishesItems?.getOrNull(position)?.let {
            updateGiftPicks(listOf(toUpsertPick(it)), 2, 0, 0L, 0L, "")
        }
    }

    // 将点子转换为 upsert 参数并提交；类型 1、3 时插入到指定位置。
    fun upsertItems(
        operateType: Int,
        oldGiftId: Long,
        templateId: Long,
        templateName: String,
        viewerItems: List<ViewerWishesItem>
    ) {
        val addToPlace = operateType == 1 || operateType == 3
        updateGiftPicks(
            viewerItems.map { item -> toUpsertPick(item) },
            operateType,
            if (addToPlace) 1 else 0,
            oldGiftId,
            templateId,
            templateName
        )
    }

    // 返回列表中各点子的礼物 id。
    override fun getViewerWishesGiftIds(): List<Long> {
        return viewerWishesItems?.map { it.giftId } ?: ArrayList()
    }

    // 根据点子状态刷新记录的 id 集合，并按变化更新页面
    fun refreshPanelState(
        shouldNotify: Boolean = false,
        skipList: Boolean = false,
        shouldClear: Boolean = true
    ) {
        val oldApprovedGiftPickIds = approvedGiftIds
        val oldListedGiftIds = listedGiftIds
        approvedGiftIds =
            giftPickWithStatusList.orEmpty().takeIf { it.isNotEmpty() }?.filter {
                it.status == 2
            }?.map {
                it.giftPick?.giftPickId ?: 0L
            }?.toSet() ?: emptySet()
        listedGiftIds = giftPickWithStatusList.orEmpty().takeIf { it.isNotEmpty() }?.filter {
            it.status == 3
        }?.map {
            it.giftPick?.giftPickId ?: 0L
        }?.toSet() ?: emptySet()
        if (!shouldClear) {
            return
        }
        // 状态 3 的点子 id 是否新增
        val hasNewListedGifts =
            listedGiftIds.minus(oldListedGiftIds).isNotEmpty()
        // 状态 2 的点子 id 是否新增
        val hasNewApprovedgifts =
            approvedGiftIds.minus(oldApprovedGiftPickIds).isNotEmpty()
        // 列表存在且全部点子状态为 3
        val allListed =
            giftPickWithStatusList?.all {
                it.status == 3
            } ?: false
        if (shouldNotify) {
            view.clearList()
            return
        }
        if (hasNewListedGifts && allListed && !skipList) {
            view.refreshList()
        } else if (hasNewApprovedgifts) {
            view.hideLoading()
        }
    }

    // 提交规则设置与礼物顺序
    fun saveSettings(
        shouldNotify: Boolean,
        skipList: Boolean = false,
        shouldClear: Boolean = false
    ) {
        view.showProgress()

        ServiceLocator.get()
            .createApi(ViewerWishesApi::class.java)
            .updateViewerWishesPicksSettings(
                UpdateSettingsParams().apply {
                    this.hasScore = this@ViewerWishesSettingPresenter.hasScore
                    this.enableAutoRestart = this@ViewerWishesSettingPresenter.enableAutoRestart
                    this.hasDuration = roundDurationMinutes > 0L
                    this.autoStart = this@ViewerWishesSettingPresenter.autoStart
                    roundDurationSec = roundDurationMinutes * 60
                    clickedConfirm = shouldNotify
                    // 按列表顺序收集礼物 id
                    giftIds = giftPickWithStatusList?.mapNotNull {
                        it.giftPick?.giftId
                    }.orEmpty().toMutableList()
                }
            )
            .map(ResponseMapper())
            .subscribe(
                SaveSettingsSuccessConsumer(
                    this,
                    shouldNotify,
                    0L,
                    skipList,
                    shouldClear,
                    0
                ),
                ActionConsumer5(this, 176)
            )
    }

    // 提交礼物点子的新增或修改
    fun updateGiftPicks(
        upserts: List<MUpsertGiftPickParams.UpsertGiftPick>,
        operateType: Int,
        addToPlace: Int,
        oldGiftId: Long,
        templateId: Long,
        templateName: String
    ) {
        view.showProgress()

        importedTemplateName = templateName
        importedTemplateId = templateId

        val request = MUpsertGiftPickParams().apply {
            upsertGiftPicks = upserts
            roomId = this@ViewerWishesSettingPresenter.roomId
            replace = false
            upsertType = operateType
            this.addToPlace = addToPlace
            this.templateId = templateId
            this.templateName = templateName
        }
        ServiceLocator.get()
            .createApi(ViewerWishesApi::class.java)
            .updateViewerWishesGiftPick(request)
            .map(ResponseMapper())
            .subscribe(
                UpsertGiftPickSuccessConsumer(operateType, oldGiftId, this, upserts, 1),
                ConsumerAdapter2(this, 1)
            )
    }

    // 保存设置，可开始时请求开始点单
    override fun startSession() {
        saveSettings(!enterFrom.isEnabled)
        if (enterFrom.isEnabled) {
            if (!ViewerWishesStartChecker.canStart(dataChannel)) {
                ServiceLocator.get()
                    .createApi(ViewerWishesApi::class.java)
                    .startViewerWishes(
                        StartParams().apply {
                            roomId = this@ViewerWishesSettingPresenter.roomId
                            giftPickList = giftPickWithStatusList?.map { item ->
                                StartParams.GiftPick().apply {
                                    giftId = item.giftPick?.giftId ?: 0L
                                    customizedDesc = item.giftPick?.customizedDesc ?: ""
                                }
                            } ?: mutableListOf()
                            // 当前的分钟转为秒
                            roundDurationSec = roundDurationMinutes * 60
                            hasScore = this@ViewerWishesSettingPresenter.hasScore
                            enableAutoRestart = this@ViewerWishesSettingPresenter.enableAutoRestart
                            startedFromAutoRestart = false
                            autoStart = this@ViewerWishesSettingPresenter.autoStart
                            displayMode = 1
                        }
                    )
                    .map(ResponseMapper())
                    .subscribe(
                        StartSuccessConsumer,
                        StartErrorConsumer
                    )
            }
        } else {
            ToastUtils.showToast(R.string.viewer_picks_empty_toast_loading)
        }
    }

    // 保存设置，不作为确认提交
    override fun syncSettings() {
        saveSettings(false, shouldClear = true)
    }

    // 通知请求结束
    override fun notifyRequestEnd() {
        dataChannel?.wI0(
            ViewerWishesRequestEndChannel::class.java,
            AFwS143S0000000_22_I1.`get$arr$`(213)
        )
    }

    // 重新拉取审核结果；启用时同时监听点子审核消息
    fun observeGiftPickReview() {
        Logger13.d(TAG, "retryTNS, enterFrom = $enterFrom")
        if (!enterFrom.isEnabled) {
            ViewUtils4.launchWithLifecycle(view.getLifecycleOwner(), null, ReviewRetryTask(20, this, null), 3)
        } else {
            val messageListener = GiftPickReviewOldListener(this)
            ViewUtils4.launchWithLifecycle(
                view.getLifecycleOwner(),
                null,
                ReviewAwaitTask(this, messageListener, null),
                3
            )
            messageManager?.addMessageListener(
                MessageType2.VIEWER_PICKS_GIFT_PICK_REVIEW_MESSAGE.getIntType(),
                messageListener
            )
        }
    }

    // 是否有状态为 4 的点子
    fun hasLoadingItems(): Boolean {
        return giftPickWithStatusList?.any { item ->
            item.status == 4
        } ?: false
    }

    // 是否所有点子状态均为 3
    fun allItemsReady(): Boolean {
        return giftPickWithStatusList?.all { item ->
            item.status == 3
        } ?: true
    }

    // 加载超时，将状态 4 的点子恢复为 2
    fun onLoadingTimeout() {
        Logger13.d(TAG, "handleLoadingTimeOut")
        giftPickWithStatusList?.let { gps ->
            gps.filter { it.status == 4 }
                .onEach { it.status = 2 }
        }
        viewerWishesItems?.let { gps ->
            gps.filter { it.status == 4 }
                .onEach { it.status = 2 }
        }
        view.hideProgress()
        view.hideLoading()
        view.setEnabled(false)
    }

    // 上报状态为 2 的点子描述
    fun reportApprovedDescriptions() {
        giftPickWithStatusList?.let { gps ->
            gps.filter { it.status == 2 }
                .onEach { item ->
                    // 同一礼物的描述未变化时不重复上报
                    item.giftPick?.let { pick ->
                        val shouldReport = if (descriptionsSent.containsKey(pick.giftId.toString())) {
                            descriptionsSent[pick.giftId.toString()] != pick.customizedDesc
                        } else {
                            true
                        }
                        if (!shouldReport) {
                            return@let
                        }
                        descriptionsSent[pick.giftId.toString()] = pick.customizedDesc
                        val params = ViewerWishesEventParams(
                            enterFrom = ClickEventReporter.enterFromName(enterFrom),
                            giftId = item.giftPick?.giftId?.toString() ?: "",
                            customizedDesc = pick.customizedDesc
                        )
                        ClickEventReporter.appendCommonParams(params, dataChannel, true)
                        EventTracker25.reportGiftPickApproved(params)
                    }
                }
        }
    }

    // 写入规则设置，返回是否有变化
    fun applyScoreSettings(
        hasScore: Boolean,
        roundDurationMinutes: Long,
        enableAutoRestart: Boolean,
        autoStart: Boolean
    ): Boolean {
        val hasRulesChanged = this.hasScore != hasScore
                || this.enableAutoRestart != enableAutoRestart
                || this.autoStart != autoStart
                || this.roundDurationMinutes != roundDurationMinutes
        this.hasScore = hasScore
        this.enableAutoRestart = enableAutoRestart
        this.autoStart = autoStart
        this.roundDurationMinutes = roundDurationMinutes
        return hasRulesChanged
    }

    // 删除指定位置的点子并保存设置
    override fun deleteItem(index: Int) {
        if (itemOperationInProgress) {
            return
        }
        if (index < 0 || index >= (viewerWishesItems?.size ?: return)
            || index >= (giftPickWithStatusList?.size ?: return)
        ) {
            return
        }
        itemOperationInProgress = true
        Logger13.d(TAG, "deleteItem, index = $index, viewerWishesItems.size = ${viewerWishesItems?.size}, giftPickWithStatusList.size = ${giftPickWithStatusList?.size}")
        giftPickWithStatusList?.let { ListProtector.remove(it, index) }
        viewerWishesItems?.let { ListProtector.remove(it, index) }
        importedTemplateName = ""
        Logger13.d(TAG, "deleteItem, viewerWishesItems.size = ${viewerWishesItems?.size}, giftPickWithStatusList.size = ${giftPickWithStatusList?.size}")
        saveSettings(shouldNotify = false, skipList = true, shouldClear = false)
    }

    companion object {
        private const val TAG = "ViewerWishesSettingPresenter"

        // 将 GiftPickWithStatus 转换为点单 UI 所需的 ViewerWishesItem。
        @JvmStatic
        fun fromGiftPickStatus(item: GiftPickWithStatus): ViewerWishesItem {
            return ViewerWishesItem().apply {
                giftName = item.giftName
                customizedDesc = item.giftPick?.customizedDesc ?: ""
                giftIcon = item.giftPick?.giftIcon
                giftPickId = item.giftPick?.giftPickId ?: 0L
                giftId = item.giftPick?.giftId ?: 0L
                rejectReason = item.rejectReason
                status = item.status
                giftPrice = item.giftPick?.giftPrice?.toInt() ?: 0
                contentSource = item.contentSource
                isPriorityRequest = item.giftPick?.isPriorityRequest ?: false
            }
        }

        // 将 ViewerWishesItem2 转换为点单 UI 所需的结构。
        @JvmStatic
        fun toViewerWishItem(item: ViewerWishesItem2): ViewerWishesItem {
            return ViewerWishesItem().apply {
                val gift = GiftManager.Companion.getInstance().findGiftById(item.giftId)
                giftName = gift?.name ?: ""
                giftIcon = gift?.image
                giftPrice = gift?.diamondCount ?: 0
                customizedDesc = item.customizedDesc
                giftPickId = item.giftPickId
                giftId = item.giftId
                this.contentSource = item.contentSource
                isPriorityRequest = item.isPriority
                isTemplateContent = item.isTemplateContent
            }
        }

        // 将 ViewerWishesItem2 转换为 GiftPickWithStatus，用于统一列表状态管理。
        @JvmStatic
        fun toGiftPickWithStatus(item: ViewerWishesItem2): GiftPickWithStatus {
            val gift = GiftManager.Companion.getInstance().findGiftById(item.giftId)
            val pick = GiftPick().apply {
                giftIcon = gift?.image
                giftPrice = gift?.diamondCount?.toLong() ?: 0L
                giftPickId = item.giftPickId
                giftId = item.giftId
                customizedDesc = item.customizedDesc
                isPriorityRequest = item.isPriority
                descSource = 2
            }
            return GiftPickWithStatus().apply {
                giftName = gift?.name ?: ""
                giftPick = pick
                contentSource = item.contentSource
            }
        }

        // 将点子转换为批量 upsert 所需的参数对象。
        @JvmStatic
        fun toUpsertPick(item: ViewerWishesItem): MUpsertGiftPickParams.UpsertGiftPick {
            return MUpsertGiftPickParams.UpsertGiftPick().apply {
                giftPickId = item.giftPickId
                giftId = item.giftId
                customizedDesc = item.customizedDesc
                contentSource = item.contentSource
                isPriorityRequest = item.isPriorityRequest
                descSource = if (item.isTemplateContent) {
                    2
                } else {
                    1
                }
            }
        }

        // 内容来源只保留 custom_add，其余统一为 inspiration_mkt_edit。
        @JvmStatic
        fun normalizeContentSource(contentSource: String?): String {
            return if (contentSource == "custom_add") {
                "custom_add"
            } else {
                "inspiration_mkt_edit"
            }
        }
    }
}
