/*
 * Shows the list of collected POIs inside a slash cell, pairing a paged power list with a status
 * view for loading, empty and error states. The view model does the fetching. This assem starts
 * the first refresh on the first onShow and switches between the list and the status view as
 * results arrive. It also keeps collect and uncollect events from the event bus: on resume, new
 * collections cause a reload from the first page and uncollected cards are deleted locally. The
 * status layout depends on whether the context handles back presses, which is checked once and
 * cached.
 */
package com.ss.android.ugc.aweme.poi.collect.slash

import app.ui.AssemVMOwners
import app.ui.AssemVMScope
import app.ui.AssemViewModelFactory
import app.ui.BackPressHandler
import app.ui.ButtonConfig2
import app.ui.ButtonStyle7
import app.ui.ButtonType3
import app.ui.ButtonWidthMode
import app.ui.CardRegistry
import app.ui.CollectedStatusEvent
import app.ui.EventBusRegistry
import app.ui.FeatureFlags52
import app.ui.FeatureSwitch17
import app.ui.IconConfig2
import app.ui.LazyValue3
import app.ui.ListConfig
import app.ui.ListItem2
import app.ui.ListItemWrapper
import app.ui.LoadMoreEvent
import app.ui.PoiCollectListState
import app.ui.PoiEnvChecker
import app.ui.PoiEnvSetter
import app.ui.PoiPreloader
import app.ui.PoiShareUtils
import app.ui.PoiTrackingEvents
import app.ui.PowerListView
import app.ui.RefreshEvent
import app.ui.SlashListHost
import app.ui.SlashSource
import app.ui.StatusAction
import app.ui.StatusContentBuilder
import app.ui.StatusContentType
import app.ui.StatusFactory
import app.ui.StatusHelper
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringResolver2
import app.ui.StringUtils
import app.ui.Subscribe
import app.ui.SuccessResult
import app.ui.SupervisorFinder
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.dp
import app.ui.logEvent
import app.ui.setupEventLogger
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import android.view.View
import kotlin.math.roundToInt
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode

