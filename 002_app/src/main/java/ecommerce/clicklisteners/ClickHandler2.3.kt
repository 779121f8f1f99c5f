package ecommerce.clicklisteners

import X.ActionGuard
import X.ActivityUtils
import X.AddCardPanel
import X.AddNoteInfo
import X.AddToCartButton
import X.BannerDismissAnimation
import X.BottomBarTracker
import X.BottomSheets
import X.BuilderDialog
import X.BundleUtils
import X.BuyNowButton
import X.BuyNowSettings
import X.CollectionUtils
import X.CombinedSkuMainOrderState
import X.CoroutineLauncher
import X.DialogBuilder
import X.DialogButtons
import X.Dimens
import X.EcTracker
import X.ImageClickEvent
import X.ImagePreviewer
import X.ImageUrls
import X.KeyValueStore
import X.ListUtils
import X.Numbers
import X.OrderBottomInfo
import X.PreviewAnchor
import X.PreviewImages
import X.PromotionBannerView
import X.RichTextBinder
import X.ScreenUtils
import X.ShopMessageEditLauncher
import X.SkuClickEvent
import X.SkuClickParams
import X.SkuOption
import X.SummaryTip
import X.TrackNodes
import X.TrackSourceUtils
import X.ViewClickHandler
import X.ViewEventReporter
import X.WidgetHosts
import X._0cY3
import X._0d9t

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSubViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view.UsOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.addnote.SeaOneStepAddNoteCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import kotlin.jvm.internal.AwS6S0120000_16_I1

/**
 * Static click handlers for e-commerce views; [target] and [payload] hold the
 * objects each handler works on.
 */
class ClickHandler2 : ViewClickHandler() {
    var target: Any? = null
    var payload: Any? = null

