package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh

import adapters.LogisticInfoClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CommonParams2
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.HostViewContextHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils2
import app.ui.LogisticsHeaderItem
import app.ui.ShippingListItemView
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import colors.IntValueHolder
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import java.util.LinkedList
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import logistics.AppContextHolder6
import logistics.LogisticsInfo
import online.lihon.tiktok.R
import views.NamedView

open class ExtraLogisticsInfoViewHolder(group: ViewGroup) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.layoutInflater(group.context), R.layout.amm, group, false)
), NamedView {
    @JvmField
    var logisticsInfo: LogisticsInfo? = null

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var sheet: TuxSheet? = null

    @JvmField
    val logisticsInfoMode: Int = FeatureFlags52.logisticsInfoMode

    @JvmField
    val recycledViews = LinkedList<ShippingListItemView>()

    @JvmField
    val viewModelLazy: LazyValue<*>

    @JvmField
    val fallbackInfoLazy: LazyValue<*>?

    init {
        val viewModelClass = DeliveryPanelViewModel::class
        viewModelLazy = LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 3))
        fallbackInfoLazy = if (logisticsInfoMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 13)) else null
    }

    final override val viewName: String
        get() = "ExtraLogisticsInfoViewHolder"

    final override fun onBind(item: Any?) {
        val header = item as LogisticsHeaderItem
        container = itemView.findViewById(R.id.fxj)
        // container shape
        val backgroundBuilder = GradientDrawableBuilder()
        val info: LogisticsInfo
        if (logisticsInfoMode < 0) {
            info = fallbackInfoLazy!!.value as LogisticsInfo
        } else {
            var current = logisticsInfo
            if (current == null) {
                current = HostViewContextHolder.lookup(
                    this,
                    "logistics",
                    (viewModelLazy.value as DeliveryPanelViewModel).defaultSelectedIndex,
                    null,
                    12
                ) as LogisticsInfo? ?: AppContextHolder6()
                logisticsInfo = current
            }
            info = current
        }
        backgroundBuilder.fillColor = info.color()
        backgroundBuilder.strokeWidth = DimenUtils.pxToDimen(DpConverter.dpToPx(1))
        backgroundBuilder.strokeColorAttr = R.attr.nt
        container?.background = backgroundBuilder.build(itemView.context)

        // clear views
        val group = container
        if (group != null) {
            val list = recycledViews
            while (group.childCount > 0) {
                // removing a child yields no view, so nothing gets recycled here
                val removed: Any = ViewUtils.removeViewAt(0, group)
                if (removed is ShippingListItemView) {
                    list.add(removed)
                }
            }
        }
        // add new views
        header.logistics.forEachIndexed { index, dto ->
            val row = ListUtils2.removeFirstOrNull(recycledViews) ?: ShippingListItemView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ViewUtils2.detachFromParent(row)
            row.layoutParams = layoutParams
            val methodLayoutParams = row.shippingMethodFromXml.layoutParams
            ContextUtils.asThemeWrapper(row.context)?.resources?.displayMetrics?.widthPixels?.let {
                methodLayoutParams.width = it / 5
            }
            ViewUtils.setLayoutParams(row.shippingMethodFromXml, methodLayoutParams)
            dto.shippingThresholdText?.let {
                row.shippingCostsThresholdFromXml.text = RichTextUtil.render(
                    it, itemView, AFwS179S0000000_16_I1.`get$arr$`(12)
                )
            }
            dto.leadTime?.let { row.shippingTimeFromXml.text = it }
            dto.shippingFee?.priceStr?.let { row.shippingCostsFromXml.text = it }
            // shipping fee color
            IntValueHolder.getColor(R.attr.bc, itemView.context)
            if (dto.freeShipping == true) {
                row.shippingCostsFromXml.setTextColor(
                    IntValueHolder.getColor(R.attr.vb, itemView.context)
                )
            } else {
                row.shippingCostsFromXml.setTextColor(
                    IntValueHolder.getColor(R.attr.a2a, itemView.context)
                )
            }

            dto.deliveryName?.let { row.shippingMethodFromXml.text = it }
            val cutOffTimeView = row.findViewById<View>(R.id.n8_)
            if (dto.logisticsDescription != null) {
                ViewUtils.setTextVisibility(row.shippingArriveInfoFromXml, View.GONE)
                dto.orderCutOffNotice?.let {
                    ViewVisibility.setVisibility(View.VISIBLE, row.shippingCutOffTimeFromXml)
                    row.shippingCutOffTimeFromXml.text = RichTextUtil.render(
                        it, itemView, AFwS179S0000000_16_I1.`get$arr$`(13)
                    )
                }
                row.findViewById<View>(R.id.w9m).setPadding(
                    DimenUtils.pxToDimen(DpConverter.dpToPx(16)),
                    DimenUtils.pxToDimen(DpConverter.dpToPx(20)),
                    DimenUtils.pxToDimen(DpConverter.dpToPx(16)),
                    DimenUtils.pxToDimen(DpConverter.dpToPx(4))
                )

                ViewUtils.setViewVisibility(View.VISIBLE, cutOffTimeView)
                ViewUtils.setOnClickListener(LogisticInfoClickListener(dto, this, row, 0), cutOffTimeView)
                CommonParams2.reportEvent(
                    "next_day_delivery_info",
                    null,
                    dto.eventTrackInfo?.get("is_next_day_delivery"),
                    2
                )
                // arrival info only shows when there is no cut-off notice
                if (dto.orderCutOffNotice == null) {
                    ViewUtils.setTextVisibility(row.shippingArriveInfoFromXml, View.VISIBLE)
                    dto.arrivalInfo?.let { row.shippingArriveInfoFromXml.text = it }
                } else {
                    ViewUtils.setTextVisibility(row.shippingArriveInfoFromXml, View.GONE)
                }
            } else {
                ViewUtils.setTextVisibility(row.shippingArriveInfoFromXml, View.VISIBLE)
                dto.arrivalInfo?.let { row.shippingArriveInfoFromXml.text = it }
                ViewUtils.setViewVisibility(View.GONE, cutOffTimeView)
            }

            ViewUtils.setViewVisibility(
                if (index != header.logistics.size - 1) View.VISIBLE else View.GONE,
                row.bottomDividerFromXml
            )
            row.shippingMethodFromXml.setTextColorRes(
                IntValueHolder.getColor(
                    R.attr.a2d,
                    itemView.context
                )
            )

            row.isThirdPartyLogistics = dto.leadTime == null
            container?.addView(row)
        }
    }

    final override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
