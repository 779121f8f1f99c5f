/*
 * Builds the SKU panel section where the buyer picks a purchase method and, when a subscribe
 * option carries period data, a second row of subscription periods. The panel-ready hook
 * subscribes to the view model three times: once for all states, once for the price key and once
 * for the stock key. Each subscription empties the container and rebuilds both rows from the
 * product pack and the view model's cached selections. Both rows are SizeGuideHost views made by
 * the same factory method and tagged with a row type, so the shared bind and click callbacks can
 * tell method items from period items, update the view model and send tracking events.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionData
import app.ui.AnimationConfig6
import app.ui.ButtonClickEvent
import app.ui.ClickEvent2
import app.ui.ExtendedLayoutParams
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils2
import app.ui.ListUtils3
import app.ui.PeriodChecks
import app.ui.PriceKey
import app.ui.PurchaseMethod
import app.ui.RichTextBinder2
import app.ui.RichTextFormatter
import app.ui.SizeGuideHost
import app.ui.SizeGuideView
import app.ui.SkuPanelConfig
import app.ui.StateAll
import app.ui.StateNone
import app.ui.StockKey
import app.ui.ViewBinder6
import app.ui.ViewDecorator
import app.ui.ViewUtils2
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import java.util.LinkedList
import online.lihon.tiktok.R
import umb.AppContextHolder6

class SkuPurchaseMethodReusedAssem : SkuPanelBaseReusedAssem(), SizeGuideView {

    /**
     * createMethodView reuses the first host in this list when there is one, and otherwise builds
     * a new host.
     */
    val viewPool = LinkedList<SizeGuideHost>()
    /**
     * Read once when the object is built. A negative value selects the lazily created size config,
     * and any other value selects the cached sizeConfig field.
     */
    val lazyMode = FeatureFlags52.mode

    /**
     * Size config used when lazyMode is not negative. createMethodView fills it on first use, so
     * later hosts share the same instance.
     */
    var sizeConfig: AppContextHolder6? = null
    /**
     * This is null unless lazyMode is negative. createMethodView only reads it in that mode.
     */
    val lazySizeConfig: LazyValue<AppContextHolder6>? = if (lazyMode < 0) {
        LazyFactory.create { (getPanelState() as SkuPanelConfig).createSizeConfig() }
    } else {
        null
    }

    /**
     * Set in onPanelInit. Until then it is null, and the safe calls make every remove and add a
     * no-op.
     */
    var methodContainer: LinearLayout? = null
    val errorMessage: String = "SkuPurchaseMethodAssem init error"

    override fun getLayoutId(): Int = R.layout.atp

    override fun onPanelInit() {
        methodContainer = findViewById(R.id.o72)
    }

    /**
     * The three subscriptions run the same rebuild. Removing all views first keeps the rows from
     * stacking up each time any of these states changes.
     */
    override fun onPanelReady() {
        getViewModel().observeStates(StateAll, StateNone) {
            methodContainer?.removeAllViews()
            getViewModel().productPackStruct?.purchaseMethodInfo?.let {
                addPurchaseMethods(
                    it,
                    getViewModel().getPurchaseMethodCache(),
                    getViewModel().getSelectedPeriodKey(),
                    getViewModel().getSelectedPeriodCache()
                )
            }
        }
        getViewModel().subscribeSkuState({
            methodContainer?.removeAllViews()
            getViewModel().productPackStruct?.purchaseMethodInfo?.let {
                addPurchaseMethods(
                    it,
                    getViewModel().getPurchaseMethodCache(),
                    getViewModel().getSelectedPeriodKey(),
                    getViewModel().getSelectedPeriodCache()
                )
            }
        }, PriceKey)
        getViewModel().subscribeSkuState({
            methodContainer?.removeAllViews()
            getViewModel().productPackStruct?.purchaseMethodInfo?.let {
                addPurchaseMethods(
                    it,
                    getViewModel().getPurchaseMethodCache(),
                    getViewModel().getSelectedPeriodKey(),
                    getViewModel().getSelectedPeriodCache()
                )
            }
        }, StockKey)
    }

    override fun onBind(data: Any?) {
        // do nothing
    }

    /**
     * Always adds the method row when a context exists. The period row is added only if the list
     * contains a subscribe item whose periodInfo and periodInfoList are both non-null. currentType
     * decides which method item is checked and whether the period row starts visible.
     */
    fun addPurchaseMethods(
        purchaseMethodInfo: PurchaseMethodInfo,
        currentType: Int?,
        selectedPeriodKey: String?,
        selectedPeriod: SnsPeriodInfo?
    ) {
        // Without a context no views can be built, so nothing is added.
        val ctx = contextOrNull ?: return

        val methodView = createMethodView(ctx)
        val methodItems = buildMethodItems(purchaseMethodInfo.itemList, currentType)
        methodView.bindItems(
            ctx.resources?.getString(R.string.jaj),
            methodItems,
            TYPE_METHOD,
            null,
            "purchase_method",
            true,
            null,
            null
        )
        methodView.setClickListener(this)
        methodContainer?.addView(methodView)

        // The exposure event reports "subscribe" only when currentType equals the subscribe value.
        // A null or any other type is reported as "one_time_purchase".
        ViewBinder6.bindShow(methodView, AnimationConfig6()) { event ->
            event.putParam(
                "purchase_type",
                if (currentType == PurchaseMethod.SUBSCRIBE.value) "subscribe" else "one_time_purchase"
            )
        }

        // Only the first subscribe item in the list supplies the period row and its title.
        val subscribeItem = purchaseMethodInfo.itemList.find {
            it.purchaseMethodType == PurchaseMethod.SUBSCRIBE.value
        } ?: return

        val periodInfo = subscribeItem.periodInfo ?: return
        val periodInfoList = periodInfo.periodInfoList ?: return

        val cycleView = createMethodView(ctx)
        val cycleItems = buildPeriodItems(periodInfoList, selectedPeriodKey, selectedPeriod)
        cycleView.bindItems(
            ctx.resources?.getString(R.string.jai),
            cycleItems,
            TYPE_PERIOD,
            null,
            "subscribe_frequency",
            true,
            null,
            null
        )
        cycleView.setClickListener(this)
        bindSpecName(cycleView, subscribeItem.skuPanelCycleTitle)
        showSelectedPeriod(cycleView, periodInfoList, selectedPeriod)

        // In subscribe mode the period exposure is attached to the method row, with the text of
        // the period whose key matches selectedPeriodKey. If no period matches, that value is
        // null.
        if (currentType == PurchaseMethod.SUBSCRIBE.value) {
            ViewBinder6.bindShow(methodView, AnimationConfig6()) { event ->
                event.putParam(
                    "subscription_period",
                    periodInfoList.find { it.matchesKey(selectedPeriodKey) }?.periodText
                )
            }
        } else {
            ViewUtils2.hide(cycleView) // 初始状态不显示下拉
        }
        methodContainer?.addView(cycleView)
    }

    /**
     * Attaches click tracking to each bound item. The button name and parameter key come from the
     * row type and are both null for unknown types.
     */
    override fun onItemBind(view: View?, type: Int, position: Int, item: ActionData?) {
        val buttonName = when (type) {
            TYPE_METHOD -> "purchase_method"
            TYPE_PERIOD -> "subscribe_frequency"
            else -> null
        }
        val paramKey = when (type) {
            TYPE_METHOD -> "purchase_type"
            TYPE_PERIOD -> "subscription_period"
            else -> null
        }
        val label = item?.label.toString()
        if (view != null) {
            ViewBinder6.bindClick(view, ClickEvent2(), { label }) { event ->
                event.buttonName = buttonName
                // Method items are tracked by the purchase type found at this position in the item
                // list. Period items are tracked by their label.
                event.putParam(paramKey, if (type == TYPE_METHOD) getPurchaseMethodKey(position) else item?.label)
            }
        }
    }

    /**
     * A method click updates the view model by position, and a period click updates it by label.
     * The tracking event is sent only for the two known row types.
     */
    override fun onItemClick(type: Int, position: Int, item: ActionData?) {
        val viewModel = getViewModel()
        val label = item?.label
        val buttonName = when (type) {
            TYPE_METHOD -> {
                viewModel.withState { viewModel.updatePurchaseMethod(position) }
                "purchase_method"
            }

            TYPE_PERIOD -> {
                viewModel.withState { viewModel.updatePeriod(label) }
                "subscribe_frequency"
            }

            else -> null
        }
        val paramKey = when (type) {
            TYPE_METHOD -> "purchase_type"
            TYPE_PERIOD -> "subscription_period"
            else -> null
        }
        if (buttonName != null) {
            val fragment = requireSkuFragment()
            ButtonClickEvent().send(fragment) { event ->
                event.buttonName = buttonName
                event.putParam(paramKey, if (type == TYPE_METHOD) getPurchaseMethodKey(position) else label)
            }
        }
    }

    /**
     * Looks up the item at this position in the current product's method list. For example,
     * position 1 whose type equals the subscribe value gives "subscribe". An out-of-range
     * position, a missing list or an unknown type gives null.
     */
    fun getPurchaseMethodKey(position: Int): String? {
        val keyInt = getViewModel().productPackStruct
            ?.purchaseMethodInfo
            ?.itemList
            ?.let { ListUtils3.getOrNull(position, it) }
            ?.purchaseMethodType
        val key = when (keyInt) {
            PurchaseMethod.ONE_TIME_PURCHASE.value -> "one_time_purchase"
            PurchaseMethod.SUBSCRIBE.value -> "subscribe"
            else -> null
        }
        return key
    }

    /**
     * Entries without periodText are dropped. When period units are enabled, entries missing
     * period or periodUnit are dropped too. For example, three periods where one lacks periodText
     * yield two items.
     */
    fun buildPeriodItems(
        periodInfoList: List<SnsPeriodInfo>,
        selectedPeriodKey: String?,
        selectedPeriod: SnsPeriodInfo?
    ): List<ActionData> {
        val periodItems = periodInfoList.mapNotNull {
            val periodText = it.periodText ?: return@mapNotNull null
            val periodUnitEnabled = PeriodChecks.isPeriodUnitEnabled(getViewModel().productPackStruct)
            if (periodUnitEnabled && (it.period == null || it.periodUnit == null)) return@mapNotNull null
            ActionData(periodText, periodText, null, null, false, null).apply {
                // With period units enabled, the checked item is matched against the whole
                // selected period. Otherwise it is matched only by the selected key.
                isChecked = if (periodUnitEnabled) it.isSamePeriod(selectedPeriod) else it.matchesKey(selectedPeriodKey)
                daInfo = it.daInfo
            }
        }
        return periodItems
    }

    override fun onViewAttached(view: View?) {
        // do nothing
    }

    override fun bindSizeGuide(sizeGuide: SizeGuide) {
        // do nothing
    }

    /**
     * Does nothing when specName is null. Otherwise it binds the rich-text title and hides the dot
     * view beside it.
     */
    fun bindSpecName(view: SizeGuideHost?, specName: ECRichText?) {
        specName ?: return
        view?.specNameTextFromXml?.let {
            RichTextBinder2.bindRichText(it, specName, "pdp_sku_purchase_method_view", null)
        }
        view?.specNameDotFromXml?.let { ViewUtils2.hide(it) }
    }

    /**
     * Takes a pooled host or builds one with the size config for the current mode. It then applies
     * margins, padding and a horizontal layout manager so the items scroll sideways.
     */
    fun createMethodView(ctx: Context): SizeGuideHost {
        val view = ListUtils2.firstOrNull(viewPool) ?: SizeGuideHost(
            hostContext,
            requireSkuFragment(),
            if (lazyMode < 0) lazySizeConfig?.value as AppContextHolder6
            else sizeConfig ?: (getPanelState() as SkuPanelConfig).createSizeConfig().also { sizeConfig = it }
        )
        val layoutParams = ExtendedLayoutParams(
            ExtendedLayoutParams.MATCH_PARENT,
            ExtendedLayoutParams.WRAP_CONTENT
        )
        // Resolves the size config with the same expression as the constructor. In non-lazy mode
        // this returns the instance cached just above rather than creating a second one.
        view.setTextLayoutMargin(
            (if (lazyMode < 0) lazySizeConfig?.value as AppContextHolder6
            else sizeConfig ?: (getPanelState() as SkuPanelConfig).createSizeConfig().also { sizeConfig = it })
                .textLayoutMargin
        )
        ViewDecorator.decorate(view)
        view.layoutParams = layoutParams
        getPanelState()
        ViewUtils2.updatePaddingStart(SkuPanelConfig.paddingStart(), view)
        getPanelState()
        ViewUtils2.updatePaddingEnd(SkuPanelConfig.paddingEnd(), view)
        view.prepareList()
        ScrollTopLinearLayoutManager(ctx).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            view.setLayoutManager(this)
        }
        return view
    }

    /**
     * Shows each title as plain text but also passes the rich title to ActionData. Only items
     * whose type equals currentType are checked, so a null currentType leaves every item
     * unchecked.
     */
    fun buildMethodItems(itemList: List<PurchaseMethodItem>, currentType: Int?): List<ActionData> {
        return itemList.map {
            val title = RichTextFormatter.toPlainText(it.title)
            ActionData(title, title, null, null, false, null, it.title).apply {
                isChecked = currentType != null && it.purchaseMethodType == currentType
            }
        }
    }

    /**
     * Runs only when period units are enabled. It writes the matching period's selectedPeriodText
     * into the row's value text and leaves the view unchanged when there is no match or no text.
     */
    fun showSelectedPeriod(
        view: SizeGuideHost?,
        cycleList: List<SnsPeriodInfo>,
        selectedPeriod: SnsPeriodInfo?
    ) {
        if (PeriodChecks.isPeriodUnitEnabled(getViewModel().productPackStruct).not()) return
        val period = cycleList.find {
            it.isSamePeriod(selectedPeriod)
        } ?: return
        val showPeriodText = period.selectedPeriodText ?: return
        view?.specNameTextValueFromXml?.text = showPeriodText
    }

    companion object {
        /**
         * Row-type tags passed to bindItems and returned through onItemBind and onItemClick.
         */
        private const val TYPE_METHOD = 0
        private const val TYPE_PERIOD = 1
    }
}
