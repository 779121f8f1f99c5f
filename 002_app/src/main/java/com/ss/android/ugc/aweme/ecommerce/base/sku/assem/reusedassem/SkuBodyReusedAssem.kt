/*
 * Builds the spec-selection body of the SKU panel. It shows a one-line summary of sale props with
 * an optional size-guide link, plus one reusable spec item view in specContainer for each
 * multi-value sale prop. onPanelInit looks up and resets the views that the onPanelReady
 * subscriptions later fill, so it must run first. Item taps come back through the SkuBodyListener
 * callbacks, which either toggle an item's expansion or write the new choice to the view model and
 * rebind every item view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuImprovementConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuExpandableFlowLayoutManager
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuGridLayoutManager
import app.ui.ArrayUtils
import app.ui.ClickPolicy
import common.ClickTrackEvent
import app.ui.ClickTracker7
import common.CoroutineLauncher2
import app.ui.DaInfoMerger
import common.DimenUtils
import app.ui.DpConverter
import common.ExpandState
import app.ui.ExtendedLayoutParams
import app.ui.FeatureFlags52
import app.ui.FeatureFlags73
import common.LazyFactory
import common.LazyValue
import common.ListHelper
import app.ui.MainDispatcher
import common.MarginUtils
import app.ui.ProductPackHelper
import common.ReusedSkuSpecItemView
import common.RichTextBinder2
import common.ShowTrackEvent
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyListener
import common.SkuBodyUpdateTask
import common.SkuClickEventReporter
import app.ui.SkuEventKey
import app.ui.SkuEventTarget
import app.ui.SkuItemDecoration
import app.ui.SkuItemFactory
import common.SkuPanelTracker
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuSpecItem
import common.SkuSpecLayoutDimens
import app.ui.SkuStateKey
import app.ui.TryOnEntry
import common.ViewEventTracker
import app.ui.ViewHider
import common.ViewUtils
import common.ViewUtils2
import common.ViewVisibility
import config.AppContextHolder6
import java.util.LinkedList
import online.lihon.tiktok.R

class SkuBodyReusedAssem : SkuPanelBaseReusedAssem(), SkuBodyListener {
    /**
     * Holds the spec config when configFlag is not negative, and is filled on the first
     * getSpecConfig call.
     */
    var layoutConfig: AppContextHolder6? = null
    var specContainer: LinearLayout? = null
    var firstLayout: ConstraintLayout? = null
    var singleSkuLayout: ConstraintLayout? = null
    var singleSkuTextView: TuxTextView? = null
    var sizeGuideTextView: TuxTextView? = null
    /**
     * Read once at construction: a negative value routes getSpecConfig through configLazy, and any
     * other value through layoutConfig.
     */
    val configFlag = FeatureFlags52.specConfigMode
    // Spec item views kept for reuse
    val viewPool = LinkedList<ReusedSkuSpecItemView>()
    /**
     * Exists only when configFlag is negative, so the non-null assertion in getSpecConfig holds in
     * exactly that branch.
     */
    val configLazy: LazyValue<AppContextHolder6>? = if (configFlag < 0) LazyFactory.create {
        getPanelState().createSpecConfig()
    } else null
    val initErrorMessage = "SkuBodyAssem init error"

    override fun getLayoutResId(): Int {
        return R.layout.b4d
    }

    override fun onPanelInit() {
        firstLayout = getViewById(R.id.e79) as ConstraintLayout?
        singleSkuLayout = getViewById(R.id.e7b) as ConstraintLayout?
        specContainer = getViewById(R.id.x16) as LinearLayout?
        singleSkuTextView = getViewById(R.id.ttv_singleSku) as TuxTextView?
        sizeGuideTextView = getViewById(R.id.ttv_single_size_guide) as TuxTextView?
        firstLayout?.let {
            // Both layouts start gone, and updateSingleSku shows singleSkuLayout again.
            ViewUtils2.gone(it)
        }
        singleSkuLayout?.let {
            ViewUtils2.gone(it)
        }
        // Clearing leftover children makes container child indexes match the multi-value props
        // added later.
        if ((specContainer?.childCount ?: 0) > 0) {
            specContainer?.let {
                ViewUtils.removeAllChildren(it)
            }
        }
    }

    override fun onPanelReady() {
        // Sku state feeds the summary row and select state feeds the spec item views; both use
        // views found in onPanelInit.
        viewModel.subscribeSkuState({ propList -> updateSingleSku(propList) }, SkuEventTarget.INSTANCE)
        viewModel.subscribeSelectState(SkuEventKey.INSTANCE, SkuStateKey.INSTANCE) { skus ->
            addSpecViews(skus)
        }
        CoroutineLauncher2.launch(viewModel, MainDispatcher, SkuBodyUpdateTask(this, null))
    }

    override fun onBind(model: Any?) {

    }

    /**
     * Returns the same config object on every call: the lazy value in negative-flag mode, or else
     * the first createSpecConfig result, cached in layoutConfig.
     */
    fun getSpecConfig(): AppContextHolder6 {
        if (configFlag < 0) {
            return configLazy!!.value
        }
        var config = layoutConfig
        if (config == null) {
            config = getPanelState().createSpecConfig()
            layoutConfig = config
        }
        return config
    }

    /**
     * Shows the summary row for propList. The size-guide link appears only when one of the props
     * is the guide's showSalePropId; otherwise the link is hidden.
     */
    fun updateSingleSku(propList: List<SaleProp>) {
        singleSkuLayout?.let {
            ViewVisibility.show(it)
            // The top margin is zeroed. Side margins come from SkuSpecLayoutDimens under the
            // promotion config, else 16 dp on each side.
            MarginUtils.setTopMargin(DimenUtils.roundToInt(DpConverter.toPx(0)), it)
            if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                getPanelState()
                ViewUtils2.setStartMargin(SkuSpecLayoutDimens.startMargin(), it)
                getPanelState()
                ViewUtils2.setEndMargin(SkuSpecLayoutDimens.endMargin(), it)
            } else {
                MarginUtils.setHorizontalMargin(DimenUtils.roundToInt(DpConverter.toPx(16)), it)
            }
        }

        val builder = ProductPackHelper.buildSinglePropText(requireContext(), propList)
        singleSkuTextView?.text = builder
        singleSkuTextView?.let {
            ViewEventTracker.track(it, ShowTrackEvent(), { builder.toString() }, {
                SkuPanelTracker.reportSinglePropShow(this)
            })
        }

        val sizeGuide = viewModel.productPackStruct?.baseInfo?.sizeGuide
        // Example: with showSalePropId "p2", props p1 and p2 show the link, while p1 alone falls
        // through to hiding it.
        if (sizeGuide != null && propList.firstOrNull { prop ->
                sizeGuide.showSalePropId == prop.propId
            } != null) {
            sizeGuideTextView?.let { view ->
                view.setTuxFont(52)
                ViewVisibility.show(view)
                view.text = sizeGuide.skuSizeGuideTitle
                ViewUtils.setClickListener(View.OnClickListener {
                    viewModel.openSizeGuide(requireSkuFragment())
                }, view)
                ViewEventTracker.track(view, ClickTrackEvent(), { null }, {
                    SkuPanelTracker.reportSizeGuideClick(this)
                })
                ViewEventTracker.track(view, ShowTrackEvent(), { null }, {
                    SkuPanelTracker.reportSizeGuideShow(this)
                })
            }
            // The early return means the hiding below runs only when there is no guide or no prop
            // matches.
            return
        }
        sizeGuideTextView?.let {
            ViewUtils2.gone(it)
        }
    }

    /**
     * Appends one item view per map entry, in iteration order. The container's child order must
     * match the multi-value prop order that onSpecItemSelected relies on.
     */
    fun addSpecViews(propsPair: Map<Int, SaleProp>) {
        val sizeGuide: SizeGuide? = viewModel.productPackStruct?.baseInfo?.sizeGuide
        propsPair.forEach {
            val position = it.key
            val prop = it.value

            val specItemView = ListHelper.pollFirst(viewPool)
                ?: ReusedSkuSpecItemView(requireContext(), requireSkuFragment(), getSpecConfig())
            val params = ExtendedLayoutParams(-1, -2)
            // Items get a 16 dp top gap, or none under the promotion config, where start and end
            // margins come from SkuSpecLayoutDimens instead.
            params.topMargin = if (!EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                DimenUtils.roundToInt(DpConverter.toPx(16))
            } else {
                DimenUtils.roundToInt(DpConverter.toPx(0))
            }
            specItemView.setTextLayoutMargin(getSpecConfig().textLayoutMargin)
            ViewHider.hide(specItemView)
            specItemView.layoutParams = params
            if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                getPanelState()
                ViewUtils2.setStartMargin(SkuSpecLayoutDimens.startMargin(), specItemView)
                getPanelState()
                ViewUtils2.setEndMargin(SkuSpecLayoutDimens.endMargin(), specItemView)
            }

            specItemView.setViewIsVisableWhenAdd()

            val layoutManager: RecyclerView.LayoutManager
            // A grid is used only when the improvement config is on and hasImage is exactly true,
            // so null counts as false. A grid manager already on the view is reused.
            if (EcomSkuImprovementConfig.isEnabled() && prop.hasImage == true) {
                val gridLayoutManager = specItemView.getLayoutManager()
                    ?: SkuGridLayoutManager(requireContext())
                gridLayoutManager.lineSpacing = getSpecConfig().gridSpacing()
                layoutManager = gridLayoutManager
                specItemView.specListFromXml?.addItemDecoration(SkuItemDecoration(getSpecConfig().gridSpacing()))
            } else {
                getPanelState()
                val flowLayoutManager = SkuExpandableFlowLayoutManager()
                flowLayoutManager.horSpace = getSpecConfig().horizontalSpace
                flowLayoutManager.horSpace = getSpecConfig().horizontalSpace
                layoutManager = flowLayoutManager
            }
            // The layout manager is set before binding because bindSpecProp reads
            // viewAllFromLayoutManager from the view.
            specItemView.setLayoutManager(layoutManager)
            bindSpecProp(specItemView, position, prop, sizeGuide)

            val topMargin = getSpecConfig().specListTopMargin
            // When the list's params are not margin params, marginParams is null and no top margin
            // is applied.
            val marginParams = specItemView.specListFromXml.layoutParams as? ViewGroup.MarginLayoutParams
            marginParams?.topMargin = topMargin
            ViewUtils.setLayoutParamsSafely(specItemView.specListFromXml, marginParams)

            ViewEventTracker.track(specItemView, ShowTrackEvent(), { prop.propId }, {
                SkuPanelTracker.reportSpecShow(this, prop)
            })
            specContainer?.addView(specItemView)
            // Routes the item's callbacks to this assem's SkuBodyListener methods.
            specItemView.setClickListener(this)
        }
    }

    /**
     * Fills one item view from view-model state: value items, title, size guide, try-on entrance
     * and sale-prop info. Runs when views are added and again after each selection or expansion
     * change.
     */
    fun bindSpecProp(
        fView: ReusedSkuSpecItemView,
        propPosition: Int,
        propInfo: SaleProp,
        sizeGuide: SizeGuide?,
    ) {
        val checkedSkuIds = viewModel.skuPanelState?.checkedSkuIds
        val skuList = viewModel.productPackStruct?.skus
        val skcInfo = viewModel.productPackStruct?.skcInfo
        val viewAll = fView.viewAllFromLayoutManager
        val skuParams = viewModel.skuParams
        // The items are rebuilt from the current checked values, sku and skc data and view-all
        // state, so rebinding after a selection reflects the new choice.
        val descList = SkuItemFactory.buildSpecItems(
            propPosition,
            propInfo,
            checkedSkuIds,
            skuList,
            skcInfo,
            viewAll,
            skuParams?.bizType
        )
        // 只有属性id的一样的时候才显示sku size guide
        val shownSizeGuide = sizeGuide?.takeIf {
            it.showSalePropId == propInfo.propId
        }
        val propName = propInfo.propName
        // Null when the track params lack source_page_type or hold a non-String value there.
        val entryFrom = viewModel.skuParams?.trackParams?.get("source_page_type") as? String
        val tryOnEntry = TryOnEntry(
            tryOnData = viewModel.productPackStruct?.tryOnData,
            preloadParams = viewModel.preloadParams,
            chainParamHolder = viewModel.chainParamHolder,
            spec = "c62226.d49471",
            appContext = requireContext(),
            trackExtra = null,
            fragment = requireSkuFragment(),
            scene = "try_on_clolors_sku",
            entryFrom = entryFrom,
            skuParams = viewModel.skuParams,
        )
        // The entrance view may be null, in which case no try-on tracking or click is set up and
        // bindTitle receives null.
        val tryOnView = tryOnEntry.createEntranceView(propInfo, ClickPolicy.get())
        if (tryOnView != null) {
            val showTrackInfo = tryOnEntry.tryOnData?.let { DaInfoMerger.toTrackParams(it) }
            // The try-on entrance show event is reported once per panel
            if (!viewModel.eventHolder) {
                // The flag lives on the view model, so later rebinds of any item view do not
                // report the show again.
                viewModel.eventHolder = true
                tryOnEntry.trackButtonShow(showTrackInfo, ClickTracker7.entrance)
            }
            ViewUtils.setClickListener(View.OnClickListener {
                tryOnEntry.jumpToTryOn(showTrackInfo)
            }, tryOnView)
        }
        // The title gets the size guide only for its matching prop, but the callback passes the
        // unfiltered guide to updateSizeGuide.
        fView.bindTitle(propName, descList, propPosition, shownSizeGuide, "sku", false, tryOnView) {
            fView.updateSizeGuide(sizeGuide)
        }
        // Sale-prop info is bound as rich text only when present. Tapping it opens the info, and
        // its show event is keyed by propId.
        propInfo.salePropInfo?.let { salePropInfo ->
            val fragment = requireSkuFragment()
            val propId = propInfo.propId
            val salePropInfoView = fView.salePropInfoFromXml
            RichTextBinder2.bind(salePropInfoView, salePropInfo, "SALE_PROP_INFO") {
                fView.openSalePropInfo(fragment, salePropInfo)
            }
            ViewEventTracker.track(salePropInfoView, ShowTrackEvent(), { propId }, {
                SkuPanelTracker.reportSalePropInfoShow(salePropInfo)
            })
        }
    }

    /**
     * Null views are ignored, and the click event is keyed by the item's valueId.
     */
    override fun trackSpecValueClick(view: View?, propPosition: Int, valuePosition: Int, item: SkuSpecItem?) {
        if (view != null) {
            ViewEventTracker.track(view, ClickTrackEvent(), { item?.valueId }, {
                SkuPanelTracker.reportSpecValueClick(this, item, propPosition, valuePosition)
            })
        }
    }

    override fun trackViewClick(view: View?) {
        if (view != null) {
            ViewEventTracker.track(view, ClickTrackEvent(), { null }, {
                SkuPanelTracker.reportViewClick()
            })
        }
    }

    /**
     * Handles a tap on a spec value. An expandable item toggles its list instead of changing the
     * selection. Any other tap resolves to select, cancel or try_to_deselect, writes the choice
     * array, rebinds the item views and reports the event.
     */
    override fun onSpecItemSelected(propPosition: Int, valuePosition: Int, item: SkuSpecItem?) {
        // 如果展开的口子被点击了，规格需要展示全部信息
        if (item != null && item.expandState != ExpandState.NOT_EXPANDABLE) {
            viewModel.skuInfo?.salePropList?.let { salePropList ->
                // Only props with more than one value have a spec item view
                var childIndex = 0
                // Maps propPosition to a container child by counting earlier props that have more
                // than one value. Example: value counts [1, 3, 2] with propPosition 2 give child
                // 1.
                salePropList.forEachIndexed { index, saleProp ->
                    if (index == propPosition) {
                        val sizeGuide = viewModel.productPackStruct?.baseInfo?.sizeGuide
                        val itemView = specContainer?.getChildAt(childIndex)
                        if (itemView is ReusedSkuSpecItemView) {
                            // 展开收起后也要改变布局
                            val layoutManager = itemView.specListFromXml.layoutManager
                            if (layoutManager is SkuExpandableFlowLayoutManager) {
                                layoutManager.isExpanded = !layoutManager.isExpanded
                            }
                            bindSpecProp(itemView, propPosition, saleProp, sizeGuide)
                        }
                        // Returns even if the child is not an item view, so an expand tap never
                        // changes the selection or reports. A propPosition past the list falls
                        // through to selection.
                        return
                    }
                    val values = saleProp.salePropValueList
                    if (values != null && values.size > 1) {
                        childIndex++
                    }
                }
            }
        }

        val checkedSkuIds = viewModel.skuPanelState?.checkedSkuIds
        // The event is cancel when the tapped value is already checked at this position and select
        // otherwise. It is null when there is no checked array.
        var eventType: String? = if (checkedSkuIds != null) {
            if (ArrayUtils.getOrNull(propPosition, checkedSkuIds) == item?.valueId) EVENT_TYPE_CANCEL else EVENT_TYPE_SELECT
        } else {
            null
        }
        // Cancelling an unavailable value, or any cancel while FeatureFlags73 is on, becomes
        // try_to_deselect and leaves the selection untouched.
        if (eventType == EVENT_TYPE_CANCEL && (item != null && item.isUnAvailableClick || FeatureFlags73.isEnabled())) {
            eventType = "try_to_deselect"
        } else {
            val size = viewModel.productPackStruct?.saleProps?.size ?: 0
            // The array has one slot per sale prop, and a missing or shorter checked array is
            // replaced by blanks. Example: 3 props with a 2-slot array give ["", "", ""], dropping
            // earlier choices.
            var skuOptionChooseArray: Array<String> = viewModel.skuPanelState?.checkedSkuIds ?: Array(size) { "" }
            if (skuOptionChooseArray.size < size) {
                skuOptionChooseArray = Array(size) { "" }
            }
            // A position outside the array skips both the update and the rebinding.
            if (propPosition < skuOptionChooseArray.size) {
                skuOptionChooseArray[propPosition] = if (eventType == EVENT_TYPE_CANCEL) {
                    ""
                } else {
                    item?.valueId ?: ""
                }
                viewModel.updateOptions(true, skuOptionChooseArray)
                // Rebuilds the same multi-value prop list that owns the item views, so each child
                // index lines up with its prop.
                val expandProps = linkedMapOf<Int, SaleProp>()
                viewModel.skuInfo?.salePropList?.forEachIndexed { index, currentProps ->
                    val values = currentProps.salePropValueList
                    if (values != null && values.size > 1) {
                        expandProps[index] = currentProps
                    }
                }
                if (expandProps.isNotEmpty()) {
                    val sizeGuide = viewModel.productPackStruct?.baseInfo?.sizeGuide
                    var childIndex = 0
                    expandProps.forEach {
                        // childIndex advances even for a child that is not an item view, which
                        // keeps later props on their own slots.
                        val itemView = contentView?.findViewById<ViewGroup>(R.id.x16)?.getChildAt(childIndex)
                        if (itemView is ReusedSkuSpecItemView) {
                            bindSpecProp(itemView, it.key, it.value, sizeGuide)
                        }
                        childIndex++
                    }
                }
            }
        }
        val fragment = requireSkuFragment()
        // Reached on every tap except the expand path, so the reported eventType may be select,
        // cancel, try_to_deselect or null.
        SkuClickEventReporter().report(fragment) {
            SkuPanelTracker.reportSpecValueSelect(this, eventType, propPosition, valuePosition, item)
        }
    }

    /**
     * The passed guide is ignored, and the view model opens the size guide itself.
     */
    override fun onSizeGuideChanged(sizeGuide: SizeGuide?) {
        viewModel.openSizeGuide(requireSkuFragment())
    }

    /**
     * Labels that onSpecItemSelected compares and passes to the select report.
     */
    private companion object {
        const val EVENT_TYPE_SELECT = "select"
        const val EVENT_TYPE_CANCEL = "cancel"
    }

}