    companion object {
        @JvmStatic
        fun onLogisticViewHolderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val adapterVH = handler.target as LogisticAdapter.LogisticViewHolder
                val dto = handler.payload as LogisticDTO
                adapterVH.getViewModel().onLogisticClick(dto)
            }
        }

        @JvmStatic
        fun onLogisticSubViewHolderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val host = handler.target as LogisticSubViewHolder
                val payload = handler.payload as LogisticDTO
                host.getViewModel().onLogisticClick(payload)
            }
        }

        @JvmStatic
        fun onSummaryCellClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val summaryCell = handler.target as SummaryCell
                val cellData = handler.payload as SummaryTip
                val context = summaryCell.itemView.context
                val builder = DialogBuilder(context)

                val title = cellData.title
                builder.setTitle(title)

                val content = cellData.content ?: ""
                builder.setMessage(content)

                val buttonConfig = AFwS179S0000000_16_I1.`get$arr$`(913)
                DialogButtons.addButtons(builder, buttonConfig)

                BuilderDialog(builder).show()
            }
        }

        @JvmStatic
        fun onAddCardClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val cardFragment = handler.target as CCDCAddCardHalfFragment
                val context = handler.payload as Context
                val fm = cardFragment.getChildFragmentManager()
                val fragmentRef = handler.target as CCDCAddCardHalfFragment
                val bind2 = fragmentRef.addCardPanel
                val scope = fragmentRef.getAddCardViewModel().viewModelScope

                val state = (handler.target as CCDCAddCardHalfFragment).getAddCardViewModel()
                val eventSource = state.trackSource
                val fullEcLogSource = TrackSourceUtils.appendSpm(eventSource, "a2270.b72284")

                cardFragment.addCardPanel = AddCardPanel.show(context, fm, bind2, scope, true, fullEcLogSource)
            }
        }

        @JvmStatic
        fun onUsSkuClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val skuVH = handler.target as UsSkuVH
                val viewModel = skuVH.getSkuViewModel()
                val skuItem = (handler.target as UsSkuVH).skuData
                val payload = handler.payload as SkuOption
                viewModel.onSkuOptionClick(skuItem, payload.optionValue)
            }
        }

        @JvmStatic
        fun onUsSkuSelectClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val skuVH = handler.target as UsSkuVH
                val viewModel = skuVH.getSkuViewModel()
                val skuItem = (handler.target as UsSkuVH).skuData
                val payload = handler.payload as SkuOption
                viewModel.onSkuOptionClick(skuItem, payload.optionValue)
            }
        }

        @JvmStatic
        fun onAddNoteClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val addNoteCell = handler.target as AddNoteInfo
                val sellerId = addNoteCell.sellerId

                if (sellerId != null) {
                    val addNoteCellRef = handler.payload as SeaOneStepAddNoteCell
                    val activity = addNoteCellRef.getActivity()
                    if (activity != null) {
                        // Arguments for the shop message edit page.
                        val args = Bundle()
                        BundleUtils.putStringArrayList(args, "seller_id", ListUtils.listOf(arrayOf(sellerId)))
                        val messageMap = addNoteCellRef.getSubmitViewModel().sellerMessages
                        BundleUtils.putValue("message", messageMap.get(sellerId), args)
                        BundleUtils.putValue("hint", addNoteCell.hint, args)
                        BundleUtils.putValue("title", addNoteCell.title, args)
                        val screenHeight = ScreenUtils.getScreenHeight()
                        val height = (screenHeight * 0.46f).toInt()
                        args.putInt("height", height)

                        TrackNodes.attachToBundle(args, view, null)

                        val fm = activity.getSupportFragmentManager()
                        ShopMessageEditLauncher.show(args, fm)
                    }

                    // Click event for the message entry.
                    val uimodel = addNoteCellRef.getSubmitViewModel().buildTrackParams(false)
                    uimodel["is_clickable"] = 1
                    EcTracker.logClick(
                        EcTracker.INSTANCE, "message", uimodel, null, null, null, null,
                        null, null, null, null, null, null,
                        addNoteCellRef.getSubmitViewModel().pageTracker.spmParams("c3646.d3872"),
                        null, null, null, 983036
                    )
                }
            }
        }

        @JvmStatic
        fun onSkuClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val skuVH = handler.target as SeaPdpSkuVH
                val saleProp = handler.payload as SaleProp
                val isHasImage = saleProp.hasImage
                val widgetType = if (isHasImage == true) "sku_image" else "sku_text"

                val valuesList = saleProp.salePropValueList
                val isSingle = (valuesList != null && valuesList.size == 1)

                val pdpVm = skuVH.pdpViewModelLazy
                SeaPdpViewModel.openSkuPanel(
                    pdpVm.getValue() as SeaPdpViewModel,
                    skuVH.itemView,
                    0,
                    _0d9t(skuVH, 13),
                    true, null, null, false, false, null, null,
                    null, null, null, null, null,
                    1, 32752
                )

                // Joins the product's sku ids.
                val pdpAssembly = (skuVH.pdpViewModelLazy.getValue() as SeaPdpViewModel).productPack
                var skuIds: String? = null
                if (pdpAssembly != null) {
                    val skus = pdpAssembly.skus
                    if (skus != null) {
                        val mapped = ArrayList<Any?>()
                        for (item in skus) {
                            mapped.add(item.skuId)
                        }
                        skuIds = CollectionUtils.joinToString(mapped, ",", null, null, 0, null, null, 62)
                    }
                }

                val payload = SkuClickParams(widgetType, isSingle, skuIds)
                ViewEventReporter.report(skuVH.itemView, SkuClickEvent(), payload)
            }
        }

        @JvmStatic
        fun onBuyNowClick(handler: ClickHandler2, view: View?) {
            if (view != null && !(handler.target as SeaPdpBottomNavBarWidgetNew).isFastClick(view)) {
                val bottomBar = handler.target as SeaPdpBottomNavBarWidgetNew
                val navBarMeta = bottomBar.getPdpViewModel().spmHelper.getSpmParams("c3256.d2546")

                val payComponents = handler.target as SeaPdpBottomNavBarWidgetNew
                val payListState = payComponents.withState(
                    payComponents.getPdpViewModel(),
                    AwS550S0100000_16_I1(payComponents, 1332)
                ) as Int?
                val payComponentsCount = payListState ?: 0

                // Leaving this block without returning means buying is not possible right now.
                l1@ run {
                    if (payComponentsCount > 0) {
                        val bottomBarRef = handler.target as SeaPdpBottomNavBarWidgetNew
                        if (!(bottomBarRef.withState(
                                bottomBarRef.getPdpViewModel(),
                                AFwS179S0000000_16_I1.`get$arr$`(982)
                            ) as Boolean)
                        ) {
                            return@l1
                        }
                    } else {
                        val bottomBarRef = handler.target as SeaPdpBottomNavBarWidgetNew
                        if (!bottomBarRef.canBuyNow() ||
                            BuyNowSettings.isButtonStateChecked() && !(handler.payload as BuyNowButton).isEnabled
                        ) {
                            return@l1
                        }
                    }

                    if (payListState != null && payListState == 3) {
                        SeaPdpViewModel.prepareBuyNow((handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel())

                        val state = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel()
                        val friendlyView = state.bottomBarTracker
                        if (friendlyView != null) {
                            var isIconPrice = false
                            val pdp = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel().productPack
                            if (pdp != null) {
                                val baseInfo = pdp.baseInfo
                                if (baseInfo != null) {
                                    val price = baseInfo.getPrice()
                                    if (price != null) {
                                        isIconPrice = (price.needIcon == true)
                                    }
                                }
                            }
                            BottomBarTracker.reportButton(friendlyView, "buy_now", true, isIconPrice, null, null, 24)
                        }

                        val stateRef = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel()
                        val targetView = stateRef.bottomBarTracker
                        if (targetView != null) {
                            val channel = (handler.target as SeaPdpBottomNavBarWidgetNew).getEventPage()
                            val b = handler.target as SeaPdpBottomNavBarWidgetNew
                            val buyState = b.withState(
                                b.getPdpViewModel(),
                                AwS6S0120000_16_I1(true, b, true, 3)
                            ) as HashMap<String, Any>

                            val payCheckoutType = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel().getCheckoutType()
                            val extra = LinkedHashMap<String, Any>()
                            extra["checkout_type"] = payCheckoutType
                            // buy now
                            BottomBarTracker.reportClick(targetView, channel, buyState, navBarMeta, extra, 12)
                        }

                        val targetBottominDefaultVm = handler.target as SeaPdpBottomNavBarWidgetNew
                        val lifecycleScope = targetBottominDefaultVm.lifecycleScope
                        CoroutineLauncher.launch(
                            lifecycleScope,
                            null,
                            null,
                            _0cY3(handler.target as SeaPdpBottomNavBarWidgetNew, null),
                            3
                        )
                        return
                    }

                    val host = WidgetHosts.hostOf(handler.target as SeaPdpBottomNavBarWidgetNew)
                    ActionGuard.run(
                        host,
                        AwS412S0200000_16_I1(handler.target as SeaPdpBottomNavBarWidgetNew, navBarMeta, 158)
                    )
                    return
                }

                val blockedTracker = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel().bottomBarTracker
                if (blockedTracker != null) {
                    val channel = (handler.target as SeaPdpBottomNavBarWidgetNew).getEventPage()
                    val b = handler.target as SeaPdpBottomNavBarWidgetNew
                    BottomBarTracker.reportClick(
                        blockedTracker,
                        channel,
                        b.withState(b.getPdpViewModel(), AwS6S0120000_16_I1(false, b, true, 3)) as HashMap<String, Any>,
                        navBarMeta,
                        null,
                        44
                    )
                }
            }
        }

        @JvmStatic
        fun onAddToCartClick(handler: ClickHandler2, view: View?) {
            if (view != null && !(handler.target as SeaPdpBottomNavBarWidgetNew).isFastClick(view)) {
                val bottomBar = handler.target as SeaPdpBottomNavBarWidgetNew
                val navBarMeta = bottomBar.getPdpViewModel().spmHelper.getSpmParams("c3256.d6034")
                val comp = handler.payload as AddToCartButton

                if (comp.isEnabled) {
                    val cartMeta = navBarMeta
                    val host = WidgetHosts.hostOf(handler.target as SeaPdpBottomNavBarWidgetNew)
                    ActionGuard.run(
                        host,
                        AwS238S0300000_16_I1(
                            handler.target as SeaPdpBottomNavBarWidgetNew,
                            handler.payload as AddToCartButton,
                            cartMeta,
                            159
                        )
                    )
                } else {
                    val bottomBarRef = handler.target as SeaPdpBottomNavBarWidgetNew
                    bottomBarRef.withState(
                        bottomBarRef.getPdpViewModel(),
                        AwS207S0300000_16_I1(
                            view,
                            handler.target as SeaPdpBottomNavBarWidgetNew,
                            handler.payload as AddToCartButton,
                            159
                        )
                    )
                    val saCheckoutType = (handler.target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel()
                    val view2 = saCheckoutType.bottomBarTracker
                    if (view2 != null) {
                        val channel = "add_to_cart"
                        val extras = (handler.target as SeaPdpBottomNavBarWidgetNew).buildEventParams(false, false)
                        BottomBarTracker.reportClick(view2, channel, extras, navBarMeta, null, 44)
                    }
                }
            }
        }

        @JvmStatic
        fun onDiscountReminderCloseClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val sellerModel = handler.target as OrderSubmitAssemViewModel
                val uimodel = sellerModel.buildTrackParams(false)
                uimodel["click_area"] = "close"
                EcTracker.logClick(
                    EcTracker.INSTANCE, "discount_reminder", uimodel, null, null, null, null,
                    null, null, null, null, null, null,
                    (handler.target as OrderSubmitAssemViewModel).pageTracker.spmParams("c7497.d67977"),
                    null, null, null, 983036
                )

                val card = handler.payload as PromotionBannerView
                val anim = BannerDismissAnimation(card)
                anim.setDuration(300L)
                card.startAnimation(anim)
                val storage = KeyValueStore.getInstance()
                storage.storeLong("promotion_banner_dismiss_timestamp", System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun onMinSpendInfoClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                EcTracker.logComponentClick(
                    EcTracker.INSTANCE, "min_spend_info",
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, false,
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, false, -2, 8388607
                )

                val ospBottomWidget = handler.target as UsOspBottomWidget
                val activity = ActivityUtils.findActivity(ospBottomWidget)

                if (activity != null) {
                    val fm = activity.getSupportFragmentManager()
                    if (fm != null) {
                        val payload = handler.payload as OrderBottomInfo
                        val minSpendInfo = payload.minSpendNotice
                        if (minSpendInfo != null) {
                            val spendNotice = minSpendInfo.content
                            if (spendNotice != null) {
                                val textView = ospBottomWidget.contentView
                                if (textView != null) {
                                    val context = textView.getContext()
                                    if (context != null) {
                                        val newTextView = TuxTextView(context, null, 6, 0)
                                        RichTextBinder.bind(newTextView, spendNotice, "minimum_amount_notice", null)
                                        newTextView.setPadding(
                                            Numbers.roundToInt(Dimens.dpToPx(16)),
                                            Numbers.roundToInt(Dimens.dpToPx(24)),
                                            Numbers.roundToInt(Dimens.dpToPx(16)),
                                            Numbers.roundToInt(Dimens.dpToPx(60))
                                        )
                                        val minSpendTitle = minSpendInfo.title

                                        val built = BottomSheets.create(
                                            newTextView,
                                            minSpendTitle ?: "",
                                            false,
                                            AwS611S0100000_16_I1(view, 6),
                                            28
                                        )
                                        BottomSheets.show(built, fm, null, AwS519S0100000_16_I1(view, 105), 4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onImagesLoaded(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val cellRef = handler.target as USCombinedSkuMainOrderCell
                val cellVm = cellRef.getCellViewModel()
                val obj = handler.payload as SmartImageView

                val imagesState = (cellVm.vmDispatcher.getState() as CombinedSkuMainOrderState).images
                if (imagesState != null) {
                    val imageUrls = ArrayList<String>()
                    val imageUrlTypAvailable = ArrayList<String>()
                    for (image in imagesState) {
                        val urlModel = image.toImageUrlModel()
                        val lst = urlModel.urlList
                        if (lst != null) {
                            for (it in lst) {
                                if (ImageUrls.isAvailable(it)) {
                                    if (it != null) {
                                        imageUrlTypAvailable.add(it)
                                    }
                                    break
                                }
                            }
                        }
                    }
                    imageUrls.addAll(imageUrlTypAvailable)

                    // Preview models from each image's first url and its uri.
                    val imagesArray = ArrayList<Any?>()
                    for ((_, it) in imagesState.withIndex()) {
                        val urlModel = it.toImageUrlModel()
                        val lst: List<String>? = urlModel.urlList
                        val imageUrl = if (lst == null) "" else (CollectionUtils.firstOrNull(lst) ?: "")

                        val payload = PreviewImages.create(PreviewImages.INSTANCE, imageUrl, null, it.getUri())
                        imagesArray.add(payload)
                    }

                    val anchor = PreviewAnchor(obj)
                    val photoOpts = ImagePreviewer(obj.context, false)
                    photoOpts.setAnchor(anchor)
                    photoOpts.setImages(imagesArray)
                    photoOpts.show(0, null)
                }

                ViewEventReporter.report(handler.payload as SmartImageView, ImageClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(81))
            }
        }
    }

}
