package app.ui

import Y.ActionConsumer5
import Y.AfS0S0130100_22_I1
import Y.AfS0S0201100_22_I1
import Y.AfS47S0110000_22_I1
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
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

class ViewerWishesSettingPresenter2(
    page: ViewerWishesSettingsPage,
    @JvmField val channel: DataChannel?,
    @JvmField val enterFrom: EnterFrom3,
    request: WishSettingsSource
) : ViewerWishesSettingContract {

    @JvmField
    var hasScore = false
    @JvmField
    var enableAutoRestart = false
    @JvmField
    var autoStart = false
    @JvmField
    var roundDurationMinutes: Long = 0L
    @JvmField
    var activeInMusicCampaign = false
    @JvmField
    var recommendedPriorityPrice: Long = 0L
    @JvmField
    var recommendedPriorityGiftId: Long = 0L
    @JvmField
    var importedTemplateId: Long = 0L
    @JvmField
    var templateBannerConfig: GetSettingsResponse.Data.TemplateBannerConfig? = null
    @JvmField
    var onSettingsLoaded: (() -> Unit)? = null

    @JvmField
    var viewerWishesItems: MutableList<ViewerWishesItem>? = null

    @JvmField
    var giftPickWithStatusList: MutableList<GiftPickWithStatus>? = null

    @JvmField
    var gifts: List<Gift>? = null
    @JvmField
    var pickedGiftIds: List<Long>? = null
    @JvmField
    var panelGiftIds: List<Long>? = null

    // Set while an edit or delete request is in flight
    @JvmField
    var editing: Boolean = false

    @JvmField
    val view: ViewerWishesSettingView = page

    @JvmField
    val createdTime: Long = System.currentTimeMillis()
    @JvmField
    var notSubmitted: Boolean = true

    @JvmField
    val requestLazy: Lazy<WishSettingsSource> =
        lazy(AwS418S0200000_22_I1(request, this, 66) as () -> WishSettingsSource)

    @JvmField
    val roomId: Long = (channel?.get(RoomChannel::class.java) as Room?)?.id ?: 0L

    @JvmField
    val messageManager: IMessageManager? =
        channel?.get(MessageManagerKey::class.java) as IMessageManager?

    @JvmField
    var musicCampaignEnded: Boolean = true
    @JvmField
    var campaignInfo: String = ""
    @JvmField
    var maxGiftPicks: Long = 6L
    @JvmField
    var recommendedPerformanceNames: List<String> = emptyList()
    @JvmField
    var templateName: String = ""
    @JvmField
    var level2Tag: String = ""

    // Last reported description per gift id
    @JvmField
    val customizedDescByGiftId: MutableMap<String, String?> = LinkedHashMap()

    // Pick ids with status 2 and status 3
    @JvmField
    var pendingGiftIds: Set<Long> = emptySet()
    @JvmField
    var acceptedGiftIds: Set<Long> = emptySet()

    override fun setOnSettingsLoaded(callback: AwS525S0100000_22_I1) {
        onSettingsLoaded = callback
    }

    override fun getLevel2Tag(): String {
        return if (activeInMusicCampaign) "music_on_stage" else ""
    }

    override fun getLevel2TagValue(): String = level2Tag

    override fun getCampaignInfo(): String = campaignInfo

    override fun getEnterFrom(): EnterFrom3 {
        return enterFrom
    }

    override fun getTemplateBannerConfig(): GetSettingsResponse.Data.TemplateBannerConfig? = templateBannerConfig

    override fun notifyRequestEnd() {
        channel?.put(
            ViewerWishesRequestEndChannel::class.java,
            AFwS143S0000000_22_I1.`get$arr$`(214)
        )
    }

    companion object {
        @JvmStatic
        fun resolveContentSource(contentSource: String?) =
            if (contentSource == "custom_add") "custom_add" else "inspiration_mkt_edit"

        @JvmStatic
        fun toUpsertGiftPick(item: ViewerWishesItem): MUpsertGiftPickParams.UpsertGiftPick {
            return MUpsertGiftPickParams.UpsertGiftPick().apply {
                this.giftPickId = item.giftPickId
                this.giftId = item.giftId
                this.customizedDesc = item.customizedDesc
                this.contentSource = item.contentSource
                this.isPriorityRequest = item.isPriorityRequest
                this.descSource = if (item.isTemplateContent) 2 else 1
            }
        }

        @JvmStatic
        fun toGiftPickWithStatus(data: ViewerWishesItem2): GiftPickWithStatus {
            val item = GiftPickWithStatus()
            val gift =
                GiftManager.Companion.getInstance().findGiftById(data.oldGiftId)
            item.giftName = gift?.name ?: ""
            item.giftPick = GiftPick().apply {
                this.giftIcon = gift?.image
                this.giftPrice = gift?.diamondCount?.toLong() ?: 0L
                this.giftPickId = data.giftPickId
                this.giftId = data.oldGiftId
                this.customizedDesc = data.customizedDesc
                this.isPriorityRequest = data.isPriority
                this.descSource = 2
            }
            item.contentSource = data.contentSource
            return item
        }

        @JvmStatic
        fun fromGiftPickWithStatus(data: GiftPickWithStatus): ViewerWishesItem {
            return ViewerWishesItem().apply {
                this.giftName = data.giftName
                this.customizedDesc = data.giftPick?.customizedDesc ?: ""
                this.giftIcon = data.giftPick?.giftIcon
                this.giftPickId = data.giftPick?.giftPickId ?: 0L
                this.giftId = data.giftPick?.giftId ?: 0L
                this.rejectReason = data.rejectReason
                this.status = data.status
                this.giftPrice = data.giftPick?.giftPrice?.toInt() ?: 0
                this.contentSource = data.contentSource
                this.isPriorityRequest = data.giftPick?.isPriorityRequest ?: false
            }
        }

        @JvmStatic
        fun toViewerWishesItem(data: ViewerWishesItem2): ViewerWishesItem {
            val item = ViewerWishesItem()
            val gift =
                GiftManager.Companion.getInstance().findGiftById(data.oldGiftId)
            item.giftName = gift?.name ?: ""
            item.giftIcon = gift?.image
            item.giftPrice = gift?.diamondCount ?: 0
            item.customizedDesc = data.customizedDesc
            item.giftPickId = data.giftPickId
            item.giftId = data.oldGiftId
            item.contentSource = data.contentSource
            item.isPriorityRequest = data.isPriority
            item.isTemplateContent = data.isTemplateContent
            return item
        }
    }

    fun refreshPickStatus(
        notifyView: Boolean = true,
        forceRefresh: Boolean = false,
        suppressAllAccepted: Boolean = false
    ) {
        val previousPending = pendingGiftIds
        val previousAccepted = acceptedGiftIds
        pendingGiftIds = giftPickWithStatusList
            ?.filter { it.status == 2 }
            ?.map { it.giftPick?.giftPickId ?: 0L }
            ?.toSet() ?: emptySet()
        acceptedGiftIds = giftPickWithStatusList
            ?.filter { it.status == 3 }
            ?.map { it.giftPick?.giftPickId ?: 0L }
            ?.toSet() ?: emptySet()
        if (notifyView) {
            val hasNewAccepted = (acceptedGiftIds - previousAccepted).isNotEmpty()
            val hasNewPending = (pendingGiftIds - previousPending).isNotEmpty()
            val allAccepted = giftPickWithStatusList?.all { it.status == 3 } == true
            if (forceRefresh) {
                view.refreshAll()
                return
            }
            if (hasNewAccepted && allAccepted && !suppressAllAccepted) {
                view.showAllAccepted()
                return
            }
            if (hasNewPending) {
                view.hideLoading()
            }
        }
    }

    override fun loadViewerWishes(isRetry: Boolean) {
        if (isRetry) {
            requestLazy.value.reload()
        } else {
            requestLazy.value.load()
        }
        val list: ArrayList<ApiCall<out Any>> = ArrayList()
        val settingsObservable = ApiCall.create(SettingsObservable2(this))

        list.add(ApiCall.create(GiftPagesObservable(this)))

        list.add(settingsObservable)

        ApiCall.zip(list, ZipResultsCombiner.INSTANCE).subscribeOn(
            SchedulerProvider.io()
        )
            .observeOn(IoScheduler.get())
            .subscribe(ViewerPicksFetchObserver(this))
    }

    override fun fetchPanelGiftIds() {
        val iApi = ViewerWishesApi::class.java
        ServiceLocator9.getInstance()
        val api = ServiceLocator9.getService(iApi) as ViewerWishesApi
        api.getViewerWishesPanelGiftIds()
            .compose(EmptyObserver())
            .subscribe(ActionConsumer5(this, 175), PresenterRequestLogger.INSTANCE)
    }

    override fun editItemDescription(
        index: Int,
        description: String
    ) {
        if (this.editing) {
            return
        }
        if (index >= 0) {
            if (viewerWishesItems != null) {
                if (index < viewerWishesItems!!.size) {
                    if (giftPickWithStatusList == null || index >= (giftPickWithStatusList?.size ?: 0)) {
                        return
                    }
                    Logger13.info(
                        "ViewerWishesSettingPresenter",
                        "editItemDescription, description = " + description + ", index = " + index
                    )
                    this.editing = true
                    (giftPickWithStatusList?.get(index))?.let { status ->
                        status.giftPick?.customizedDesc = description
                        status.contentSource = resolveContentSource(status.contentSource)
                    }
                    (viewerWishesItems?.get(index))?.let { pq ->
                        pq.customizedDesc = description
                        pq.isTemplateContent = recommendedPerformanceNames.contains(description)
                        pq.contentSource = resolveContentSource(pq.contentSource)
                    }
                    if (viewerWishesItems != null) {
                        val quest = viewerWishesItems!![index]
                        upsertGiftPicks(
                            listOf(
                                toUpsertGiftPick(quest)
                            ),
                            2, 0, 0L, 0L,
                            ""
                        )
                    }
                }
            }
        }
    }

    override fun onGiftPicksAdded(data: GiftPickPageData?) {
        if (data != null) {
            val list = data.items
            if (list != null && list.isEmpty()) {
                return
            }
        }
        val items = ArrayList<ViewerWishesItem>()
        val statuses = ArrayList<GiftPickWithStatus>()
        data?.items?.forEach { item ->
            val quest = toViewerWishesItem(item)
            val status = toGiftPickWithStatus(item)
            items.add(quest)
            statuses.add(status)
        }
        viewerWishesItems?.addAll(0, items)
        giftPickWithStatusList?.addAll(0, statuses)
        upsertGiftPicksFrom(1, -2L, 0L, "", items)
    }

    override fun onGiftPickPageDataReplace(data: GiftPickPageData?) {
        if (data == null) {
            return
        }
        val list = data.items
        if (list == null) {
            return
        }
        if (list.isEmpty() && data.templateId <= 0L) {
            return
        }
        val templateId = data.templateId
        val templateName = data.templateName
        giftPickWithStatusList = list.map { item ->
            toGiftPickWithStatus(
                item
            )
        }.toMutableList()
        val items = list.map { item ->
            toViewerWishesItem(item)
        }.toMutableList()
        viewerWishesItems = items
        upsertGiftPicksFrom(4, -2L, templateId, templateName, items)
    }

    override fun onGiftPickPageDataUpdate(data: GiftPickPageData?) {
        val viewerWishesGiftPickListData = data ?: return
        val list = viewerWishesGiftPickListData.items ?: return
        val firstOrNull = list.firstOrNull() ?: return
        val replacedPickId = firstOrNull.replacedPickId
        val l = viewerWishesItems ?: return
        val questAndPos = l.findWithIndex {
            it.giftPickId == replacedPickId
        }
        val quest = questAndPos.first
        val questPos = questAndPos.second
        val l4 = giftPickWithStatusList ?: return
        val statusAndPos = l4.findWithIndex {
            it.giftPick?.giftPickId == replacedPickId
        }
        val status = statusAndPos.first
        val statusPos = statusAndPos.second
        if (quest == null || status == null || statusPos < 0 || questPos < 0) {
            return
        }
        val giftId = firstOrNull.oldGiftId
        val gift = GiftManager
            .Companion
            .getInstance().findGiftById(giftId)
        quest.giftName = gift?.name ?: ""
        quest.giftIcon = gift?.image
        quest.giftPrice = gift?.diamondCount ?: 0
        quest.giftId = gift?.id ?: 0L
        quest.isTemplateContent = false
        quest.contentSource = resolveContentSource(quest.contentSource)
        val gift1 = GiftManager.Companion.getInstance().findGiftById(firstOrNull.oldGiftId)
        status.giftName = gift1?.name ?: ""
        status.giftPick?.let { giftPick ->
            giftPick.giftIcon = gift1?.image
            giftPick.giftPrice = gift1?.diamondCount?.toLong() ?: 0L
            giftPick.giftId = gift1?.id ?: 0L
        }
        status.contentSource = resolveContentSource(status.contentSource)
        upsertGiftPicksFrom(2, 0L, 0L, "", listOf(quest))
    }

    override fun onGiftPickPageDataSingle(data: GiftPickPageData?) {
        val viewerWishesGiftPickListData = data ?: return
        val list = viewerWishesGiftPickListData.items ?: return
        val firstOrNull = list.firstOrNull() ?: return
        val replacedPickId = firstOrNull.replacedPickId
        val l = viewerWishesItems ?: return
        val questAndPos = l.findWithIndex {
            it.giftPickId == replacedPickId
        }
        val quest = questAndPos.first
        val questPos = questAndPos.second
        val l4 = giftPickWithStatusList ?: return
        val statusAndPos = l4.findWithIndex {
            it.giftPick?.giftPickId == replacedPickId
        }
        val status = statusAndPos.first
        val statusPos = statusAndPos.second
        if (quest == null || status == null || statusPos < 0 || questPos < 0) {
            return
        }
        val quest1 = toViewerWishesItem(firstOrNull)
        quest1.contentSource = resolveContentSource(quest.contentSource)
        val l5 = viewerWishesItems
        if (l5 != null && questPos < l5.size) {
            ListProtector.set(l5, questPos, quest1)
        }
        val status1 = toGiftPickWithStatus(firstOrNull)
        status1.contentSource = resolveContentSource(status1.contentSource)
        status1.giftPick?.descSource = if (firstOrNull.isTemplateContent) 2 else 1
        val l7 = giftPickWithStatusList
        if (l7 != null && statusPos < l7.size) {
            ListProtector.set(l7, statusPos, status1)
        }
        upsertGiftPicksFrom(2, 0L, 0L, "", listOf(quest1))
    }

    override fun saveSettingsWithoutStart() {
        submitSettings(false, exitOnSuccess = true)
    }

    override fun startViewerWishes2() {
        val clickedConfirm = !enterFrom.isInRoom
        submitSettings(clickedConfirm)
        if (enterFrom.isInRoom) {
            if (ViewerWishesStartChecker.isStartBlocked(channel)) {
                return
            }
            val params = StartParams()
            params.roomId = roomId

            val list = ArrayList<StartParams.GiftPick>()
            if (giftPickWithStatusList != null) {
                val iterator = giftPickWithStatusList!!.iterator()
                while (iterator.hasNext()) {
                    val status = iterator.next()
                    val giftPick = StartParams.GiftPick()
                    giftPick.giftId = status.giftPick?.giftId ?: 0L
                    giftPick.customizedDesc = status.giftPick?.customizedDesc ?: ""
                    list.add(giftPick)
                }
            }
            params.giftPickList = list
            params.roundDurationSec = roundDurationMinutes * 60
            params.hasScore = hasScore
            params.enableAutoRestart = enableAutoRestart
            params.startedFromAutoRestart = false
            params.autoStart = autoStart
            params.displayMode = 1
            val iApi = ViewerWishesApi::class.java
            ServiceLocator9.getInstance()
            val api = ServiceLocator9.getService(iApi) as ViewerWishesApi
            api.startViewerWishes(params)
                .compose(EmptyObserver())
                .subscribe(
                    StartSuccessHandler.INSTANCE,
                    StartErrorHandler.INSTANCE
                )
        } else {
            ToastUtils.show(
                2131859216
            )
        }
    }

    fun retryConnection() {
        Logger13.info(
            "ViewerWishesSettingPresenter",
            "retryTNS, enterFrom = $enterFrom"
        )
        if (!enterFrom.isInRoom) {
            view.lifecycleOwner.launchSafely(block = RequestSettingListCoroutine(20, this, null))
        } else {
            val listener = GiftPickReviewListener(this)
            view.lifecycleOwner.launchSafely(block = HandleGiftPickReviewCoroutine(this, listener, null))
            messageManager?.addMessageListener(
                MessageType2.VIEWER_PICKS_GIFT_PICK_REVIEW_MESSAGE.getIntType(),
                listener
            )
        }
    }

    fun hasLoadingItem(): Boolean {
        val l = giftPickWithStatusList
        return l?.any { status: GiftPickWithStatus -> status.status == 4 } == true
    }

    fun allItemsAccepted(): Boolean {
        val l = giftPickWithStatusList
        return l?.all { status: GiftPickWithStatus -> status.status == 3 } != false
    }

    fun handleLoadingTimeout() {
        val l = "handleLoadingTimeOut"
        Logger13.info("ViewerWishesSettingPresenter", l)
        val l2 = giftPickWithStatusList
        l2?.forEach { quest ->
            if (quest.status == 4) {
                quest.status = 2
            }
        }
        viewerWishesItems?.forEach { quest ->
            if (quest.status == 4) {
                quest.status = 2
            }
        }
        view.hideProgress()
        view.hideLoading()
        view.setEnabled(false)
    }

    fun onSettingsFetched(data: GetSettingsResponse.Data?, vc: GiftSyncCallback?, i: Int) {
        if (data == null) {
            vc?.onFailed(2)
        } else {
            applySettingsData(data, isInitialLoad = true)
            if (!allItemsAccepted()) {
                syncCustomizedDescriptions()
            }
            if (i > 0) {
                if (hasLoadingItem()) {
                    val int = i - 1
                    if (int <= 0) {
                        handleLoadingTimeout()
                    } else {
                        view.lifecycleOwner.launchSafely(
                            block = RequestSettingListCoroutine(int, this, null)
                        )
                    }
                }
            }
            vc?.onSuccess()
        }
    }

    fun syncCustomizedDescriptions() {
        val statuses = giftPickWithStatusList ?: return

        for (status in statuses) {
            if (status.status == 2) {
                val giftData = status.giftPick ?: continue

                val key = giftData.giftId.toString()
                if (customizedDescByGiftId.containsKey(key) && customizedDescByGiftId[key] == giftData.customizedDesc) {
                    continue
                }

                customizedDescByGiftId[giftData.giftId.toString()] = giftData.customizedDesc

                val params = ClickEvent7(
                    enterFrom = ClickEventReporter.getEnterFromName(enterFrom),
                    giftId = status.giftPick?.giftId?.toString() ?: "",
                    giftDescription = giftData.customizedDesc
                )
                ClickEventReporter.fillCommonParams(params, channel, true)
                EventTracker25.logEvent(params)
            }
        }
    }

    @Synchronized
    fun reportSettingsOnce(isSuccess: Boolean, failReason: String?, failCount: Int?) {
        if (!notSubmitted) return
        notSubmitted = false
        EventTracker25.logPageLoad(
            ClickEventReporter.getEnterFromName(enterFrom),
            failCount,
            isSuccess,
            failReason,
            createdTime
        )
    }

    fun applySettingsData(data: GetSettingsResponse.Data, isInitialLoad: Boolean) {
        giftPickWithStatusList = data.giftPickList
        viewerWishesItems = data.giftPickList?.map(::fromGiftPickWithStatus)?.toMutableList()
        val settingsChanged = updateSettingFields(
            hasScore = data.hasScore,
            roundDurationMinutes = data.roundDurationSec / 60,
            enableAutoRestart = data.enableAutoRestart,
            autoStart = data.autoStart
        )
        importedTemplateId = data.importedTemplateId
        templateName = data.importedTemplateName

        if (isInitialLoad) {
            musicCampaignEnded = data.musicCampaignEnded
            activeInMusicCampaign = data.activeInMusicCampaign
            EventTracker25.activeInMusicCampaign = activeInMusicCampaign
            enterFrom.settingName = data.settingName
            data.platformConfig?.let { data3: GetSettingsResponse.Data.PlatformConfig ->
                if (data3.maxGiftPicksCount > 0L) {
                    maxGiftPicks = data3.maxGiftPicksCount
                }
                recommendedPerformanceNames = data3.recommendedPerformanceNames
                recommendedPriorityPrice = data3.recommendPriorityRequestGiftPrice
                recommendedPriorityGiftId = data3.recommendedPriorityRequestGiftId
            }
            templateBannerConfig = data.templateBannerConfig
            campaignInfo = data.campaignInfo
            level2Tag = data.taxonomyTagInfo?.level2Tag ?: ""
        }

        if (settingsChanged) {
            onSettingsLoaded?.invoke()
        }
    }

    fun upsertGiftPicks(
        upsertGiftPicks: List<MUpsertGiftPickParams.UpsertGiftPick>,
        upsertType: Int,
        addToPlace: Int,
        position: Long,
        templateId: Long,
        templateName: String
    ) {
        view.showProgress()
        this.templateName = templateName
        importedTemplateId = templateId
        val params = MUpsertGiftPickParams()
        params.upsertGiftPicks = upsertGiftPicks
        params.roomId = roomId
        params.replace = false
        params.upsertType = upsertType
        params.addToPlace = addToPlace
        params.templateId = templateId
        params.templateName = templateName
        val iApi = ViewerWishesApi::class.java
        ServiceLocator9.getInstance()
        val api = ServiceLocator9.getService(iApi) as ViewerWishesApi
        api.updateViewerWishesGiftPick(params)
            .compose(EmptyObserver())
            .subscribe(
                AfS0S0201100_22_I1(upsertType, position, this, upsertGiftPicks, 2),
                AfS47S0110000_22_I1(this, 2)
            )
    }

    fun upsertGiftPicksFrom(upsertType: Int, position: Long, templateId: Long, templateName: String, items: List<ViewerWishesItem>) {
        // Types 1 and 3 insert at the front of the list
        val addToPlace = if (upsertType == 1 || upsertType == 3) 1 else 0
        val list = items.map(::toUpsertGiftPick).toMutableList()
        upsertGiftPicks(list, upsertType, addToPlace, position, templateId, templateName)
    }

    fun updateSettingFields(hasScore: Boolean, roundDurationMinutes: Long, enableAutoRestart: Boolean, autoStart: Boolean): Boolean {
        val hasChanged = this.hasScore != hasScore ||
            this.enableAutoRestart != enableAutoRestart ||
            this.autoStart != autoStart ||
            this.roundDurationMinutes != roundDurationMinutes
        this.hasScore = hasScore
        this.enableAutoRestart = enableAutoRestart
        this.autoStart = autoStart
        this.roundDurationMinutes = roundDurationMinutes
        return hasChanged
    }

    override fun deleteItem(index: Int) {
        if (this.editing) {
            return
        }
        if (index >= 0) {
            if (viewerWishesItems != null) {
                if (index < viewerWishesItems!!.size) {
                    if (giftPickWithStatusList == null || index >= (giftPickWithStatusList?.size ?: 0)) {
                        return
                    }
                    this.editing = true
                    Logger13.info("ViewerWishesSettingPresenter", "deleteItem, index = " + index + ", viewerWishesItems.size = " + viewerWishesItems?.size + ", giftPickWithStatusList.size = " + giftPickWithStatusList?.size)
                    giftPickWithStatusList?.let { ListProtector.remove(it, index) }
                    viewerWishesItems?.let { ListProtector.remove(it, index) }
                    templateName = ""
                    Logger13.info("ViewerWishesSettingPresenter", "deleteItem, viewerWishesItems.size = " + viewerWishesItems?.size + ", giftPickWithStatusList.size = " + giftPickWithStatusList?.size)
                    submitSettings(false, showSuccessToast = true)
                }
            }
        }
    }

    override fun setHasScore(z: Boolean) {
        hasScore = z
    }

    override fun isMusicCampaignEnded(): Boolean = musicCampaignEnded

    override fun setAutoStart(z: Boolean) {
        autoStart = z
    }

    override fun setEnableAutoRestart(z: Boolean) {
        enableAutoRestart = z
    }

    override fun getViewerWishesGiftIds(): List<Long> = viewerWishesItems?.map { item -> item.giftId } ?: ArrayList()

    fun submitSettings(clickedConfirm: Boolean, showSuccessToast: Boolean = false, exitOnSuccess: Boolean = false) {
        view.showProgress()
        val params = UpdateSettingsParams()
        params.hasScore = hasScore
        params.enableAutoRestart = enableAutoRestart
        params.hasDuration = roundDurationMinutes > 0L
        params.autoStart = autoStart
        params.roundDurationSec = roundDurationMinutes * 60
        params.clickedConfirm = clickedConfirm
        params.giftIds = giftPickWithStatusList?.mapNotNull { gp -> gp.giftPick?.giftId }?.toMutableList() ?: ArrayList()
        val iApi = ViewerWishesApi::class.java
        ServiceLocator9.getInstance()
        val api = ServiceLocator9.getService(iApi) as ViewerWishesApi
        api.updateViewerWishesPicksSettings(params)
            .compose(EmptyObserver())
            .subscribe(
                AfS0S0130100_22_I1(this, clickedConfirm, 0L, showSuccessToast, exitOnSuccess, 1),
                ActionConsumer5(this, 178)
            )
    }

    override fun isHasScore(): Boolean = hasScore

    override fun isEnableAutoRestart(): Boolean = enableAutoRestart

    override fun isAutoStart(): Boolean = autoStart

    override fun getRoundDurationMinutes(): Long = roundDurationMinutes

    override fun getRecommendedPriorityPrice(): Long = recommendedPriorityPrice

    override fun getRecommendedPriorityGiftId(): Long = recommendedPriorityGiftId

    override fun getRecommendedPerformanceNames(): List<String> = recommendedPerformanceNames

    override fun getImportedTemplateId(): Long = importedTemplateId

    override fun getTemplateName(): String = templateName

    override fun getPanelGiftIds(): List<Long>? = panelGiftIds

    override fun getGifts(): List<Gift>? = gifts

    override fun getPickedGiftIds(): List<Long>? = pickedGiftIds

    override fun getViewerWishesItems(): List<ViewerWishesItem>? = viewerWishesItems

    override fun getMaxGiftPicks(): Long = maxGiftPicks

    override fun setRoundDurationMinutes(minute: Long) {
        roundDurationMinutes = minute
    }
}
