/*
 * Renders a PropItem's SKU property values as selectable cells in a PowerListView. Binding first
 * turns backend padding and margin values into pixel spacing, then picks a flow or linear layout
 * strategy by layout type. For every usable prop value it builds a ClickCallbackHolder carrying
 * its selection state, availability from the SKU manager, a resolved image and a formatted name.
 * Cell callbacks go to an action listener found in SkuPropValueSelectionActionScope, and the SKU
 * manager comes from PdpFragmentScope; both lookups share one cached scope node. onViewCreated
 * must run before onBind does any list work, and onBeforeDestroy resets the strategy and clears
 * the view references.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import app.ui.AbilityHost
import app.ui.AssemBindable
import app.ui.BufferMode
import app.ui.ClickCallbackHolder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.PowerListView
import app.ui.PropItem
import app.ui.PropSelectionHelper
import app.ui.PropTrailingButtonHolder
import app.ui.RegionTextFormatter
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.SkuFlowLayoutStrategy
import app.ui.SkuImageHelper
import app.ui.SkuLayoutPadding
import app.ui.SkuLayoutStrategy
import app.ui.SkuLinearLayoutStrategy
import app.ui.SkuPropValueClickHandler
import app.ui.SlotData
import app.ui.StringArrayJoiner

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.ISkuManagerAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.powercell.SkuPropTrailingButtonCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.powercell.SkuPropValueSelectionCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import kotlin.Pair

import online.lihon.tiktok.R

/**
 * Each bind rebuilds the full item list from the PropItem, and a layout strategy persists across
 * binds only while the layout type stays the same.
 */
class SkuPropValueSelectionAssem : ReusedUISlotAssem<SkuPropValueSelectionAssem>(), AssemBindable, ScopeProvider {

    private var listView: PowerListView? = null
    private var propSelectionHelper: PropSelectionHelper? = null
    private var layoutStrategy: SkuLayoutStrategy? = null

    /**
     * Written once under the lock in getActionAbility and read without the lock, so it is volatile
     * for the double-checked lookup.
     */
    @Volatile
    private var actionListener: SkuPropValueSelectionActionListener? = null

    /**
     * Resolved lazily in onBind with the same double-checked pattern as actionListener.
     */
    @Volatile
    private var skuManager: ISkuManagerAbility? = null

    /**
     * Scope node of this assem, fetched once and reused by both the SKU manager lookup and the
     * action listener lookup.
     */
    private var abilityHost: ScopeNode? = null
    private var actionScope: AbilityHost? = null
    private var skuManagerScope: AbilityHost? = null
    /**
     * One instance is handed to the strategy's setup, and its fields are overwritten on every
     * bind.
     */
    private val layoutPadding: SkuLayoutPadding = SkuLayoutPadding()
    /**
     * -1 means no strategy is configured yet; onBind compares it with the incoming type to decide
     * whether to rebuild.
     */
    private var layoutType = -1
    /**
     * Holders from the last bind, without the trailing button.
     */
    private var items: List<ClickCallbackHolder> = emptyList()

    override fun getLayoutId(): Int = R.layout.b0d

