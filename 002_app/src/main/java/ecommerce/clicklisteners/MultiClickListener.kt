package ecommerce.clicklisteners

import app.ui.ActionSheetNames
import app.ui.ActivityResolver
import app.ui.Address2
import app.ui.AddressBillingTracker
import app.ui.AppContextHolder4
import app.ui.BannerExposureReporter
import app.ui.BannerInfo2
import app.ui.BillGroup
import app.ui.BillInfo
import app.ui.BillRow
import app.ui.BottomWidgetEvent
import app.ui.BuyServiceFeeSheetView
import app.ui.ButtonClickEvent
import app.ui.ButtonTracker
import app.ui.CardType6
import app.ui.CheckableView2
import app.ui.CollapsibleSummaryCell
import app.ui.CoroutineLauncher2
import app.ui.DebouncedClickListener3
import app.ui.EmptyItemList
import app.ui.EntranceTracker
import app.ui.EntranceTrackerFactory
import app.ui.ExceptionToaster
import app.ui.FloatParser
import app.ui.GsonProvider3
import app.ui.HeadNavStyler
import app.ui.ItemClickAction
import app.ui.JumpSourceParams
import app.ui.LaneContext
import app.ui.ListUtils3
import app.ui.LogisticItem3
import app.ui.MainDispatcher
import app.ui.MapUtils2
import app.ui.ModuleData
import app.ui.OspBottomButtonsView
import app.ui.PaymentCellModel
import app.ui.PdpModelCallback
import app.ui.PlaceOrderButtonHelper
import app.ui.PlusCouponViewHolder
import app.ui.PromotionRouter
import app.ui.ReachabilityProvider
import app.ui.ReviewTracker
import app.ui.RichTextBinder2
import app.ui.SchemeRouter
import app.ui.ScreenUtils8
import app.ui.ShareTask
import app.ui.SheetBuilder
import app.ui.StringUtils8
import app.ui.TrackBundleUtils
import app.ui.TrackParams3
import app.ui.TuxDialogUtils
import app.ui.ViewBinder6
import app.ui.ViewRef3
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressAdapter.AddressViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSubViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.ShippingFeeDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus.SeaBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SubBillItemData
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSubSkuExpression
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USCustomizeBundleFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleAddButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.bundledeal.PdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspUnifiedDualButtonSettings

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS15S0010000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1

import online.lihon.tiktok.R

/**
 * Debounced click listener shared by several ecommerce views; [caseIndex] selects the click behaviour
 * and the captured values hold the objects that behaviour works on.
 */
