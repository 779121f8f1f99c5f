package Y

import X.AdapterItemHolder
import X.BannerExposureReporter
import X.BillRow
import X.BnplInstallmentView
import X.BrickImageVo
import X.BtmFormatter
import X.ButtonClickEvent
import X.ClickTracker
import X.CollapsibleSummaryCell
import X.ColorFontResolver
import X.CommonParams
import X.DarkModeChecker
import X.DeviceInfoProvider
import X.EntranceTracker
import X.EntranceTrackerFactory
import X.ExpandableTextLayout
import X.FloatParser
import X.GalleryItem
import X.GalleryViewModelHolder
import X.HostActivity
import X.HostViewContextHolder
import X.ImageBrickView
import X.ImageClickEvent
import X.ImageItemFactory
import X.ImagePreviewDialog
import X.JsonUtils3
import X.ListUtils3
import X.MapUtils2
import X.NavActionsBuilder
import X.NavIconAction
import X.NavTitle
import X.NextDayDeliveryView
import X.RecyclerViewHolderBase
import X.ScreenUtils8
import X.SheetBuilder
import X.SheetStateCallback
import X.SheetStateShowListener
import X.ShopEntranceClickEvent
import X.SkuRequestLauncher
import X.ViewUtils

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ExtraLogisticsInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import h64.ActivityResolver

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS23S0200100_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import online.lihon.tiktok.R

class ClickDispatchListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val dispatchIndex: Int,
) : View.OnClickListener {

    constructor(
        assem: SkuHeaderReusedAssem,
        layout: LinearLayout,
        reminder: DeductibleVoucherReminder,
        info: PromotionExtraInfo,
        dispatchIndex: Int,
    ) : this(assem, reminder, info, dispatchIndex)

    // One listener class serves several click handlers; dispatchIndex picks which one runs.
    override fun onClick(view: View) {
        when (dispatchIndex) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
        }
    }

    companion object {
        @JvmStatic
        fun onClick0(listener: ClickDispatchListener, view: View) {
            CommonParams.trackKeys
            val eventTrackInfo = (listener.first as LogisticDTO).eventTrackInfo
            CommonParams.trackEvent("next_day_delivery_info", null, null, null, null, if (eventTrackInfo != null) eventTrackInfo.get("is_next_day_delivery") else null, null, null)
            val str: String? = ((listener.second as ExtraLogisticsInfoViewHolder).panelViewModel.value as DeliveryPanelViewModel).currentTab
            val priceVal = (listener.first as LogisticDTO).shippingFee?.priceVal
            val priceValue: Float? = if (priceVal != null) FloatParser.toFloatOrNull(priceVal) else null
            CommonParams.trackPrice(str, priceValue, (listener.first as LogisticDTO).shippingFee?.currency, null, 24)
            val holder = listener.second as ExtraLogisticsInfoViewHolder
            val context = (listener.third as HostViewContextHolder).context
            val dto = listener.first as LogisticDTO
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val nextDayDeliveryView = NextDayDeliveryView(holder.itemView.context, null, 0)
            val navActionsBuilder = NavActionsBuilder()
            val navTitle = NavTitle()
            navTitle.text = DeviceInfoProvider.deviceInfo()
            navActionsBuilder.title = navTitle
            val closeAction = NavIconAction()
            closeAction.initDefaults()
            closeAction.iconRes = R.raw.icon_x_mark_small
            closeAction.tap(AwS23S0200100_16_I1(elapsedRealtime, holder, dto, 0))
            navActionsBuilder.setActions(closeAction)
            navActionsBuilder.dismissible = true
            val sheetBuilder = SheetBuilder(false)
            val tuxSheet: TuxSheet = sheetBuilder.sheet
            tuxSheet.navBar = navActionsBuilder
            tuxSheet.headerView = null
            tuxSheet.bodyView = nextDayDeliveryView
            sheetBuilder.setStyle(1)
            val maxHeight = ScreenUtils8.getScreenHeight().toInt()
            val tuxSheet2: TuxSheet = sheetBuilder.sheet
            tuxSheet2.maxHeight = maxHeight
            tuxSheet2.showHandle = true
            tuxSheet2.fullHeight = true
            tuxSheet2.dimBackground = false
            holder.sheet = tuxSheet2
            nextDayDeliveryView.commerceNextDayDeliveryShippingMethodFromXml.setText(dto.deliveryName)
            val commerceNextDayDeliveryExplainTitleFromXml: TextView = nextDayDeliveryView.commerceNextDayDeliveryExplainTitleFromXml
            val logisticsDescription = dto.logisticsDescription
            commerceNextDayDeliveryExplainTitleFromXml.setText(if (logisticsDescription != null) logisticsDescription.descriptionTitle else null)
            val commerceNextDayDeliveryPriceFromXml: TuxTextView = nextDayDeliveryView.commerceNextDayDeliveryPriceFromXml
            val shippingFee3 = dto.shippingFee
            commerceNextDayDeliveryPriceFromXml.setText((if (shippingFee3 != null) shippingFee3.priceStr else null).toString())
            val shippingFee4 = dto.shippingFee
            commerceNextDayDeliveryPriceFromXml.setTextColorRes(ColorFontResolver.resolve(if (shippingFee4 != null) shippingFee4.priceTextColor else null, null))
            val logisticLinkRichText = dto.logisticsDescription?.appendixTemplate
            val footerText: SpannableStringBuilder? = if (logisticLinkRichText != null) {
                RichTextUtil.render(logisticLinkRichText, nextDayDeliveryView, AFwS179S0000000_16_I1.`get$arr$`(411))
            } else {
                null
            }
            nextDayDeliveryView.commerceNextDayDeliveryFooterFromXml.setText(footerText)
            ViewUtils.updateTopMargin(nextDayDeliveryView.commerceNextDayDeliveryFooterFromXml, 0)
            ViewUtils.updateTopMarginOf(0, nextDayDeliveryView.commerceNextDayDeliveryFooterSeparatorFromXml)
            val logisticLinkRichText2 = dto.logisticsDescription?.logisticsRichText
            val timeText: SpannableStringBuilder? = if (logisticLinkRichText2 != null) {
                RichTextUtil.render(logisticLinkRichText2, nextDayDeliveryView, AFwS179S0000000_16_I1.`get$arr$`(412))
            } else {
                null
            }
            nextDayDeliveryView.commerceNextDayDeliveryTimeFromXml.setText(timeText)
            val spannableStringBuilder = SpannableStringBuilder("")
            val descriptions = dto.logisticsDescription?.descriptions
            if (descriptions != null) {
                for (description in descriptions) {
                    spannableStringBuilder.append(RichTextUtil.render(description, null, AFwS179S0000000_16_I1.`get$arr$`(410)))
                    spannableStringBuilder.append("\n\n")
                }
            }
            nextDayDeliveryView.commerceNextDayDeliveryExplainBodyFromXml.setText(spannableStringBuilder)
            val sheet: DialogFragment? = holder.sheet
            if (sheet != null) {
                sheet.show((context as HostActivity).supportFragmentManager, "next_day_delivery")
            }
        }

        @JvmStatic
        fun onClick1(listener: ClickDispatchListener, view: View) {
            @Suppress("UNCHECKED_CAST")
            val callback = listener.first as Function2<PaymentMethod?, InterestFeePromotion?, Unit>?
            if (callback != null) {
                callback.invoke(listener.second as PaymentMethod?, (listener.third as InstallmentInfo).interestFeePromotion)
            }
        }

        @JvmStatic
        fun onClick10(listener: ClickDispatchListener, view: View) {
            ClickTracker.track(listener.first as CollapsibleSummaryCell, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(915))
            val summaryCell = listener.second as SummaryCell
            val subItems: List<BillItem>?
            val icon: Int
            if (!summaryCell.expanded) {
                subItems = (listener.third as BillRow).items
                icon = R.raw.icon_chevron_up
            } else {
                icon = R.raw.icon_chevron_down
                subItems = null
            }
            val summaryCellView = listener.first as CollapsibleSummaryCell
            summaryCellView.setIcon(DarkModeChecker.resolveColor(R.attr.a2a, (listener.first as CollapsibleSummaryCell).context), icon)
            (listener.first as CollapsibleSummaryCell).setSubItem(subItems)
            summaryCell.expanded = !summaryCell.expanded
        }

        @JvmStatic
        fun onClick2(listener: ClickDispatchListener, view: View) {
            val sheetFragment = (listener.first as SkuHeaderReusedAssem).requireSkuFragment()
            BannerExposureReporter().report(sheetFragment, AwS550S0100000_16_I1(listener.third as PromotionExtraInfo, 337))
            val skuPanelAssemVM = (listener.first as SkuHeaderReusedAssem).getViewModel()
            val activity = ActivityResolver.resolve((listener.first as SkuHeaderReusedAssem).requireContext())
            val str = (listener.second as DeductibleVoucherReminder).schema
            val tracker = EntranceTrackerFactory.instance
            val chainParamHolder = skuPanelAssemVM.chainParamHolder
            val key = chainParamHolder.buildKey("c78796.d08328", str, null)
            val entranceInfo = skuPanelAssemVM.enterParams?.trackParams?.get("entrance_info")
            val str2 = entranceInfo as? String
            val trackParams = skuPanelAssemVM.enterParams?.trackParams
            val displayScale = ScreenUtils8.screenDensity() * skuPanelAssemVM.getCartParams().scaleFactor()
            val enterParams = skuPanelAssemVM.enterParams
            // Traffic source: source_channel from sourceInfo, then traffic_source, then source_page_type.
            val trafficSource: Int = run {
                if (enterParams == null) {
                    return@run 0
                }
                val enterSourceInfo = enterParams.sourceInfo
                if (enterSourceInfo != null) {
                    val sourceMap = JsonUtils3.parseMap(enterSourceInfo)
                    if (sourceMap != null) {
                        val sourceChannel = sourceMap.get("source_channel")
                        if (sourceChannel != null) {
                            when (SkuRequestLauncher.get(sourceChannel)) {
                                1 -> return@run 1
                                2 -> return@run 2
                                3 -> return@run 3
                                4 -> return@run 6
                            }
                        }
                    }
                }
                val enterTrackParams = enterParams.trackParams
                val sourcePageType: Any?
                if (enterTrackParams != null) {
                    val trafficValue = enterTrackParams.get("traffic_source")
                    if (trafficValue != null) {
                        if (trafficValue is Int) {
                            return@run trafficValue
                        }
                        if (trafficValue is Long) {
                            return@run trafficValue.toInt()
                        }
                        if (trafficValue is Short) {
                            return@run trafficValue.toInt()
                        }
                        if (trafficValue is String) {
                            try {
                                return@run CastIntegerProtector.parseInt(trafficValue)
                            } catch (e: Exception) {
                                // not a number: fall back to source_page_type
                            }
                        }
                    }
                    sourcePageType = enterTrackParams.get("source_page_type")
                } else {
                    sourcePageType = null
                }
                when (sourcePageType) {
                    "live" -> 1
                    "video" -> 2
                    "show_window" -> 3
                    "order_detail" -> 4
                    "mall", "flash_sale", "new_user_deal" -> 6
                    "shop" -> 7
                    "personal_favorite" -> 5
                    "maybe_you_like" -> 8
                    else -> 0
                }
            }
            val strValueOf = trafficSource.toString()
            val sourceInfo = skuPanelAssemVM.enterParams?.sourceInfo
            val skuId = skuPanelAssemVM.getSkuId()
            EntranceTracker.trackEntrance(tracker, activity, key, 1, "sku", 2, str2, trackParams, null, null, null, null, null, strValueOf, null, displayScale, sourceInfo, skuId, null, false, null, null, null, null, 16539520)
        }

        @JvmStatic
        fun onClick3(listener: ClickDispatchListener, view: View) {
            val galleryViewerViewModel = (listener.first as GalleryViewModelHolder).viewModel
            if (galleryViewerViewModel != null) {
                val url = (listener.second as GalleryItem).url
                galleryViewerViewModel.toggleExpand(listener.third as ExpandableTextLayout, true, url)
            }
        }

        @JvmStatic
        fun onClick4(listener: ClickDispatchListener, view: View) {
            ClickTracker.track((listener.first as UsPdpTopStoreIdentityReusedAssem).getContentView(), ShopEntranceClickEvent(), AwS381S0200000_16_I1(listener.second as UsPdpTopStoreIdentityModuleVO, listener.third as Map<*, *>, 283))
            (listener.first as UsPdpTopStoreIdentityReusedAssem).getViewModel()
            val moduleVO = listener.second as UsPdpTopStoreIdentityModuleVO
            val jumpSchema = moduleVO.jumpSchema
            if (!jumpSchema.isNullOrBlank()) {
                val assem = listener.first as UsPdpTopStoreIdentityReusedAssem
                val storeModuleVO = listener.second as UsPdpTopStoreIdentityModuleVO
                val storeViewModel = assem.getViewModel()
                val context = assem.getHostView().context
                assem.getViewModel()
                val btm = storeModuleVO.btm
                val btmWithSuffix = if (!btm.isNullOrBlank()) BtmFormatter.format(btm, "d0") else null
                val schemaParams = JsonUtils3.parseMap(storeModuleVO.jumpSchemaTrackParams)
                storeViewModel.openSchema(context, jumpSchema, btmWithSuffix, if (schemaParams == null) MapUtils2.emptyMap() else schemaParams)
            }
        }

        @JvmStatic
        fun onClick5(listener: ClickDispatchListener, view: View) {
            val brickImageVo = listener.second as BrickImageVo
            val urls = brickImageVo.imageData.toImageUrlModel().urls
            var listJoin: String? = if (urls != null) ListUtils3.join(urls) else null
            if (listJoin == null) {
                listJoin = ""
            }
            val arrayList = arrayListOf(ImageItemFactory.create(ImageItemFactory.instance, listJoin, brickImageVo.imageData.uri, null, 12))
            val previewDialog = ImagePreviewDialog((listener.first as ImageBrickView).context, false)
            val sheetStateCallback = listener.third as SheetStateCallback
            previewDialog.showListener = SheetStateShowListener(sheetStateCallback)
            previewDialog.setItems(arrayList)
            previewDialog.openAt(0, null)
            previewDialog.setOnDismissListener(DismissDispatchListener(sheetStateCallback, 10))
        }

        @JvmStatic
        fun onClick6(listener: ClickDispatchListener, view: View) {
            val bindingAdapterPosition = (listener.first as RecyclerViewHolderBase).bindingAdapterPosition
            val positionCallback = (listener.second as AdapterItemHolder).positionCallback
            if (positionCallback != null) {
                positionCallback.onPositionSelected(bindingAdapterPosition)
            }
            ClickTracker.track(view, ImageClickEvent(), AwS550S0100000_16_I1(listener.third as Image, 1070))
        }

        @JvmStatic
        fun onClick7(listener: ClickDispatchListener, view: View) {
            val clickListener = (listener.first as BnplInstallmentView).getOnInstallmentPromotionClickListener()
            if (clickListener != null) {
                clickListener.invoke(listener.second as PaymentMethod, listener.third as InstallmentPlan, true)
            }
        }

        @JvmStatic
        fun onClick8(listener: ClickDispatchListener, view: View) {
            val clickListener = (listener.first as BnplInstallmentView).getOnInstallmentPromotionClickListener()
            if (clickListener != null) {
                clickListener.invoke(listener.second as PaymentMethod, listener.third as InstallmentPlan, false)
            }
        }

        @JvmStatic
        fun onClick9(listener: ClickDispatchListener, view: View) {
            val clickListener = (listener.first as BnplInstallmentView).getOnInterestingFeePromotionClickListener()
            if (clickListener != null) {
                clickListener.invoke(listener.second as PaymentMethod, (listener.third as InstallmentPlan).interestFeePromotion)
            }
        }
    }
}
