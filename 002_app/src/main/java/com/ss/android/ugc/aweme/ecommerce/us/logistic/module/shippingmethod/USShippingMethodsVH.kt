package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.shippingmethod

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.DensityUtils2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.LogisticDeliveryState
import app.ui.LogisticsHeaderItem
import app.ui.RichTextBuilder
import app.ui.RtlUtils
import app.ui.ShippingAreaItemView
import app.ui.ShippingMethodItemView
import app.ui.StringUtils4
import app.ui.TrackConfig
import app.ui.TypeRefs
import app.ui.UIUtils
import app.ui.ViewHider
import app.ui.ViewTracker
import app.ui.ViewVisibility

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS292S0300000_16_I1
import kotlin.jvm.internal.AwS3S1001000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

import online.lihon.tiktok.R

class USShippingMethodsVH(parent: ViewGroup) : ECJediViewHolder(
    UIUtils.inflate(
        UIUtils.getLayoutInflater(parent.context),
        R.layout.b2m, parent, false
    )
) {
    var presenterCache: LogisticDeliveryState? = null
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode
    val viewModelLazy: LazyValue<*>
    val presenterLazy: LazyValue<*>?

    init {
        val viewModelType = TypeRefs.get(DeliveryPanelViewModel::class.java)
        viewModelLazy =
            LazyFactory.create(AwS238S0300000_16_I1(this, viewModelType, viewModelType, 104))
        presenterLazy =
            if (lazyInitMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1727)) else null
    }

    override fun onBind(model: Any?) {
        val item = model as LogisticsHeaderItem
        val view = itemView.findViewById<LinearLayout>(R.id.w9k)
        if (view != null) {
            UIUtils.removeAllViews(view)
        }

        if (item.logistics.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.q1z)?.let { ViewVisibility.setVisibility(0, it) }//兜底
            itemView.findViewById<View>(R.id.w9k)?.let { ViewHider.hide(it) }
        } else {
            itemView.findViewById<View>(R.id.q1z)?.let { ViewHider.hide(it) }
            itemView.findViewById<View>(R.id.w9k)?.let { ViewVisibility.setVisibility(0, it) }
            item.expressionAreas?.let { areas ->
                areas.forEachIndexed { i, area ->
                    val logisticData = ListUtils3.getOrNull(i, item.logistics) as? LogisticDTO
                    val shippingMethodView = ShippingAreaItemView(itemView.context, null, 0)
                    val richTextCallback = AwS292S0300000_16_I1(this, area, logisticData, 3)
                    area.title?.let { title ->
                        val daInfo = area.extraInfo?.daInfo
                        if (daInfo != null) {
                            val deliveryState = presenter()
                            // each area is reported only once
                            if (!deliveryState.reportedAreaIndexes.contains(i)) {
                                deliveryState.reportedAreaIndexes.add(i)
                                deliveryState.rootView?.let {
                                    ViewTracker.track(it, TrackConfig(), AwS3S1001000_16_I1(i, daInfo, 0))
                                }
                            }
                        } else {
                            logisticData?.let { logistic ->
                                presenter().reportShow(logistic, i)
                            }
                        }
                        val shipNameView = shippingMethodView.deliveryTtvLogisticShipNameFromXml
                        if (shipNameView != null) {
                            val builder = RichTextBuilder(
                                shippingMethodView.deliveryTtvLogisticShipNameFromXml,
                                "delivery_ttv_logistic_ship_name"
                            )
                            builder.appendRichText(title, richTextCallback)
                            ViewHider.applyText(shipNameView, builder.text, true)
                        }
                    }
                    area.logisticPrice?.let { price ->
                        val shipPriceView = shippingMethodView.deliveryTtvLogisticShipPriceFromXml
                        if (shipPriceView != null) {
                            val builder = RichTextBuilder(
                                shippingMethodView.deliveryTtvLogisticShipPriceFromXml,
                                "delivery_ttv_logistic_ship_price"
                            )
                            builder.appendRichText(price, richTextCallback)
                            ViewHider.applyText(shipPriceView, builder.text, true)
                        }
                    }

                    if (area.logisticsDescriptions != null) {
                        ViewVisibility.setVisibility(0, shippingMethodView.deliveryLlLogisticsDescriptionListFromXml)
                    }

                    area.logisticsDescriptions?.forEachIndexed { descIndex, description ->
                        shippingMethodView.deliveryLlLogisticsDescriptionListFromXml?.apply {
                            val textView = TuxTextView(itemView.context)

                            val bottom = if (descIndex == area.logisticsDescriptions.size - 1) {
                                DensityUtils2.dpToPx(8)
                            } else {
                                DensityUtils2.dpToPx(0)
                            }
                            RtlUtils.updateMargins(
                                textView,
                                top = DensityUtils2.dpToPx(6),
                                bottom = bottom
                            )
                            val builder = RichTextBuilder(textView, "logisticsDescriptions")
                            builder.appendRichText(description, richTextCallback)
                            textView.text = builder.text

                            addView(textView)
                        }
                    }
                    ViewVisibility.setVisibility(0, shippingMethodView)
                    view?.addView(shippingMethodView)
                }
            } ?: item.logistics.forEachIndexed { i, logisticDTO ->
                presenter().reportShow(logisticDTO, i)
                val shippingMethodView = ShippingMethodItemView(itemView.context, null, 0)
                logisticDTO.deliveryName?.let {
                    shippingMethodView.shipNameFromXml?.text = it
                }

                logisticDTO.shippingFee?.priceStr?.let {
                    shippingMethodView.shipPriceFromXml?.text = it
                }

                val shipTimeText =
                    logisticDTO.logisticText?.estimatedTransitTimeText ?: logisticDTO.logisticText?.estimatedArrivalText

                val shipTimeFromXml = shippingMethodView.shipTimeFromXml
                if (shipTimeFromXml != null && shipTimeText != null) {
                    shipTimeFromXml.text = shipTimeText
                    if (StringUtils4.isNotEmpty(logisticDTO.logisticText?.estimatedTransitTimeText)) {
                        shipTimeFromXml.setTextColorRes(R.attr.a2a)
                        shippingMethodView.shipNameFromXml?.setTuxFont(52)
                    }
                }

                logisticDTO.shippingThresholdText?.let {
                    shippingMethodView.shippingThresholdFromXml?.let { thresholdView ->
                        ViewVisibility.setVisibility(0, thresholdView)
                    }
                    shippingMethodView.shippingThresholdFromXml?.text =
                        RichTextUtil.buildSpannable(it, itemView, AFwS179S0000000_16_I1.`get$arr$`(711))
                }

                ViewVisibility.setVisibility(0, shippingMethodView)
                view?.addView(shippingMethodView)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    fun presenter(): LogisticDeliveryState {
        if (lazyInitMode < 0) {
            return presenterLazy!!.value as LogisticDeliveryState
        }
        return presenterCache
            ?: LogisticDeliveryState(
                itemView,
                (viewModelLazy.value as DeliveryPanelViewModel).currentTab
            ).also { presenterCache = it }
    }
}
