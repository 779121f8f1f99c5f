/*
 * Shows a horizontal list of chart cards on a POI detail page. bindData keeps only charts that
 * have at least three POIs and the tabs that match them, then stores the result in the view model.
 * The subscription set up in onViewCreated turns each kept tab into a ChartCardModel for the list.
 * The assem also registers itself as IPoiDetailChartsAbility in the fragment's ability scope, so
 * card cells can look it up for the POI id and event params. getEventParams reads the current view
 * model state, so its tab list reflects whatever bindData last stored.
 */
package com.ss.android.ugc.aweme.poi.detail.chartv3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityInvokeHandler
import app.ui.AccountProxy
import app.ui.ChartCardModel
import app.ui.DefaultVMScope
import app.ui.IUserService
import app.ui.LcpConfig
import app.ui.PoiDetailChartsV3State
import app.ui.PoiDetailChartsV3VMConfig
import app.ui.SlotViewBindingDelegate
import app.ui.SpaceItemDecoration
import app.ui.VMFactories
import app.ui.abilityScopeOf
import app.ui.appendSourceParams
import app.ui.assemFragmentOf
import app.ui.assemViewModelLazy
import app.ui.findAbility
import app.ui.observeSlashComponentReady
import app.ui.poiIdOf
import app.ui.putCollectInfo
import app.ui.putNotNull
import app.ui.registerAbility
import app.ui.sourceContextOf
import app.ui.sourceHolderOf
import app.ui.subscribe
import app.ui.vmStoreOwnerOf
import com.ss.android.ugc.aweme.poi.detail.charts.IPoiDetailChartsAbility
import com.ss.android.ugc.aweme.poi.detail.chartv3.horizontallist.PoiDetailChartsV3PageCardCell
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import com.ss.android.ugc.tiktok.poi.databinding.PoiLayoutDetailChartsV3Binding
import java.lang.reflect.Proxy
import java.util.HashMap
import online.lihon.tiktok.R

class PoiDetailChartsV3Assem : PoiDetailBaseAssem(), IPoiDetailChartsAbility {
    /**
     * Holds only the first callback passed to setCheckCallback; later calls leave it unchanged.
     */
    private var checkCallback: (() -> Boolean)? = null
    val viewBinding: PoiLayoutDetailChartsV3Binding by SlotViewBindingDelegate {
        PoiLayoutDetailChartsV3Binding.bind(containerView)
    }
    /**
     * The view model is created lazily through the assem view-model store and keyed by the class
     * name of PoiDetailChartsV3VM.
     */
    private val vm: PoiDetailChartsV3VM by run {
        val vmClass = PoiDetailChartsV3VM::class
        assemViewModelLazy(
            this,
            vmStoreOwnerOf(this, vmClass),
            DefaultVMScope,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            PoiDetailChartsV3VMConfig,
            null,
            true
        )
    }

    override fun needsDividerWrapper(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.e96
    }

    /**
     * Builds the analytics map from the source holder, the detail response's collect info, the
     * current user id and the bound tabs; putNotNull skips any missing value.
     */
    override fun getEventParams(): HashMap<String, String> {
        val detailResponse = this.getDetailResponse()
        val chartSourceInfo = sourceHolderOf(this)?.value
        val eventMap = hashMapOf<String, String>()
        appendSourceParams(eventMap, sourceContextOf(this))
        eventMap["enter_from"] = "poi_detail"
        eventMap.putNotNull("poi_id", chartSourceInfo?.id)
        putCollectInfo(detailResponse?.collectInfo, eventMap)
        eventMap.putNotNull("from_group_id", chartSourceInfo?.enterParams?.fromGroupId)
        eventMap.putNotNull("user_id", (AccountProxy.getService() as IUserService).curUserId)


        // tab_list is the chart types joined with commas, so tabs of types 1 and 4 give "1,4"; the
        // key is left out when no data is bound.
        vm.state.data?.chartTabs?.let {
            eventMap.putNotNull("tab_list", it.joinToString(",") { tab -> tab.chartType.toString() })
        }
        return eventMap
    }