class MultiClickListener(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField var captured3: Any?,
    @JvmField val caseIndex: Int
) : DebouncedClickListener3(700L) {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                if (view == null) return
                val checked = !(captured0 as CheckableView2).isChecked
                val exception = (captured1 as PaymentCellModel).paymentMethod.exceptionUX
                if (exception != null && !checked) {
                    val parent = captured2 as LinearLayout
                    ExceptionToaster.showException(parent, exception, AFwS137S0000000_16_I1.`get$arr$`(16), AFwS137S0000000_16_I1.`get$arr$`(17), null, null)
                    return
                }
                (captured0 as CheckableView2).isChecked = checked
                val viewModel = (captured3 as SubPaymentViewHolder).getListViewModel()
                viewModel.saveChoiceMap[(captured1 as PaymentCellModel).paymentMethod.getPaymentMethodId()] = checked
                viewModel.setState(AwS15S0010000_16_I1(checked, 3))
            }
            1 -> {
                if (view == null) return
                val viewModel2 = captured0 as OrderSubmitAssemViewModel
                ((viewModel2).voucherStateHolder).pendingVoucherId = (captured1 as BillGroup).voucherId
                val trackParams = TrackParams3("c3646.d8120", captured2 as Int?)
                val tracker = viewModel2.tracker
                var link = (captured1 as BillGroup).jumpLink
                if (!link.isNullOrEmpty()) {
                    val encoded = AddressBillingTracker.encodeParams(trackParams)
                    val jumpSource = JumpSourceParams()
                    jumpSource.scene = encoded
                    jumpSource.pageInfo = PageFinder.via(tracker.pageOwner)
                    jumpSource.extra = null
                    val token = BtmSDK.createJumpSourceBtmToken(jumpSource)
                    if (StringUtils8.isNotEmpty(token)) {
                        val builder = UriProtector.parse(link).buildUpon()
                        builder.appendQueryParameter("source_btm_token", token)
                        link = builder.build().toString()
                    }
                }
                EntranceTracker.trackEntrance(
                    EntranceTrackerFactory.tracker,
                    (captured3 as View).context, link ?: "",
                    (captured1 as BillGroup).voucherId, 2,
                    (captured0 as OrderSubmitAssemViewModel).logParams?.get("entrance_info") as? String,
                    (captured0 as OrderSubmitAssemViewModel).logParams,
                    null, null, null, null, 7936
                )
                ViewBinder6.bindTrack(view, BannerExposureReporter(),
                    AwS207S0300000_16_I1(captured1 as BillGroup, captured0 as OrderSubmitAssemViewModel, trackParams, 17))
            }
            2 -> {
                if (view == null) return
                val item = captured0 as ModuleData
                if (item.isDisplayed) return
                item.select(captured1 as Address2, captured2 as OrderSubmitAssemViewModel, "select", false)
                val callback = captured3 as Function1<Any?, Unit>?
                callback?.invoke(item.isDisplayed)
            }
            3 -> {
                if (view == null) return
                ViewBinder6.bindTrack(captured0 as TuxIconView, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(122))
                val fragment = (captured1 as USOrderSummaryCell).getFragment()
                if (fragment != null) {
                    val fm = fragment.getFragmentManager()
                    if (fm != null) {
                        val content = TuxDialogUtils.buildSheet(
                            TuxDialogUtils.createTextContentView((captured2 as View).getContext(), R.attr.uq, 51, (captured3 as BillInfo).detailText),
                            AppContextHolder4.getAppContext().getString(2131849698), false,
                            AwS611S0100000_16_I1(captured0 as TuxIconView, 7), 28)
                        TuxDialogUtils.showSheet(content, fm, null, AwS519S0100000_16_I1(captured0 as TuxIconView, 876), 4)
                    }
                }
            }
            4 -> {
                if (view == null) return
                val fragment = captured0 as USHalfPageOrderSummaryFragment?
                if (fragment != null) {
                    val fm = fragment.getFragmentManager()
                    if (fm != null) {
                        val ctx = view.getContext()
                        val bonus = captured2 as BonusInfo?
                        val spec = ActionSheetNames.buildPopupSpec(
                            ActionSheetNames.instance,
                            bonus?.popupLayerDetailInfo?.desc,
                            null,
                            bonus?.popupLayerDetailInfo?.detailList() ?: EmptyItemList,
                            100, 2
                        )
                        val contentView = TuxDialogUtils.createPopupContentView(ctx, spec)
                        TuxDialogUtils.showSheet(
                            TuxDialogUtils.buildSheet(contentView, (captured2 as BonusInfo?)?.popupLayerDetailInfo?.title ?: "", false, null, 60),
                            fm, null, null, 12
                        )
                    }
                }
                ViewBinder6.bindTrack(captured1 as TuxIconView, BannerExposureReporter(),
                    AwS381S0200000_16_I1(fragment, captured3 as HashMap<String, Any>, 217))
            }
            5 -> {
                if (view == null) return
                (captured0 as SeaBonusCell).bindClickTracking(captured1 as View, captured2 as BonusInfo, captured3 as HashMap<String, Any>)
            }
            6 -> {
                if (view == null) return
                (captured0 as SeaBonusCell).bindClickTracking(captured1 as TuxIconView, captured2 as BonusInfo, captured3 as HashMap<String, Any>)
            }
            7 -> {
                if (view == null) return
                if ((captured0 as ReviewMedia).mediaType == 1) {
                    val tracker = (captured1 as PdpReviewViewHolder).getViewModel().pdpTracker
                    tracker?.trackMedia(captured2 as ReviewItemStruct, "pic")
                } else if ((captured0 as ReviewMedia).mediaType == 2) {
                    val pdpTracker = (captured1 as PdpReviewViewHolder).getViewModel().pdpTracker
                    pdpTracker?.trackMedia(captured2 as ReviewItemStruct, "video")
                }
                val reviewTracker = (captured1 as PdpReviewViewHolder).getViewModel().reviewTracker
                val mediaModel = captured2 as ReviewItemStruct
                ReviewTracker.track(reviewTracker, captured3 as ViewRef3, "review_entrance", "review", 1,
                    mediaModel.review?.reviewId,
                    (captured1 as PdpReviewViewHolder).getViewModel().summaryProvider.getSummary(),
                    (captured1 as PdpReviewViewHolder).getViewModel().productPack?.review?.daInfo,
                    64
                )
            }
            8 -> {
                if (view == null) return
                val coupon = (captured0 as PlusCouponViewHolder)
                val btm = (captured1 as PromotionCouponModule).vapSchema
                val schema = coupon.viewModel.tracker.buildSchemaWithBtm("c1196.d19683_w10345", btm, null)
                if (!schema.isNullOrBlank()) {
                    SchemeRouter.route(captured2 as Context, schema, MapUtils2.defaultParams(), false).open()
                }
                val module = coupon.cell.getItem()
                ViewBinder6.bindTrack(captured3 as TuxTextView, BannerExposureReporter(),
                    AwS381S0200000_16_I1(module?.trackInfoJson?.let { GsonProvider3.jsonToMap(it) }, captured0 as PlusCouponViewHolder, 275))
            }
            9 -> {
                if (view == null) return
                (captured0 as AddressViewHolder).trackShippingClick(
                    (captured1 as Address).getAddressId(), "other", captured2 as ReachableAddress)
                if ((captured3 as ReachabilityProvider).getReachable()) {
                    (captured0 as AddressViewHolder).getAddressConfig().selectAddress(captured1 as Address)
                }
            }
            10 -> {
                if (view == null) return
                (captured0 as PdpBundleDealVH).getTracker().trackBundleClick(captured1 as View, captured2 as BundleInfo, "add_to_cart_blank")
                (captured0 as PdpBundleDealVH).onAddButtonClick(captured3 as BundleAddButton, captured2 as BundleInfo)
            }
            11 -> {
                if (view == null) return
                val navBar = captured0 as PdpHeadNavBarWidget
                BannerExposureReporter().reportOnPage(navBar.pdpFragment, AwS550S0100000_16_I1(captured1 as LiveInfo, 920))
                val liveLink = (captured1 as LiveInfo).link
                if (liveLink != null && !liveLink.isBlank()) {
                    val shopAssem = navBar.getPdpViewModel().shopAssem
                    if (shopAssem != null) {
                        val rating = (captured2 as SellerInfo).rating
                        shopAssem.openShopPage(
                            captured3 as Context, liveLink,
                            (captured2 as SellerInfo).sellerId,
                            if (rating != null) FloatParser.parseOrNull(rating) else null,
                            "top_bar",
                            (captured2 as SellerInfo).storeLabel?.officialLabel?.labelTypeStr,
                            navBar.getPdpViewModel().getCurrentIndex(),
                            null,
                            null,
                            "click_top_bar",
                            null, null, null, null, null,
                            CardType6.NAV_TOP_BUTTON,
                            "c35259.d44698",
                            null, null, null
                        )
                    }
                }
            }
            12 -> {
                if (view == null) return
                val waistNavigation = (captured0 as PromotionWaist).tailComponent
                PromotionRouter.routeJump(waistNavigation?.jumpSchema, captured1 as LaneContext, (captured2 as View).context, (captured3 as PdpViewModel).pageParams)
                ViewBinder6.bindTrackOnce(captured2 as View, BannerExposureReporter(),
                    AFwS137S0000000_16_I1.`get$arr$`(508),
                    AwS550S0100000_16_I1(captured0 as PromotionWaist, 932))
            }
            13 -> {
                if (view == null) return
                val link = (captured0 as LinkRichText).link
                if (link != null) {
                    SchemeRouter.route(captured2 as Context, link, MapUtils2.defaultParams(), false).open()
                }
                ViewBinder6.bindTrack(captured1 as TuxTextView, BannerExposureReporter(), AwS550S0100000_16_I1(captured3 as ButtonTracker, 396))
            }
            14 -> {
                if (view == null) return
                val viewModel = captured0 as OspBottomViewModel
                if (viewModel.isPendingShow) return
                val trackParams = viewModel.trackParams
                val text = (captured2 as OspBottomButtonsView).getSingleButton()
                val buttonBean = (captured3 as BottomWidgetEvent).buttonInfo
                trackParams["button_view_name"] = OspBottomButtonsView.extractButtonText(text, buttonBean?.icon != null)
                val mapper = PlaceOrderButtonHelper()
                val osViewModel = captured1 as OrderSubmitAssemViewModel
                val tagConfig = captured0 as OspBottomViewModel
                tagConfig.pageTag = null
                tagConfig.trackParams.remove("recommend_button_da_info")
                if (!PlaceOrderButtonHelper.isBnplOrCombined(osViewModel.paymentInfo)) {
                    val duoSettings = EcomOspInstallmentRecomendDuoButtonSettings.LIZ()
                    val isDuo = duoSettings.enableDuoButton
                    val notDuo = PipoTtsRecommendTargetPaymentMethodSettings.LIZ().targetPaymentMethods.isNullOrEmpty()
                    val showFallback = EcomOspUnifiedDualButtonSettings.LIZ().enableButtonTextFallback
                    if (isDuo || !notDuo || showFallback) {
                        val tempContent = PlaceOrderButtonHelper.resolvePlaceOrderButton(osViewModel)
                        val button = tempContent.button
                        if (button != null) {
                            val buttonStyle = mapper.buildParams(button, osViewModel, osViewModel.paymentInfo, tempContent.plan)
                            if (buttonStyle != null) {
                                tagConfig.pageTag = PlaceOrderButtonHelper.buildEventName(buttonStyle, tempContent.plan, true)
                                val daInfo = PlaceOrderButtonHelper.buildTrackingMap(buttonStyle, tagConfig)
                                if (daInfo != null) {
                                    tagConfig.trackParams["recommend_button_da_info"] = daInfo
                                }
                            }
                        }
                    }
                }
                (captured0 as OspBottomViewModel).triggerPlaceOrderCheck()
            }
            15 -> {
                if (view == null) return
                val fragment = (captured0 as USPlatformDiscountsCell).getFragment()
                if (fragment != null) {
                    val fm = fragment.getFragmentManager()
                    if (fm != null) {
                        val ctx = (captured0 as USPlatformDiscountsCell).itemView.getContext()
                        val popInfo = (captured2 as BonusInfo).popupLayerDetailInfo
                        val spec = ActionSheetNames.buildPopupSpec(
                            ActionSheetNames.instance,
                            popInfo?.desc, null, popInfo?.detailList() ?: EmptyItemList,
                            100, 2
                        )
                        val contentView = TuxDialogUtils.createPopupContentView(ctx, spec)
                        TuxDialogUtils.showSheet(
                            TuxDialogUtils.buildSheet(contentView, (captured2 as BonusInfo).popupLayerDetailInfo?.title ?: "", false, null, 60),
                            fm, null, null, 12
                        )
                    }
                }
                ViewBinder6.bindTrack(captured1 as View, BannerExposureReporter(),
                    AwS381S0200000_16_I1(captured0 as USPlatformDiscountsCell, captured3 as HashMap<String, Any>, 345))
            }
            16 -> {
                if (view == null) return
                PromotionRouter.routeJump((captured0 as PromotionWaist).jumpSchema, captured1 as LaneContext,
                    (captured2 as PdpModelCallback).getContext(), (captured3 as PdpViewModel).pageParams)
                ViewBinder6.bindTrack(captured2 as PdpModelCallback, ItemClickAction(),
                    AwS550S0100000_16_I1(captured2 as PdpModelCallback, 972))
            }
            17 -> {
                if (view == null) return
                ViewBinder6.bindTrack(captured0 as LinearLayout, ButtonClickEvent(),
                    AwS550S0100000_16_I1(captured1 as OrderSubmitAssemViewModel, 1106))
                val tabId = (captured1 as OrderSubmitAssemViewModel).tracker.createSourceBtm("c61704.d79729", null)
                val hostFragment = captured2 as Fragment
                val expression = captured3 as ComboSubSkuExpression
                val builder = SheetBuilder(false)
                builder.setDialogStyle(1)
                builder.sheet.fixedHeight = ScreenUtils8.getScreenHeight().toInt()
                val sheetFragment: Fragment = USCustomizeBundleFragment()
                val args = Bundle()
                if (hostFragment is LaneContext) {
                    TrackBundleUtils.putLaneParams(args, hostFragment, AwS112S1100000_16_I1(expression, tabId, 20))
                }
                sheetFragment.arguments = args
                val sheet = builder.sheet
                sheet.contentFragment = sheetFragment
                sheet.draggable = true
                sheet.showCloseIcon = false
                sheet.expanded = false
                USCustomizeBundleFragment.currentSheet = sheet
                val fm = hostFragment.getFragmentManager()
                if (fm != null) {
                    USCustomizeBundleFragment.currentSheet?.show(fm, null)
                }
            }
            18 -> {
                if (view == null) return
                (captured0 as SeaPdpBundleDealVH).getTracker().trackBundleClick(captured1 as View, captured2 as BundleInfo, "add_to_cart_blank")
                (captured0 as SeaPdpBundleDealVH).onAddButtonClick(captured3 as BundleAddButton, captured2 as BundleInfo)
            }
            19 -> {
                if (view == null) return
                ViewBinder6.bindTrack(captured0 as TuxIconView, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(785))
                val fm = (captured1 as SkuPanelBaseReusedAssem).getHostFragment().getFragmentManager()
                if (fm != null) {
                    val content = TuxDialogUtils.buildSheet(
                        TuxDialogUtils.createTextContentView((captured2 as View).getContext(), R.attr.uq, 51, (captured3 as BillInfo).detailText),
                        AppContextHolder4.getAppContext().getString(2131849698), false,
                        AwS611S0100000_16_I1(captured0 as TuxIconView, 44), 28)
                    TuxDialogUtils.showSheet(content, fm, null, AwS519S0100000_16_I1(captured0 as TuxIconView, 2092), 4)
                }
            }
            20 -> {
                if (view == null) return
                val adapter = captured0 as LogisticSubViewHolder
                adapter.withState(adapter.getViewModel(),
                    AwS207S0300000_16_I1(adapter, captured1 as LogisticDTO, captured2 as LogisticItem3, 151))
                val schema = (captured1 as LogisticDTO).spendMoreForFree.schema
                if (schema != null) {
                    (captured0 as LogisticSubViewHolder).getViewModel().openTrackPage((captured3 as View).getContext(), schema)
                }
            }
            21 -> {
                if (view == null) return
                val subRows = (captured0 as BillInfo?)?.billRows
                    ?.filter { it.itemType != null }
                    ?.associate { it.itemType.toString() to it.price }
                ViewBinder6.bindTrack(captured1 as CollapsibleSummaryCell, ButtonClickEvent(), AwS550S0100000_16_I1(captured2 as SummaryCell, 1256))
                val activity = (captured2 as SummaryCell).getActivity()
                if (activity != null) {
                    val args = Bundle()
                    TrackBundleUtils.putSourceView(args, view, null)
                    ViewUtils.putStringArg("name", (captured3 as BillRow).name, args)
                    ViewUtils.putParcelableArg(args, "sub_items", SubBillItemData(
                        (captured3 as BillRow).name, (captured3 as BillRow).price,
                        (captured3 as BillRow).priceDetail, (captured3 as BillRow).description,
                        (captured3 as BillRow).iconUrl, (captured3 as BillRow).itemType,
                        (captured3 as BillRow).tips, (captured3 as BillRow).subItems
                    ))
                    ViewUtils.putStringArg("price", (captured3 as BillRow).price, args)
                    ViewUtils.putStringArg("explain_text", (captured3 as BillRow).explainText, args)
                    val fm = activity.getSupportFragmentManager()
                    val builder = SheetBuilder(false)
                    builder.setDialogStyle(0)
                    val dialogFragment: Fragment = ShippingFeeDialogFragment()
                    dialogFragment.arguments = args
                    val sheetFragment = builder.sheet
                    sheetFragment.contentFragment = dialogFragment
                    sheetFragment.expanded = false
                    sheetFragment.show(fm, "OSPShippingFeeDialogFragment")
                }
            }
            22 -> {
                if (view == null) return
                val ctx = (captured0 as View).getContext()
                val row = captured1 as BillRow
                val contentView = BuyServiceFeeSheetView(ctx, null, 0, 0)
                RichTextBinder2.bind(contentView.getBuyServiceFeeContentFromXml(), row.popupContent, "buy_service_fee_content", null)
                contentView.getBuyServiceFeeButtonFromXml().text = row.popupButton?.text
                val popupButton = row.popupButton
                if (popupButton != null && popupButton.buttonStyle == 5) {
                    val buttonContext = contentView.context
                    if (buttonContext != null) {
                        contentView.getBuyServiceFeeButtonFromXml().applyStyle(AwS545S0100000_11_I1(buttonContext, 180))
                    }
                }
                val sheet = TuxDialogUtils.buildSheet(contentView, (captured1 as BillRow).name, false, null, 60)
                val dismissAction = AwS519S0100000_16_I1(sheet, 2159)
                ViewUtils.setOnClickListener(FunctionClickListener(dismissAction, 155), contentView.getBuyServiceFeeButtonFromXml())
                val fragment = captured2 as Fragment?
                if (fragment != null) {
                    val fm = fragment.getFragmentManager()
                    if (fm != null) {
                        TuxDialogUtils.showSheet(sheet, fm, null, null, 12)
                    }
                }
                val callback = captured3 as Function0<Unit>?
                callback?.invoke()
            }
            23 -> {
                if (view == null) return
                ((captured0 as PlatformDiscountsCell).getPlaceOrder().voucherStateHolder).pendingVoucherId = (captured1 as BannerInfo2).voucherId
                val tracker = (captured0 as PlatformDiscountsCell).getPlaceOrder().tracker
                val link = tracker.buildSchemaWithBtm("c1196.d26958", (captured1 as BannerInfo2).schema, null)
                val newShopOrder = (captured0 as PlatformDiscountsCell).getPlaceOrder().billInfo?.newShopOrders?.let { ListUtils3.firstOrNull(it) }?.shopPromotionCacheKey
                EntranceTracker.trackEntrance(
                    EntranceTrackerFactory.tracker,
                    (captured2 as View).getContext(), link ?: "",
                    (captured1 as BannerInfo2).voucherId, 1,
                    (captured0 as PlatformDiscountsCell).getPlaceOrder().logParams?.get("entrance_info") as? String,
                    (captured0 as PlatformDiscountsCell).getPlaceOrder().logParams,
                    null, null,
                    (captured1 as BannerInfo2).voucherId, newShopOrder, 1792
                )
                ViewBinder6.bindTrack(captured2 as View, BannerExposureReporter(),
                    AwS207S0300000_16_I1(captured0 as PlatformDiscountsCell, captured1 as BannerInfo2, captured3 as HashMap<String, Any>, 156))
            }
            24 -> {
                if (view == null) return
                val info = (captured1 as BonusInfo).redeemInfo
                ExceptionToaster.showException(captured0 as View, info, AFwS137S0000000_16_I1.`get$arr$`(787), AFwS137S0000000_16_I1.`get$arr$`(788), null, null)
                ViewBinder6.bindTrack(captured0 as View, BannerExposureReporter(),
                    AwS381S0200000_16_I1(captured2 as PlatformDiscountsCell, captured3 as HashMap<String, Any>, 448))
                ViewBinder6.bindTrack(captured0 as View, ButtonClickEvent(), AwS550S0100000_16_I1(captured2 as PlatformDiscountsCell, 1294))
            }
            25 -> {
                if (view == null) return
                val activity = ActivityResolver.findActivity(view.getContext())
                if (activity != null) {
                    val scope = (captured1 as SeaPdpHeadNavBarWidget).getViewModel()
                    val share = ShareTask(
                        captured3 as ShareInfo, scope, activity,
                        (captured1 as SeaPdpHeadNavBarWidget).fragment, null
                    )
                    CoroutineLauncher2.launch(scope, MainDispatcher, share)
                }
                val iconView = captured0 as View?
                if (iconView is HeadNavStyler) {
                    val animator = iconView.shareIconAnimator
                    if (animator != null) {
                        iconView.getCevShareIconFromXml()
                        animator.play()
                    }
                }
                val widget = captured1 as SeaPdpHeadNavBarWidget
                widget.withState(widget.getViewModel(),
                    AwS381S0200000_16_I1(widget, captured2 as PDPBenefitInfo, 459))
            }
            else -> super.onClick(view)
        }
    }
}