    override fun getParentScopes(): List<Class<*>> =
        arrayListOf(SkuPropValueSelectionActionScope::class.java, PdpFragmentScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, SkuPropValueSelectionActionScope::class.java, PdpFragmentScope::class.java)
    }

    /**
     * Any data is accepted here, but onBind casts it to PropItem, so other types throw
     * ClassCastException.
     */
    override fun canBind(data: Any?): Boolean = true

    override fun onBind(data: Any) {
        val propItem = data as PropItem
        val cardInfo = propItem.componentConfig
        val layoutType = propItem.layoutType
        val textStyle = propItem.style
        val showPropValueName = propItem.showPropValueName
        val selectedPropValueIds = propItem.selectedPropValueIds
        val region = propItem.region
        val trailingButton = propItem.trailingButton
        val cellWidth = propItem.textCellWidth
        val maxValueCount = propItem.maxPropValueCount

        // ===== 解析后端传来的间距/边距 =====
        val contentPadding = cardInfo?.style?.padding
        // Index 1 of the padding array is the left padding and index 3 the right; missing entries
        // give 0, so [0, 12, 0, 16] yields 12dp left and 16dp right, converted to px and rounded.
        val leftPadding = contentPadding?.getOrNull(1) ?: 0f
        val rightPadding = contentPadding?.getOrNull(3) ?: 0f
        layoutPadding.rightPadding = DimenUtils.round(DpConverter.dpToPx(rightPadding))
        layoutPadding.leftPadding = DimenUtils.round(DpConverter.dpToPx(leftPadding))

        // style.margin[2] 作为 lineSpacing
        val margin = textStyle?.margin
        // The margin value at index 2 becomes the line spacing in px, or 0 when absent.
        layoutPadding.lineSpacing = margin?.getOrNull(2)?.let { DimenUtils.round(DpConverter.dpToPx(it)) } ?: 0

        // A null layout type counts as 0, and 0 stops the bind after the padding update, leaving
        // the list untouched.
        val safeLayoutType = layoutType ?: 0
        if (safeLayoutType == 0) return

        // Returns when the view is not created yet or the item has no props.
        val listView = this.listView ?: return
        val props = propItem.props ?: return

        // 布局类型变化或尚未创建策略时重新配置
        if (this.layoutType != safeLayoutType || this.layoutStrategy == null) {
            layoutStrategy?.let { it.reset(listView) }
            layoutStrategy = when (safeLayoutType) {
                2 -> SkuFlowLayoutStrategy()
                else -> SkuLinearLayoutStrategy()
            }.also {
                it.setup(listView, layoutPadding, SkuPropValueClickHandler(this))
            }
            this.layoutType = safeLayoutType
        }

        // ===== 构建 ClickCallbackHolder 列表 =====
        val items = ArrayList<ClickCallbackHolder>()
        for (prop in props) {
            // Only the first call that finds the manager null takes the lock and resolves it;
            // later props and binds reuse the cached value.
            var cachedSkuManager = skuManager
            if (cachedSkuManager == null) {
                synchronized(this) {
                    cachedSkuManager = skuManager
                    if (cachedSkuManager == null) {
                        val host = skuManagerScope
                            ?: ScopeChecker.findAbilityHost(
                                abilityHost ?: ScopeChecker.getScopeNode(this).also { abilityHost = it },
                                PdpFragmentScope::class.java
                            ).also { skuManagerScope = it }
                        cachedSkuManager = host?.let {
                            val ability = it.getAbility(ISkuManagerAbility::class.java)
                            ScopeChecker.checkAbility(ability, ISkuManagerAbility::class.java)
                            ability
                        }
                        skuManager = cachedSkuManager
                    }
                }
            }

            val helper = propSelectionHelper
            val propValueClick: (ClickCallbackHolder) -> Unit = { cell ->
                getActionAbility()?.onPropValueClick(prop, cell)
            }
            val propValueEnable: (ClickCallbackHolder) -> Unit = { cell ->
                getActionAbility()?.onPropValueEnable(prop, cell, selectedPropValueIds)
            }
            val propValueUnavailableClick: (ClickCallbackHolder) -> Unit = { cell ->
                getActionAbility()?.onUnavailablePropValueClick(prop, cell)
            }

            val propInfo = cachedSkuManager!!
            // No SKUs, no propValues or no propIndex each make this prop contribute no cells.
            val skus = propInfo.getSkus()
            val cells: List<ClickCallbackHolder> = run {
                if (skus.isNullOrEmpty()) return@run emptyList()
                val allValues = prop.propValues ?: return@run emptyList()
                // A positive limit keeps only the first values, so 5 values with a limit of 3 give
                // 3 cells; a null or nonpositive limit keeps them all.
                val propValues = if (maxValueCount != null && maxValueCount > 0) {
                    allValues.take(maxValueCount)
                } else {
                    allValues
                }
                // propIndex is this prop's position within selectedPropValueIds.
                val idx = prop.propIndex ?: return@run emptyList()

                val selectedPropValues = selectedPropValueIds.toTypedArray()
                StringArrayJoiner.join(selectedPropValues)

                // 最小宽度大于最大宽度时两者都置 0
                val (minWidth, maxWidth) = if (cellWidth != null) {
                    // Nonpositive widths become 0; if both are positive and min exceeds max, both
                    // are zeroed, so (80, 60) gives (0, 0) while (80, 0) stays (80, 0).
                    val min = cellWidth.minWidth?.takeIf { it > 0f } ?: 0f
                    val max = cellWidth.maxWidth?.takeIf { it > 0f } ?: 0f
                    if (min > 0f && max > 0f && min > max) Pair(0f, 0f) else Pair(min, max)
                } else {
                    Pair(0f, 0f)
                }

                val result = ArrayList<ClickCallbackHolder>()
                propValues.forEachIndexed { index, propValue ->
                    val propValueId = propValue.propValueId
                    // Blank ids are skipped, but index still counts original positions, so holder
                    // indices can have gaps.
                    if (propValueId.isNullOrBlank()) return@forEachIndexed

                    val selected = selectedPropValueIds.getOrNull(idx) == propValueId

                    // 构建假设已选中的列表，用于查可用性和对应图片
                    val tempSelected = if (idx >= 0 && idx < selectedPropValues.size) {
                        selectedPropValues.copyOf().also { it[idx] = propValueId }
                    } else arrayOf("")

                    // 该 propValue 在当前选中组合下是否可用
                    val isAvailable = propInfo.isPropValueAvailable(prop.propId, propValueId, tempSelected)

                    // ===== 解析 SKU 图片：优先匹配组合图，其次用第一张，兜底用属性值原图 =====
                    val skuImg: Image? = run {
                        // Candidates are SKU images sharing at least one id with that hypothetical
                        // selection; the first whose ids are available for this value wins, then
                        // the first candidate, then the prop value's own image.
                        val candidates = propValue.skuImages?.asSequence()
                            ?.filter { image -> image.skuPropValueIds?.any { it in tempSelected } == true }
                            ?.toList()
                        candidates?.firstOrNull { image ->
                            val ids = image.skuPropValueIds ?: return@firstOrNull false
                            propInfo.isPropValueAvailable(prop.propId, propValueId, ids.toTypedArray())
                        }?.skuImage
                            ?: candidates?.firstOrNull()?.skuImage
                            ?: propValue.propImage
                    }
                    skuImg?.let { SkuImageHelper.handle(it) }

                    // ===== 属性值名称文本（未显式关闭时才生成）=====
                    val nameText = if (showPropValueName != false) {
                        // Names are built unless showPropValueName is explicitly false, so null
                        // still shows them.
                        propValue.propValueName?.let { RegionTextFormatter.format(it, region) }
                    } else null

                    result.add(
                        ClickCallbackHolder(
                            propValue, selected, isAvailable,
                            idx, index,
                            skuImg, textStyle, nameText,
                            minWidth, maxWidth
                        ).apply {
                            // The callbacks capture this prop and this bind's selected ids, so a
                            // click reports the state at bind time.
                            this.clickCallback = propValueClick
                            this.enableCallback = propValueEnable
                            this.unavailableClickCallback = propValueUnavailableClick
                            this.helper = helper
                        }
                    )
                }
                result
            }
            items.addAll(cells)
        }

        this.items = items
        // The count comes from the strategy when one exists, else the list size; the trailing
        // button is not counted.
        getActionAbility()?.onItemsUpdated(
            layoutStrategy?.getItemCount(items) ?: items.size,
            items
        )

        // ===== 构建末尾按钮 =====
        val firstProp = props.firstOrNull()
        // A button is built only when its text is non-null and is tied to the first prop's id.
        val trailingButtonHolder = trailingButton?.takeIf { it.text != null }?.let { btn ->
            PropTrailingButtonHolder(btn, firstProp?.propId).apply {
                clickCallback = { holder ->
                    getActionAbility()?.onTrailingButtonClick(btn, holder)
                }
                enableCallback = { holder ->
                    getActionAbility()?.onTrailingButtonShow(holder)
                }
            }
        }

        // ===== 提交到 PowerList 渲染 =====
        listView.state.LJIIZILJ(
            if (trailingButtonHolder != null)
                items + trailingButtonHolder  // 普通 items + 末尾按钮
            else items,
            null
        )
        // The strategy is notified after submission, with only the prop value items.
        layoutStrategy?.onItemsSubmitted(items, listView)
    }

    override fun onPayloadChanged(payload: Any?) {}

    /**
     * Payloads are ignored and the full item is rebound.
     */
    override fun onBindWithPayloads(data: SlotData, payloads: List<Any>) {
        onBind(data)
    }

    override fun onViewCreated(view: View) {
        propSelectionHelper = PropSelectionHelper(context)
        listView = view.findViewById(R.id.tdc)
        // Buffer mode is set only when the feature flag is on.
        if (FeatureFlags.enableBufferMode.value) {
            listView?.state?.LIZLLL = BufferMode.BUFFER
        }
        // The animator is removed and nested scrolling disabled on the list.
        listView?.itemAnimator = null
        listView?.isNestedScrollingEnabled = false
        listView?.apply {
            registerCells(SkuPropValueSelectionCell::class.java, SkuPropTrailingButtonCell::class.java)
        }
        // A fresh view starts with no strategy, so the next bind sets one up for this list.
        layoutType = -1
        layoutStrategy = null
    }

    override fun onRecycled() {}

    override fun unBind() {}

    override fun onBeforeDestroy() {
        // The strategy is reset on the list while both are still referenced, then every view-bound
        // reference is dropped.
        layoutStrategy?.let { listView?.let { lv -> it.reset(lv) } }
        layoutStrategy = null
        layoutType = -1
        propSelectionHelper = null
        listView = null
        items = emptyList()
    }

    /**
     * When no listener is found, null is returned and not cached, so later calls search again; a
     * found scope host is kept in actionScope.
     */
    fun getActionAbility(): SkuPropValueSelectionActionListener? {
        if (actionListener == null) {
            synchronized(this) {
                if (actionListener == null) {
                    val ability = (actionScope
                        ?: ScopeChecker.findAbilityHost(
                            abilityHost ?: ScopeChecker.getScopeNode(this).also { abilityHost = it },
                            SkuPropValueSelectionActionScope::class.java
                        )?.also { actionScope = it })
                        ?.getAbility(SkuPropValueSelectionActionListener::class.java)
                    actionListener = ability
                }
            }
        }
        return actionListener
    }
}