    override fun bindData(data: BaseComponentData?) {
        val resp = data as PoiDetailApi.ChartsBasicData?
        super.bindData(resp)
        vm.apply {
            // A null or empty response clears the state to data = null, which the subscription
            // below turns into an empty card list.
            if (resp == null || !resp.hasChartsBasicData()) {
                this.setState {
                    this.copy(data = null)
                }
                return
            }

            // If chartContents or chartTabs is null, availableTabs is null and the list is
            // cleared. Example: contents with 5, 2 and 3 POIs keep the first and third, and only
            // tabs of those two chart types survive.
            val availableTabs = resp.chartContents?.let { contents ->
                val simpleChartContents = contents.filter {
                    // A chart needs a non-null list with at least three POIs, because each card
                    // shows three rows.
                    !it.poiInfoList.isNullOrEmpty() && it.poiInfoList!!.size >= 3
                }
                // 获取simpleChartContents的chartType列表
                val contentTabIds = simpleChartContents.map { it.chartType }
                // 过滤出在contentTabIds中的chartTabs
                resp.chartTabs?.filter { it.chartType in contentTabIds }?.let {
                    resp.copy(
                        chartTabs = it,
                        chartContents = simpleChartContents,
                        chartUIType = resp.chartUIType
                    )
                }
            }
            this.setState { this.copy(data = availableTabs) }
        }
    }

    override fun getPoiId(): String {
        return poiIdOf(this)
    }

    override fun onViewCreated(bindView: View) {
        super.onViewCreated(bindView)
        // The cell type is registered before any items are set, and the list scrolls horizontally.
        viewBinding.chartsList.run {
            registerType(PoiDetailChartsV3PageCardCell::class.java)
            layoutManager = LinearLayoutManager(this@PoiDetailChartsV3Assem.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration())
        }
        // 这里加订阅
        subscribe(this, vm, PoiDetailChartsV3State::data) { data ->
            val cards = data?.chartTabs?.map { tab ->
                ChartCardModel(tab, data.chartContents?.firstOrNull { it.chartType == tab.chartType }, data.chartUIType)
            }.orEmpty()
            // Cards follow the order of chartTabs. Each card gets the first content with the same
            // chartType, or null if none matches.
            viewBinding.chartsList.state?.setItems(cards, null)
        }
        assemFragmentOf(this)?.let { fragment ->
            val scope = abilityScopeOf(fragment, null)
            val existing = findAbility(scope, IPoiDetailChartsAbility::class.java, null)
            // If no ability is registered yet, the first assem registers itself directly.
            if (existing == null) {
                registerAbility(scope, this, IPoiDetailChartsAbility::class.java, null, null)
            } else {
                // If an ability is already registered and is a proxy built on
                // AbilityInvokeHandler, this assem is added as one more receiver of its calls.
                try {
                    val handler = Proxy.getInvocationHandler(existing)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (handler as AbilityInvokeHandler<IPoiDetailChartsAbility>).receivers.add(this)
                } catch (e: IllegalArgumentException) {
                    // 已注册的实例不是AbilityInvokeHandler代理时，用新代理同时分发给两者
                    val handler = AbilityInvokeHandler<IPoiDetailChartsAbility>()
                    handler.receivers.add(this)
                    handler.receivers.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        IPoiDetailChartsAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiDetailChartsAbility::class.java),
                        handler
                    ) as IPoiDetailChartsAbility
                    registerAbility(scope, proxy, IPoiDetailChartsAbility::class.java, null, null)
                }
            }
        }

        // LCP is reported after layout when the parent is not a BaseSlashReusedComponent. Inside
        // such a component it is reported once the slash component is ready. The return keeps the
        // first case from also taking the second path.
        if (LcpConfig.get().enableLcpTrack != 0) {
            if (parent !is BaseSlashReusedComponent) {
                doOnLayoutReady {
                    reportLcp()?.report()
                }
                return
            }
            observeSlashComponentReady(parent) {
                reportLcp()?.report()
            }
        }
    }

    /**
     * The first callback wins, so repeated calls from card cells do not replace it.
     */
    override fun setCheckCallback(callback: () -> Boolean) {
        if (this.checkCallback != null) {
            return
        }
        checkCallback = callback
    }
}
