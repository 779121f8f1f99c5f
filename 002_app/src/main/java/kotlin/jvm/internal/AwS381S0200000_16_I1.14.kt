package kotlin.jvm.internal

import app.ui.ViewUtils
import app.ui.MapUtils2
import app.ui.ObjectRef
import app.ui.SettingsManager2
import app.ui.DimenUtils
import app.ui.AttrResolver
import app.ui.BooleanRef
import app.ui.DensityUtils
import app.ui.ScreenUtils2
import app.ui.ColorResolver
import app.ui.DimensionUtils
import app.ui.BackgroundBuilder
import app.ui.AdsEventLogger
import app.ui.RichTextBinder
import app.ui.ImageDisplayConfig
import app.ui.ImageOptions
import app.ui.PaymentState3
import app.ui.ComponentHolderB
import app.ui.OrderSubmitController
import app.ui.OspBottomState
import app.ui.TitleVO
import app.ui.ButtonVisibilityInfo
import app.ui.TextBuilder
import app.ui.ClickEvent2
import app.ui.ClickEventTagB
import app.ui.VideoSessionEvent
import app.ui.LiveJumpAction
import app.ui.HeaderShopViewListener
import app.ui.ShopHeaderView2
import app.ui.ShopHeaderViewV2
import app.ui.AvatarLoadCallback5
import app.ui.FriendFeatureSwitch
import app.ui.TrackerPrefix
import app.ui.FollowRequest3
import app.ui.ImageLoader4
import app.ui.LambdaBase
import app.runnable.GroupedRunnable
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.TextAttribute
import ecommerce.clicklisteners.MultiClickListener
import ecommerce.clicklisteners.ClickDispatcher
import ecommerce.clicklisteners.ClickHandler2
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/** Grouped lambda bodies; [l0] and [l1] hold the values captured by each lambda. */
class AwS381S0200000_16_I1 : LambdaBase(), Function1<Any, Any> {
    @JvmField
    var l0: Any? = null
    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$331`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val info = o as SellerInfo?
            if (info != null && info.name != null && info.name.length != 0 && info.sellerId != null && info.sellerId.length != 0) {
                val navBarWidget = self.l0 as PdpHeadNavBarWidget
                if (navBarWidget.shopHeaderView == null) {
                    val context = self.l1 as Context
                    navBarWidget.shopHeaderView = ShopHeaderView2(context, null, 0)
                    (self.l0 as PdpHeadNavBarWidget).getHeaderContainer().addView((self.l0 as PdpHeadNavBarWidget).shopHeaderView)
                }
                val shopHeaderView1 = (self.l0 as PdpHeadNavBarWidget).shopHeaderView
                if (shopHeaderView1 != null) {
                    val fragment = if (FriendFeatureSwitch.isEnabled()) (self.l0 as PdpHeadNavBarWidget).pdpFragment else null
                    val followFromXml = shopHeaderView1.getFollowFromXml()
                    shopHeaderView1.updateFollowVisibility(null, followFromXml != null && followFromXml.getVisibility() == 0)
                    if (info.enableNewShopEntrance == true) {
                        shopHeaderView1.avatarLoadVersion += 1L
                        val avatarFromXml = shopHeaderView1.getAvatarFromXml()
                        if (avatarFromXml != null) {
                            ViewUtils.setVisibility(8, avatarFromXml)
                        }
                        ViewUtils.setVisibility(8, shopHeaderView1.getAvatarFromXml())
                        shopHeaderView1.newShopEntranceView?.let { ViewUtils.setVisibility(8, it) }
                        info.visitShopExpText?.let { visitShopExpText ->
                            val textAttribute = visitShopExpText.textAttribute
                            ECRichText.copyWith(visitShopExpText, null,
                                if (textAttribute != null) TextAttribute.copyWith(textAttribute, null, null, 509) else null,
                                27)?.let { text ->
                                ScreenUtils2.setVisibility(0, shopHeaderView1.getHeaderShopInfoTextFromXml())
                                val headerShopInfoText = shopHeaderView1.getHeaderShopInfoTextFromXml()
                                val textBuilder = TextBuilder(shopHeaderView1.getHeaderShopInfoTextFromXml(), "UsProductInfoVH")
                                TextBuilder.render(textBuilder, text, null, null, false, null, null, 126)
                                headerShopInfoText.setText(textBuilder.result)
                            }
                        }
                        if (info.enableNavBarShopAvatar) {
                            shopHeaderView1.bindShopAvatar(info)
                        }
                    } else {
                        shopHeaderView1.bindShopAvatar(info)
                    }
                    info.storeLabel?.officialLabel?.getImage(shopHeaderView1.getContext())?.let { image ->
                        RichTextBinder.bindImage(shopHeaderView1.getOfficialLabelFromXml(), image)
                        ViewUtils.setVisibility(0, shopHeaderView1.getOfficialLabelFromXml())
                        image.getWidth(12.0f)?.let { w ->
                            RichTextBinder.setWidth(w, shopHeaderView1.getOfficialLabelFromXml())
                        }
                        RichTextBinder.alignWith(shopHeaderView1.getTvNameFromXml(), shopHeaderView1.getOfficialLabelFromXml())
                    }
                    shopHeaderView1.getTvNameFromXml()?.setText(info.name)
                    if (info.enableShopFollow && info.user?.getFollowStatus() == 0) {
                        shopHeaderView1.getFollowFromXml()?.bind(FollowRequest3(info.user, TrackerPrefix.NO_PREFIX, MapUtils2.mapOfPairs(Pair(false, 52), Pair(true, 52)), fragment))
                        shopHeaderView1.getFollowFromXml()?.setTracker(AwS519S0100000_16_I1(info.user, 2025))
                        shopHeaderView1.getFollowFromXml()?.setFollowClickListener(AwS581S0100000_16_I1(shopHeaderView1, 310))
                        shopHeaderView1.getFollowFromXml()?.setDataChangeListener(AwS550S0100000_16_I1(shopHeaderView1, 974))
                    }
                    shopHeaderView1.getTvNameFromXml().setText(info.name)
                }
                val productPack = (self.l0 as PdpHeadNavBarWidget).getPdpViewModel().productPack
                productPack?.sellerInfo?.let { sellerInfo ->
                    if (sellerInfo.enableNewShopEntrance == true && SettingsManager2.getInstance().getBoolean(31744, "enable_fix_shop_entrance", true, false)) {
                        PdpHeadNavBarWidget.showShopEntrance(self.l0 as PdpHeadNavBarWidget, !((self.l0 as PdpHeadNavBarWidget).isHalfPage() && (self.l0 as PdpHeadNavBarWidget).withState((self.l0 as PdpHeadNavBarWidget).getPdpViewModel(), AFwS179S0000000_16_I1.`get$arr$`(702)) as Boolean), false, false, null, 14)
                    }
                }
                info.liveInfo?.let { liveInfo ->
                    val widget = self.l0 as PdpHeadNavBarWidget
                    val context = self.l1 as Context
                    widget.shopHeaderView?.let { shopHeaderView2 ->
                        val fragment = widget.pdpFragment
                        ClickEvent2().post(fragment, AwS381S0200000_16_I1(liveInfo, info, 329))
                        shopHeaderView2.showLiveState()
                        val jumpAction = liveInfo.jumpAction
                        if (jumpAction != null && jumpAction == LiveJumpAction.PREVIOUS.getValue()) {
                            shopHeaderView2.getAvatarFromXml()?.let { ViewUtils.setClickListener(ClickHandler2(widget, liveInfo, 69), it) }
                            val videoController = widget.getPdpViewModel().videoController
                            if (videoController != null) {
                                val trackParams = widget.getPdpViewModel().trackHelper.buildParams("c35259.d44698")
                                AdsEventLogger.log("livesdk_live_show", AwS381S0200000_16_I1(videoController, trackParams, 25))
                            }
                        } else if (jumpAction != null && jumpAction == LiveJumpAction.LIVEROOM.getValue()) {
                            shopHeaderView2.getAvatarFromXml()?.let { ViewUtils.setClickListener(ClickDispatcher(widget, liveInfo, context, 36), it) }
                            val videoController2 = widget.getPdpViewModel().videoController
                            if (videoController2 != null) {
                                val trackParams = widget.getPdpViewModel().trackHelper.buildParams("c35259.d44698")
                                AdsEventLogger.log("livesdk_live_show", AwS381S0200000_16_I1(videoController2, trackParams, 25))
                            }
                        } else if (jumpAction != null && jumpAction == LiveJumpAction.SHOPPAGE.getValue()) {
                            val fragment2 = widget.pdpFragment
                            ClickEventTagB().post(fragment2, AwS550S0100000_16_I1(widget, 919))
                            shopHeaderView2.getAvatarFromXml()?.let { ViewUtils.setClickListener(MultiClickListener(widget, liveInfo, info, context, 11), it) }
                        }
                    }
                }
                val widget2 = self.l0 as PdpHeadNavBarWidget
                val shopHeaderView2 = widget2.shopHeaderView
                if (shopHeaderView2 != null) {
                    val context2 = self.l1 as Context
                    ViewUtils.setClickListener(ClickDispatcher(context2, info, widget2, 35), shopHeaderView2)
                }
                val hashMap = HashMap<String, Any>()
                hashMap.put("module_name", "shop_info")
                hashMap.put("seller_follow_status", if (info.user != null) info.user.getFollowStatus() else -1)
                val widget3 = self.l0 as PdpHeadNavBarWidget
                val shopHeaderView3 = widget3.shopHeaderView
                if (shopHeaderView3 != null) {
                    val sourceMap: MutableMap<String, Any> = hashMap
                    shopHeaderView3.setHeaderShopViewListener(HeaderShopViewListener(widget3, sourceMap))
                }
                // The half-page shop header is shown only for experiment groups 1 and 2.
                if (info.halfPdpShopEntranceExperiment == 1 || info.halfPdpShopEntranceExperiment == 2) {
                    val widget4 = self.l0 as PdpHeadNavBarWidget
                    val context3 = self.l1 as Context
                    if (widget4.headerController == null) {
                        val shopHeaderViewV2 = ShopHeaderViewV2(context3, null, 0)
                        widget4.headerController = shopHeaderViewV2
                        val loadVersion = ++shopHeaderViewV2.avatarLoadVersion
                        val avatarFromXml2 = shopHeaderViewV2.getAvatarFromXml()
                        if (info.avatar != null) {
                            if (avatarFromXml2 != null) {
                                ViewUtils.setVisibility(0, avatarFromXml2)
                                val imageRequest = ImageLoader4.load(info.avatar.toThumbFirstImageUrlModel())
                                val options = ImageOptions()
                                val borderColor = ColorResolver.resolve(R.attr.nt, shopHeaderViewV2.getContext())
                                val borderWidth = DensityUtils.toPx(DimensionUtils.dp(1)).toFloat()
                                options.borderColor = borderColor
                                options.borderWidth = borderWidth
                                options.cornerRadius = DensityUtils.toPx(DimensionUtils.dp(16)).toFloat()
                                imageRequest.displayConfig = ImageDisplayConfig(options)
                                imageRequest.into(avatarFromXml2)
                                imageRequest.display(AvatarLoadCallback5(loadVersion, shopHeaderViewV2, avatarFromXml2))
                            }
                        } else if (avatarFromXml2 != null) {
                            ViewUtils.setVisibility(8, avatarFromXml2)
                        }
                        shopHeaderViewV2.getHeaderInfoContainerFromXml()?.let { ViewUtils.setVisibility(0, it) }
                        shopHeaderViewV2.getAvatarFromXml()?.let { imageView ->
                            val lparams = imageView.getLayoutParams()
                            if (lparams != null) {
                                val sizeInt = if (info.halfPdpStoreIdentityText == null) DensityUtils.toPx(DimensionUtils.dp(28)) else DensityUtils.toPx(DimensionUtils.dp(32))
                                lparams.width = sizeInt
                                lparams.height = sizeInt
                            }
                            DimenUtils.setMargin(DensityUtils.toPx(DimensionUtils.dp(2)), imageView)
                        }
                        info.storeLabel?.officialLabel?.getImage(shopHeaderViewV2.getContext())?.let { image ->
                            shopHeaderViewV2.getOfficialLabelFromXml()?.let { smartImageView ->
                                RichTextBinder.bindImage(smartImageView, image)
                                ViewUtils.setVisibility(0, smartImageView)
                                image.getWidth(12.0f)?.let { w ->
                                    RichTextBinder.setWidth(w, smartImageView)
                                }
                                shopHeaderViewV2.getTvNameFromXml()?.let { tv ->
                                    RichTextBinder.alignWith(tv, smartImageView)
                                }
                            }
                        }
                        shopHeaderViewV2.getTvNameFromXml()?.let { tv2 ->
                            tv2.setTextColor(AttrResolver.getColor(R.attr.a00, tv2.getContext()) ?: 0)
                            tv2.setTuxFont(62)
                            tv2.setText(info.name)
                            HandlerHook.viewPost(tv2, GroupedRunnable(tv2, shopHeaderViewV2, 49))
                        }
                        if (info.halfPdpShopEntranceExperiment == 1) {
                            info.halfPdpStoreIdentityText?.let { identityText ->
                                shopHeaderViewV2.getHeaderShopInfoTextFromXml()?.let { tv3 ->
                                    val textBuilder2 = TextBuilder(tv3, "UsProductInfoVH")
                                    TextBuilder.render(textBuilder2, identityText, null, null, false, null, null, 126)
                                    tv3.setText(textBuilder2.result)
                                    ScreenUtils2.setVisibility(0, tv3)
                                    HandlerHook.viewPost(tv3, GroupedRunnable(tv3, shopHeaderViewV2, 50))
                                }
                            }
                        }
                        widget4.navBarView?.findViewById<FrameLayout>(R.id.jyb)?.let { newShopEntranceLayout ->
                            ViewUtils.updateVisibility(0, newShopEntranceLayout)
                            newShopEntranceLayout.addView(widget4.headerController)
                            val background = BackgroundBuilder()
                            background.cornerRadius = DimensionUtils.dp(20)
                            background.colorAttr = R.attr.zu
                            newShopEntranceLayout.setBackground(background.build(context3))
                        }
                    }
                    if (!widget4.tagIcon) {
                        widget4.tagIcon = true
                        val fragment3 = widget4.pdpFragment
                        ClickEventTagB().post(fragment3, AwS550S0100000_16_I1(widget4, 914))
                    }
                    widget4.headerController?.let { view ->
                        ViewUtils.setClickListener(ClickDispatcher(context3, info, widget4, 34), view)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$332`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val widget = self.l0 as PdpHeadNavBarWidget
            widget.setMenuIcon(R.raw.icon_ellipsis_horizontal, self.l1 as View)
            return Unit
        }

        @JvmStatic
        fun `invoke$333`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val url = o as String
            SmartRouter.buildRoute((self.l0 as View).getContext(), UriProtector.parse(url).toString()).open()
            val videoController = (self.l1 as PdpViewModel).videoController
            if (videoController != null) {
                val session = videoController.getSession()
                if (session != null) {
                    VideoSessionEvent().post(session, AwS550S0100000_16_I1(videoController, 64))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$334`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val paymentState = o as PaymentState3
            var isLocalCheck = self.l0 as ECRichText? != null && (paymentState.paymentInfo == null || !paymentState.paymentInfo.isLocal)
            val componentHolder = self.l1 as ComponentHolderB
            (componentHolder.getViewModel() as AssemViewModel<*>).setState(AwS91S0110000_16_I1(self.l0 as ECRichText?, isLocalCheck, 24))
            return Unit
        }

        @JvmStatic
        fun `invoke$335`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val paymentState = o as PaymentState3
            var isLocalCheck = self.l0 as ECRichText? != null && (paymentState.paymentInfo == null || !paymentState.paymentInfo.isLocal)
            val controller = self.l1 as OrderSubmitController
            (controller.getViewModel() as AssemViewModel<*>).setState(AwS91S0110000_16_I1(self.l0 as ECRichText?, isLocalCheck, 25))
            return Unit
        }

        @JvmStatic
        fun `invoke$336`(self: AwS381S0200000_16_I1, o: Any?): Any? {
            val state = o as OspBottomState
            return OspBottomState.copyWith(state, null, TitleVO(ButtonVisibilityInfo((self.l0 as BooleanRef).element, 2), (self.l1 as ObjectRef).element as String, 42), null, null, null, null, null, null, null, null, null, 2045)
        }
    }
}
