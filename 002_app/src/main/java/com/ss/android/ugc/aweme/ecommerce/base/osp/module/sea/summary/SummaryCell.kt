package com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary

import X.AssemSubscriber
import X.CellStyle
import X.CollectionChecks
import X.CollectionOps
import X.CollectionQueries
import X.ColorResolver
import X.DefaultKeyProvider
import X.Dimens
import X.EventTracker
import X.ExpandClickListener
import X.ExpandType
import X.HostScope
import X.InfoPopupType
import X.JsonHelper
import X.LayoutInflaterHelper
import X.LazyFactory
import X.MarginHelper
import X.MathHelper
import X.OspSettings
import X.ParentScope
import X.ProviderScope
import X.RichTextBinder
import X.ScreenUtils
import X.SelfScope
import X.SummaryData
import X.SummaryInfoBuilder
import X.SummaryItem
import X.SummaryItemView
import X.SummaryStateProperty
import X.ThemeUtils
import X.TrackConfig
import X.UnitConverter
import X.ViewBinder
import X.ViewHelper
import X.ViewHider
import X.ViewTracking

import Y.ACListenerS63S0300000_16_I1
import Y.AObjectS155S0200000_16_I1
import Y.AObjectS82S0100000_16_I1

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OrderSummaryViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS16S1101000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS171S0400000_16_I1
import ecommerce.clicklisteners.AjS293S0000000_16_I1
import ecommerce.clicklisteners.AjS300S0300000_16_I1
import ecommerce.clicklisteners.AjS485S0200000_16_I1

class SummaryCell : ECPowerCell<SummaryData>() {
    @Volatile
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var subItemExpanded: Boolean = false

    @JvmField
    var simpleStyle: Boolean = false

    @JvmField
    var darkTextColors: Boolean = false

    @JvmField
    var billInfo: SummaryData? = null

    @JvmField
    val viewModelLazy: AssemVMLazy<OrderSubmitAssemViewModel>

    @JvmField
    val expandedStates: MutableMap<Int, Boolean>

    // Item views detached on rebind, reused by the next bind.
    @JvmField
    val recycledCells: LinkedList<SummaryItemView>

    val viewModel: OrderSubmitAssemViewModel
        get() = viewModelLazy.value