class PoiCollectListAssemForSlashCell : UIListContentAssem<PoiCollectListViewModelForSlashCell>(),
    SlashListHost {
    /**
     * The view model is resolved through the assem factory, keyed by its class name, with the
     * whole PoiCollectListState as the selected state.
     */
    private val vm: PoiCollectListViewModelForSlashCell by run {
        val viewModelClass = PoiCollectListViewModelForSlashCell::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.resolveOwner(this, viewModelClass),
            AssemVMScope,
            AssemVMOwners.DEFAULT,
            { viewModelClass.java.name },
            { state: PoiCollectListState -> state },
            null,
            true,
        )
    }

    /**
     * cellMode picks how isEmbeddedContext caches its answer: a negative value uses the Kotlin
     * lazy built in init, and any other value uses the nullable field.
     */
    private val cellMode = FeatureFlags52.lazyMode
    private val slashSourceHolder = LazyValue3<SlashSource>(
        checkSupervisorPrepared(), SupervisorFinder(this, SlashSource::class.java, null))

    private var embeddedLazy: Lazy<Boolean>? = null

    private var embeddedContextCache: Boolean? = null

    private var shareEnabled = false
    private var hasTrackedShow = false
    private var lastShownTime: Long? = null
    private var pendingAction: Runnable? = null
    private var hasLoaded = false

    init {
        embeddedLazy = if (cellMode < 0) lazy { context is BackPressHandler } else null
    }

    private fun isEmbeddedContext(): Boolean {
        if (cellMode < 0) return embeddedLazy!!.value
        if (embeddedContextCache == null) {
            embeddedContextCache = context is BackPressHandler
        }
        return embeddedContextCache!!
    }

    private fun getSlashSource(): SlashSource? = slashSourceHolder.value

    /**
     * Bookkeeping between resumes: ids in collectedPoiIds trigger a full reload on resume, and ids
     * in uncollectedPoiIds name cards to drop from the current items. onResume clears both.
     */
    private val collectedPoiIds = mutableListOf<String>()
    private val uncollectedPoiIds = mutableListOf<String>()

    override fun getTrackingTag(): String? = null

    override fun getViewModel(): PoiCollectListViewModelForSlashCell = vm


    override fun getListConfig(): ListConfig {
        val listConfig = ListConfig()
        listConfig.loadMorePreOffset = 5
        listConfig.autoLoadMore = false
        listConfig.footerCell = LoadingFooterCell::class.java
        return listConfig
    }

    /**
     * Asks the view model for a manual refresh and puts the status view into its loading state.
     * With shouldRebuildData the list is also given visibility 8; the LoadMoreEvent success
     * handler is what passes 0 back.
     */
    private fun refreshList(
        shouldRebuildData: Boolean
    ) {
        getViewModel().manualListRefresh()
        if (shouldRebuildData) ViewUtils.setVisibility(8, getListAssem())
        getStatusView().showLoading()
    }


    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false

    private var shouldAutoRefresh = true

    /**
     * Loads only once per assem, because hasLoaded blocks later calls. sourceParam is set from the
     * slash source's impression id before the refresh, so the view model stamps it onto every
     * mapped card. lastShownTime feeds the logger set up in onResume.
     */
    override fun onShow() {
        if (hasLoaded) return
        getViewModel().sourceParam = getSlashSource()?.impressionId
        lastShownTime = System.currentTimeMillis()
        hasLoaded = true
        refreshList(shouldRebuildData = true)
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            shareEnabled = PoiShareUtils.canShare(it)
        }
        // Logged once per assem lifetime. The logger reads lastShownTime through a lambda, so it
        // sees the value onShow writes even if onResume ran first.
        if (!hasTrackedShow) {
            hasTrackedShow = true
            logEvent("poi_collections_in_personal_page")
            setupEventLogger { lastShownTime }
        }
        // Any collection since the last resume scrolls to the top and reloads from the first page.
        // With shouldRebuildData false, the list keeps its visibility while loading.
        if (collectedPoiIds.isNotEmpty()) {
            collectedPoiIds.clear()
            getListAssem().smoothScrollToPosition(0)
            refreshList(shouldRebuildData = false)
        }
        // Uncollected POIs are removed from the items already shown without refetching. The ids
        // are then cleared so the same ids are not processed twice.
        removeCollectedPois(uncollectedPoiIds)
        uncollectedPoiIds.clear()
    }

    /**
     * Edits the list returned by getItems in place and hands it back through setItems. Every
     * PoiCardCellData card whose non-empty poiId is in poiIds is dropped; other item types and
     * cards without an id stay. Example: items [A, B] with poiIds [A] leave [B]; poiIds [A, B]
     * leave [], which switches to the empty status with the no-content type.
     */
    private fun removeCollectedPois(poiIds: List<String>) {
        if (poiIds.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val updatedList = getListAssem().state.getItems() as ArrayList<ListItem2>
        val iterator = updatedList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val cardModel = (item as? ListItemWrapper)?.cellModel
            val cellData = cardModel?.cellData as? PoiCardCellData
            val poiId = cellData?.poiId
            if (StringUtils.isNotEmpty(poiId) && poiId in poiIds) {
                iterator.remove()
            }
        }
        getListAssem().state.setItems(updatedList, null)
        if ((getListAssem().state.getItems() as ArrayList<*>).isEmpty()) {
            ViewUtils.setVisibility(8, getListAssem())
            getStatusView().setStatus(getEmptyState())
            StatusHelper.applyType(StatusContentType.NO_CONTENT, getStatusView())
            ViewUtils.makeVisible(getStatusView(), 0)
        }
    }

    /**
     * Runs on the main thread and moves the id between the two lists. Collecting A and then
     * uncollecting it leaves collected [] and uncollected [A]. add does not check for duplicates,
     * and remove drops only one occurrence, so collecting A twice and then uncollecting it leaves
     * A in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event: CollectedStatusEvent) {
        val poiId = event.poiId ?: return
        if (event.isCollected) {
            collectedPoiIds.add(poiId)
            uncollectedPoiIds.remove(poiId)
        } else {
            collectedPoiIds.remove(poiId)
            uncollectedPoiIds.add(poiId)
        }
    }

    /**
     * Registration here pairs with unregistration in onDestroy, so events keep arriving while the
     * assem is paused.
     */
    override fun onCreate() {
        super.onCreate()
        EventBusRegistry.register(this)
        PoiPreloader.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
        // A show log still waiting for a successful refresh runs once before teardown.
        runPendingAction()
    }

    /**
     * Logs the list show only after a successful refresh, with hasData true when the loaded data
     * is non-empty. Otherwise the call is parked in pendingAction and rerun by the RefreshEvent
     * success handler or by onDestroy. runPendingAction clears the field after running, so a retry
     * that still finds no success is not parked again.
     */
    override fun onPageSelected() {
        if ((getViewModel().state as PoiCollectListState).listState.refreshState is SuccessResult) {
            val hasData = (getViewModel().state as PoiCollectListState).listState.data?.isNotEmpty() == true
            val pageFinder = PageFinder.via(this)
            PoiTrackingEvents.logCollectListShow(hasData, pageFinder)
            return
        }
        // Retried once the list has finished refreshing
        pendingAction = Runnable { onPageSelected() }
    }

    fun runPendingAction() {
        pendingAction?.run()
        pendingAction = null
    }

    fun getStatusView(): StatusView {
        return statusViewLazy.value
    }

    private val listViewLazy = lazy { containerView.findViewById<PowerListView>(R.id.pwl) }

    override fun getListAssem(): PowerListView = listViewLazy.value

    private val statusViewLazy = lazy { containerView.findViewById<StatusView>(R.id.gj9) }

    /**
     * Registers the three POI card types with the list, then wires view model results. A load-more
     * failure shows the error state, load-more success passes 0 to the list's visibility, and
     * refresh success runs pendingAction. The list is registered with the performance monitor only
     * when that service is present.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CardRegistry.register("poi_common_card", getListAssem())
        CardRegistry.register("poi_hotel_card", getListAssem())
        CardRegistry.register("poi_regional_card", getListAssem())
        getViewModel().asyncSubscribe(
            LoadMoreEvent,
            onError = { getStatusView().setStatus(getErrorState()) },
            onLoading = { },
        ) {
            ViewUtils.setVisibility(0, getListAssem())
        }
        getViewModel().asyncSubscribe(
            RefreshEvent,
            onError = { },
            onLoading = { },
        ) {
            runPendingAction()
        }
        PerfMonitorService::class.java.pluggableSpi()?.registerListMonitor(getListAssem(), "poi_collect_list")
    }

    /**
     * Built lazily, so the embedded check and the status view lookup happen on first use. The
     * empty state carries a retry button that refreshes with a rebuild; the network error state is
     * built without one.
     */
    private val emptyStateLazy = lazy {
        buildButtonStatusConfig(StatusContentType.NO_CONTENT, R.raw.icon_empty_normal,
            R.string.f_c, R.string.f_b, true)
    }

    private val errorStateLazy = lazy {
        buildButtonStatusConfig(StatusContentType.NETWORK_UNAVAILABLE, R.raw.icon_no_network,
            R.string.f_6, R.string.txf, false)
    }
    private val loadingStateLazy = lazy {
        buildStatusStyle(null, R.string.ty9, R.string.f_5, false)
    }

    /**
     * Builds a plain StatusModel and sets the status view margins as a side effect. Outside an
     * embedded context the margins are 187 dp and 193 dp, and a theme-tinted icon is added when
     * iconRes is not null. When embedded, the margins are 52 dp and 20 dp and no icon is set. The
     * button, when requested, refreshes with a rebuild.
     */
    fun buildStatusStyle(
        iconRes: Int?,
        titleRes: Int,
        buttonTextRes: Int,
        showButton: Boolean,
    ): StatusModel {
        val statusConfigModel = StatusModel()

        if (!isEmbeddedContext()) {
            getStatusView().setTopMargin(187.dp.roundToInt())
            getStatusView().setButtonTopMargin(193.dp.roundToInt())
            if (iconRes != null) {
                val iconParams = TuxIconParams()
                iconParams.iconRes = iconRes
                iconParams.tintColorAttr = R.attr.a2i
                statusConfigModel.setIcon(iconParams)
            }
        } else {
            getStatusView().setTopMargin(52.dp.roundToInt())
            getStatusView().setButtonTopMargin(20.dp.roundToInt())
        }
        statusConfigModel.title = StringResolver2.getString(titleRes)
        statusConfigModel.buttonText = StringResolver2.getString(buttonTextRes)
        if (showButton) {
            statusConfigModel.onButtonClick = {
                refreshList(true)
            }
        }
        return statusConfigModel
    }

    /**
     * Uses the same margin pairs and embedded rule as buildStatusStyle, passed in through
     * ButtonStyle7. The icon is shown only outside an embedded context, and the pill button exists
     * only when showButton is true. StatusFactory binds the result to the current status view.
     */
    fun buildButtonStatusConfig(
        contentType: StatusContentType,
        icon: Int?,
        titleRes: Int?,
        descriptionRes: Int?,
        showButton: Boolean
    ): StatusModel {
        val statusContentSpec = StatusContentBuilder.build(
            statusContentType = contentType,
            statusStyle = if (!isEmbeddedContext())
                ButtonStyle7(ButtonWidthMode.HUG, 187.dp.roundToInt().toFloat(), 193.dp.roundToInt().toFloat())
            else
                ButtonStyle7(ButtonWidthMode.HUG, 52.dp.roundToInt().toFloat(), 20.dp.roundToInt().toFloat()),
            iconConfig2 = IconConfig2(
                showIcon = !isEmbeddedContext(),
                res = icon
            ),
            titleConfig = titleRes,
            descriptionConfig = descriptionRes,
            buttonConfig2 = if (showButton)
                ButtonConfig2(
                    type = ButtonType3.PILL_BUTTON,
                    textRes = 2131830390,
                    size = 1,
                    onClick = { refreshList(true) }
                ) else null,
            onEvent = StatusAction()
        )
        return StatusFactory.create(context, getStatusView(), statusContentSpec)
    }

    fun getEmptyState(): StatusModel = emptyStateLazy.value

    fun getErrorState(): StatusModel = errorStateLazy.value

    fun getLoadingState(): StatusModel = loadingStateLazy.value

    /**
     * Exactly one of the two POI environment initializers runs, chosen by FeatureSwitch17.
     */
    override fun initExperiments() {
        super.initExperiments()
        if (FeatureSwitch17.isEnabled()) {
            PoiEnvSetter.init()
        } else {
            PoiEnvChecker.init()
        }
    }
}