    init {
        val scope: Any = SelfScope
        val vmClass = OrderSubmitAssemViewModel::class
        val keyFactory = AwS519S0100000_16_I1(vmClass, 515)
        val defaultArgs = AFwS179S0000000_16_I1.`get$arr$`(101)
        viewModelLazy = if (scope == SelfScope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 507), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(94),
                AwS519S0100000_16_I1(this, 500), AwS519S0100000_16_I1(this, 508),
                AObjectS82S0100000_16_I1(this, 170), defaultArgs, AwS519S0100000_16_I1(this, 511), null,
                AwS519S0100000_16_I1(this, 512)
            )
        } else if (scope is ProviderScope) {
            val ownerFactory = AwS519S0100000_16_I1(this, 497)
            val extrasFactory = AObjectS82S0100000_16_I1(this, 165)
            val classFactory = AwS519S0100000_16_I1(vmClass, 501)
            val owner = LazyFactory.create(AObjectS155S0200000_16_I1(scope, ownerFactory, 18))
            val storeOwner = AObjectS82S0100000_16_I1(owner, 167)
            val lifecycleOwner = AObjectS82S0100000_16_I1(owner, 168)
            val hostOwner = AObjectS82S0100000_16_I1(owner, 169)
            val parentOwner = AObjectS82S0100000_16_I1(owner, 171)
            val factoryOwner = AObjectS82S0100000_16_I1(owner, 172)
            AssemVMLazy<OrderSubmitAssemViewModel>(
                classFactory, keyFactory, DefaultKeyProvider(), storeOwner, lifecycleOwner, extrasFactory,
                defaultArgs, hostOwner, parentOwner, factoryOwner
            )
        } else if (scope == HostScope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 513), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(93),
                AwS519S0100000_16_I1(this, 516), AwS519S0100000_16_I1(this, 517),
                AObjectS82S0100000_16_I1(this, 177), defaultArgs, AwS519S0100000_16_I1(this, 518), null,
                AwS519S0100000_16_I1(this, 519)
            )
        } else {
            if (scope != ParentScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 520), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(95),
                AwS519S0100000_16_I1(this, 522), AwS519S0100000_16_I1(this, 524),
                AwS519S0100000_16_I1(this, 526), defaultArgs, null, null,
                AwS519S0100000_16_I1(this, 491)
            )
        }

        // The summary view model lazy is built but never kept.
        val summaryClass = OrderSummaryViewModel::class
        val summaryKeyFactory = AwS519S0100000_16_I1(summaryClass, 493)
        val summaryArgs = AFwS179S0000000_16_I1.`get$arr$`(100)
        if (scope == SelfScope) {
            AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(summaryClass, 496), summaryKeyFactory, AFwS137S0000000_16_I1.`get$arr$`(92),
                AwS519S0100000_16_I1(this, 499), AwS519S0100000_16_I1(this, 502),
                AObjectS82S0100000_16_I1(this, 166), summaryArgs, AwS519S0100000_16_I1(this, 505), null,
                AwS519S0100000_16_I1(this, 509)
            )
        } else if (scope is ProviderScope) {
            val ownerFactory = AwS519S0100000_16_I1(this, 510)
            val extrasFactory = AObjectS82S0100000_16_I1(this, 173)
            val classFactory = AwS519S0100000_16_I1(summaryClass, 514)
            val owner = LazyFactory.create(AObjectS155S0200000_16_I1(scope, ownerFactory, 19))
            val storeOwner = AObjectS82S0100000_16_I1(owner, 174)
            val lifecycleOwner = AObjectS82S0100000_16_I1(owner, 175)
            val hostOwner = AObjectS82S0100000_16_I1(owner, 176)
            val parentOwner = AObjectS82S0100000_16_I1(owner, 178)
            val factoryOwner = AObjectS82S0100000_16_I1(owner, 179)
            AssemVMLazy<OrderSummaryViewModel>(
                classFactory, summaryKeyFactory, DefaultKeyProvider(), storeOwner, lifecycleOwner, extrasFactory,
                summaryArgs, hostOwner, parentOwner, factoryOwner
            )
        } else if (scope == HostScope) {
            AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(summaryClass, 521), summaryKeyFactory, AFwS137S0000000_16_I1.`get$arr$`(96),
                AwS519S0100000_16_I1(this, 523), AwS519S0100000_16_I1(this, 525),
                AObjectS82S0100000_16_I1(this, 180), summaryArgs, AwS519S0100000_16_I1(this, 492), null,
                AwS519S0100000_16_I1(this, 494)
            )
        } else {
            if (scope != ParentScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(summaryClass, 495), summaryKeyFactory, AFwS137S0000000_16_I1.`get$arr$`(91),
                AwS519S0100000_16_I1(this, 498), AwS519S0100000_16_I1(this, 503),
                AwS519S0100000_16_I1(this, 504), summaryArgs, null, null,
                AwS519S0100000_16_I1(this, 506)
            )
        }
        expandedStates = LinkedHashMap()
        recycledCells = LinkedList()
    }

    override fun reportModuleTiming() {
        viewModel.moduleManager?.registerModuleView("order_summary", itemView)
        viewModel.moduleManager?.reportRenderDuration(renderEndTime - renderStartTime, "order_summary")
    }

    fun updateTitleVisibility(view: View, data: SummaryData) {
        if (OspSettings.get().enableSummarySimpleMode && data.simpleMode) {
            return
        }
        _titleVisibility(view)
    }

    private fun _titleVisibility(view: View) {
        ViewHelper.setVisibility(if (this.darkTextColors) 8 else 0, view.findViewById<View>(R.id.title))
    }

    fun sendOrderSummaryShowEvent(data: SummaryData) {
        if (this.initialized) {
            return
        }
        this.initialized = true
        val smallOrderFee = data.summaryItems.find { it.type == 10 }
        val tracker = EventTracker
        val params: HashMap<String, Any> = viewModel.buildTrackParams(false)
        if (smallOrderFee != null) {
            params["small_order_fee"] = smallOrderFee.desc
        }
        val summaryInfo = SummaryInfoBuilder.build(data)
        if (summaryInfo != null) {
            params["summary_info"] = summaryInfo
        }
        val priceMap: LinkedHashMap<String, String> = LinkedHashMap()
        for (item in data.summaryItems) {
            val trackName = item.trackName
            if (trackName != null) {
                priceMap[trackName] = item.desc ?: ""
                val list = item.billItems
                if (list != null && CollectionChecks.isNotNullOrEmpty(list)) {
                    val list2 = item.billItems
                    if (list2 != null && list2.size > 1) {
                        val list3 = item.billItems
                        if (list3 != null) {
                            for (billItem in list3) {
                                val itemNameEn = billItem.itemNameEn
                                if (itemNameEn != null) {
                                    priceMap[itemNameEn] = billItem.itemPrice?.priceStr ?: ""
                                }
                            }
                        }
                    }
                }
            }
        }
        priceMap["total"] = data.totalPrice?.priceStr ?: ""
        val billItems = data.bottomBarInfo?.billItems
        if (billItems != null) {
            val firstItem = CollectionQueries.firstOrNull(billItems)
            val cashback = firstItem?.itemPrice?.priceStr
            if (cashback != null) {
                priceMap["cashback_bonus"] = cashback
            }
        }
        val summaryJson = JsonHelper.toJson(priceMap)
        if (summaryJson != null) {
            params["order_summary_info"] = summaryJson
        }
        EventTracker.trackEvent(
            tracker, "order_summary", params, null, null, null, null, null, null, null, null, null, null, null,
            1048572
        )
    }

    fun bindInfoIcon(cell: SummaryItemView, item: SummaryItem, anchorView: View?) {
        cell.setTitleInfoIcon(ThemeUtils.resolveColor(R.attr.a2c, cell.context), R.raw.icon_info_circle)
        val popupType = item.infoPopupType
        if (popupType != null && popupType == InfoPopupType.WITH_BUTTON.value) {
            val fragment = fragment
            val onConfirm = AwS238S0300000_16_I1(cell, item, this, 26)
            ViewHelper.setClickAction(AjS171S0400000_16_I1(anchorView, item, fragment, onConfirm, 22), anchorView)
        } else if (popupType != null && popupType == InfoPopupType.IMAGE_LIST.value) {
            val fragment = fragment
            ViewHelper.setClickAction(AjS300S0300000_16_I1(fragment, anchorView, item, 61), anchorView)
        }
    }

    fun bindSummaryItems(view: View, data: SummaryData) {
        if (data == billInfo) {
            return
        }
        billInfo = data
        if ((view.findViewById<View>(R.id.xuf) as ViewGroup).childCount > 0) {
            val viewGroup = view.findViewById<View>(R.id.xuf) as ViewGroup
            val linkedList = this.recycledCells
            while (viewGroup.childCount > 0) {
                val childAt = viewGroup.getChildAt(0)
                ViewHelper.removeChild(childAt, viewGroup)
                if (childAt is SummaryItemView) {
                    linkedList.add(childAt)
                }
            }
        }
        // Items of type 2 without a value are not shown.
        val visibleItems = data.summaryItems.filter { !(it.type == 2 && it.desc.length == 0) }
        visibleItems.forEachIndexed { index, item ->
            if (this.simpleStyle) {
                val cell = CollectionOps.takeFirstOrNull(recycledCells) ?: SummaryItemView(view.context)
                cell.reset()
                cell.setTitleText(item.title)
                cell.setDescText(item.desc)
                cell.applyDefaultStyle()
                cell.setTitleFont(if (this.viewModel.isRevampStyle()) 61 else 52)
                cell.setTitleColorRes(ColorResolver.resolve(item.titleColor, null))
                cell.setTitleLayoutHeight(MathHelper.roundToInt(UnitConverter.dpToPx(40)))
                cell.setDescFont(if (this.viewModel.isRevampStyle()) 61 else 52)
                cell.setDescColorRes(ColorResolver.resolve(item.descColor, null))
                cell.setSecondaryDesc(item.secondaryDesc, item.secondaryDescColor)
                cell.setSubDescTextOrGone(item.subDesc)
                val list = item.billItems
                if (list == null || list.isEmpty()) {
                    val labelIcon = item.labelIcon
                    cell.setLabel(item.labelText, item.labelColor, labelIcon)
                }
                resetCell(cell)
                val list2 = item.billItems
                val hasMultipleItems = list2 != null && list2.size > 1
                var expandable = false
                val type = item.type
                if ((type != null && (type == 47 || type == 16)) || item.expandType == ExpandType.EXPANDABLE.value) {
                    if (hasMultipleItems) {
                        expandable = true
                        val itemType = item.type
                        if (itemType != null) {
                            val trackName = when (itemType) {
                                16 -> "shipping_subtotal"
                                47 -> "product_subtotal"
                                else -> ""
                            }
                            val expanded = expandedStates[itemType] ?: true
                            ViewTracking.bindClick(
                                cell, TrackConfig(), AFwS137S0000000_16_I1.`get$arr$`(734),
                                AwS16S1101000_16_I1(this, itemType, trackName, 2)
                            )
                            if (expanded) {
                                cell.bindSubItems(fragment, item.billItems)
                                cell.setExpandIcon(
                                    ThemeUtils.resolveColor(R.attr.a2a, cell.context),
                                    R.raw.icon_chevron_up
                                )
                            } else {
                                cell.bindSubItems(null, null)
                                cell.setExpandIcon(
                                    ThemeUtils.resolveColor(R.attr.a2a, cell.context),
                                    R.raw.icon_chevron_down
                                )
                            }
                            ViewHelper.setClickListener(cell, ExpandClickListener(this, itemType, cell, item, trackName))
                        }
                    }
                }
                if (item.showInfoIcon) {
                    bindInfoIcon(cell, item, if (expandable) cell.titleInfoIconFromXml else cell)
                }
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                if (index == 0) {
                    layoutParams.topMargin = MathHelper.roundToInt(UnitConverter.dpToPx(12))
                    ViewBinder.setPaddingTop(0, view.findViewById<View>(R.id.xuf))
                }
                (view.findViewById<View>(R.id.xuf) as ViewGroup).addView(cell, layoutParams)
            } else {
                val cell = CollectionOps.takeFirstOrNull(recycledCells) ?: SummaryItemView(view.context)
                cell.reset()
                cell.setTitleText(item.title)
                cell.setDescText(item.desc)
                cell.applyDefaultStyle()
                cell.setTitleFont(if (viewModel.isRevampStyle()) 61 else 41)
                cell.setTitleColorRes(ColorResolver.resolve(item.titleColor, null))
                cell.setDescFont(if (viewModel.isRevampStyle()) 61 else 41)
                cell.setDescColorRes(ColorResolver.resolve(item.descColor, null))
                cell.setSecondaryDesc(item.secondaryDesc, item.secondaryDescColor)
                cell.setSubDescTextOrGone(item.subDesc)
                val labelIcon = item.labelIcon
                cell.setLabel(item.labelText, item.labelColor, labelIcon)
                resetCell(cell)
                when (item.type) {
                    2 -> {
                        cell.setSubDescTextOrGone(null)
                        cell.setTitleInfoIcon(ThemeUtils.resolveColor(R.attr.a2c, cell.context), R.raw.icon_info_circle)
                        ViewHelper.setClickAction(AjS485S0200000_16_I1(this, item, 132), cell)
                    }
                    16 -> {
                        if (CollectionChecks.isNotNullOrEmpty(item.billItems)) {
                            cell.setTitleInfoIcon(
                                ThemeUtils.resolveColor(R.attr.a2c, cell.context),
                                R.raw.icon_info_circle
                            )
                            ViewHelper.setClickAction(AjS171S0400000_16_I1(data, cell, this, item, 21), cell)
                        }
                    }
                    7 -> {
                        if (CollectionChecks.isNotNullOrEmpty(item.billItems)) {
                            ViewHelper.setVisibility(0, cell.defaultOspSummaryItemTitleIconFromXml)
                            val titleFromXml: TuxTextView? = cell.titleFromXml
                            MarginHelper.setMarginEnd(MathHelper.roundToInt(Dimens.toPx(4)), titleFromXml)
                            ViewTracking.bindClick(
                                cell, TrackConfig(), AFwS137S0000000_16_I1.`get$arr$`(735),
                                AFwS179S0000000_16_I1.`get$arr$`(914)
                            )
                            if (subItemExpanded) {
                                cell.setSubItem(item.billItems)
                                cell.setExpandIcon(ThemeUtils.resolveColor(R.attr.a2a, cell.context), R.raw.icon_chevron_up)
                            } else {
                                cell.setSubItem(null)
                                cell.setExpandIcon(ThemeUtils.resolveColor(R.attr.a2a, cell.context), R.raw.icon_chevron_down)
                            }
                            ViewHelper.setClickListener(cell, ACListenerS63S0300000_16_I1(cell, this, item, 10))
                        }
                    }
                    else -> {
                        if (item.showInfoIcon) {
                            bindInfoIcon(cell, item, cell)
                        }
                    }
                }

                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.topMargin = ScreenUtils.dip2Px(15.0F, view.context).toInt()
                (view.findViewById<View>(R.id.xuf) as ViewGroup).addView(cell, layoutParams)
            }
        }
        val textView: TextView? = view.findViewById<View>(R.id.total_price) as TextView?
        if (textView != null) {
            textView.text = data.totalPrice?.priceStr ?: ""
        }
        if (this.simpleStyle) {
            if (this.viewModel.isRevampStyle()) {
                (view.findViewById<View>(R.id.total_title) as TuxTextView).setTuxFont(62)
                (view.findViewById<View>(R.id.total_price) as TuxTextView).setTuxFont(62)
            } else {
                (view.findViewById<View>(R.id.total_title) as TuxTextView).setTuxFont(33)
                (view.findViewById<View>(R.id.total_price) as TuxTextView).setTuxFont(33)
            }
        }
        ViewBinder.setTextOrHide(view.findViewById<View>(R.id.osp_summary_product_tax_desc) as TextView?, data.taxDesc, true)
        if (this.viewModel.isRevampStyle()) {
            val view2: View? = view.findViewById<View>(R.id.fw1)
            if (view2 != null) {
                ViewHelper.setVisibility(View.GONE, view2)
            }
            return
        }
        val fw1 = view.findViewById<View>(R.id.fw1)
        val bottomBillItems = data.bottomBarInfo?.billItems
        if (bottomBillItems != null) {
            val strengthenItem = CollectionQueries.firstOrNull(bottomBillItems)
            if (strengthenItem != null) {
                val itemNameRichText = strengthenItem.itemNameRichText
                val title: CharSequence?
                if (itemNameRichText != null) {
                    val richText = RichTextBinder(
                        fw1.findViewById<View>(R.id.fw3) as TextView?,
                        "osp_summary_strengthen_title"
                    )
                    RichTextBinder.render(richText, itemNameRichText, null, null, false, null, null, 126)
                    title = richText.text ?: strengthenItem.itemName
                } else {
                    title = strengthenItem.itemName
                }
                ViewBinder.setTextOrHide(fw1.findViewById<View>(R.id.fw3) as TextView?, title, true)
                val fw2 = fw1.findViewById<View>(R.id.fw2) as TextView?
                ViewBinder.setTextOrHide(fw2, strengthenItem.itemPrice?.priceStr, true)
            }
        }
        val billItems = data.bottomBarInfo?.billItems
        var needShow = true
        if (billItems == null || !CollectionChecks.isNotNullOrEmpty(billItems)) {
            needShow = false
        }
        ViewHelper.setVisibility(if (needShow) 0 else 8, fw1)
    }

    override fun onBindItemView(item: SummaryData) {
        this.createTime = System.currentTimeMillis()
        super.onBindItemView(item)
        val view = this.itemView
        val hideEnabled: Boolean = viewModel.hideSummaryEnabled
        if (hideEnabled) {
            if (item.hidden == true) {
                ViewHelper.setVisibility(View.INVISIBLE, this.itemView)
                return
            }
            ViewHelper.setVisibility(View.VISIBLE, this.itemView)
        }
        if (!this.counter) {
            this.counter = true
            ViewHelper.setupLayoutTransition(view.findViewById<View>(R.id.xuf) as LinearLayout)
        }
        CellStyle.apply(view, true)
        val loading = item.loading ?: false
        ViewHelper.setVisibility(if (loading) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.qj3))
        ViewHelper.setVisibility(if (loading) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.qj4))
        ViewHelper.setVisibility(if (loading) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.qj5))
        ViewHelper.setVisibility(if (loading) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.qj6))
        if (item.loading != true) {
            darkTextColors = item.hideTitle
            updateTitleVisibility(view, item)
            val num = item.summarySetting?.orderSummaryStyle
            if (num != null && num == 1) {
                simpleStyle = true
                (view.findViewById<View>(R.id.title) as TuxTextView).setTextColorRes(R.attr.a2b)
                subItemExpanded = true
            }
            bindSummaryItems(view, item)
            hideForSimpleMode(view, item)
            sendOrderSummaryShowEvent(item)
            if (viewModel.isRevampStyle()) {
                val textView: TuxTextView? = this.itemView.findViewById<View>(R.id.title) as TuxTextView?
                textView?.setTuxFont(52)
            }
            if (!item.simpleMode || !OspSettings.get().disableSubscribeSummary) {
                AssemSubscriber.selectSubscribe(
                    this, viewModel, SummaryStateProperty.SUMMARY, null,
                    AwS443S0200000_16_I1(this, view, 47), 6
                )
            }
        }
        viewModel.moduleManager?.reportBindDuration(System.currentTimeMillis() - this.createTime, "order_summary")
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        val context = viewGroup.context
        return LayoutInflaterHelper.inflate(context, R.layout.b5d, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun resetCell(cell: SummaryItemView) {
            cell.setTitleInfoIcon(-16777216, null)
            cell.setExpandIcon(-16777216, null)
            ViewHelper.setClickAction(AjS293S0000000_16_I1(2), cell)
            val titleInfoIconFromXml = cell.titleInfoIconFromXml
            if (titleInfoIconFromXml != null) {
                ViewHelper.applyIconStyle(titleInfoIconFromXml, null)
                titleInfoIconFromXml.setClickable(false)
            }
        }

        @JvmStatic
        fun hideForSimpleMode(view: View, data: SummaryData) {
            if (!OspSettings.get().enableSummarySimpleMode) {
                return
            }
            if (data.simpleMode) {
                ViewHider.hide(view.findViewById<View>(R.id.title))
                ViewHider.hide(view.findViewById<View>(R.id.fw0))
                ViewHider.hide(view.findViewById<View>(R.id.total_title))
                ViewHider.hide(view.findViewById<View>(R.id.total_price))
                ViewHider.hide(view.findViewById<View>(R.id.osp_summary_product_tax_desc))
                ViewHider.hide(view.findViewById<View>(R.id.fw1))
            }
        }
    }
}
