/*
 * Decides whether leaving the order submit page is intercepted and, when it is, shows a
 * confirmation dialog instead. interceptLeave returns false on the first failed gate: a missing
 * context or host, the enabled flag, the experiment, an earlier record for this user and sku, then
 * a missing popup config. Otherwise it collects tracking fields from the async page data into one
 * JSONObject, fills the dialog either with plain title and message text or with a
 * DiscountContainerView holding a countdown and sub-price rows, adds a header image or icon, binds
 * the actions, shows the dialog, reports exposure and records the user and sku. handleLeave
 * separately shows an already built dialog in mode 0 or 1.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updatePaddingRelative
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitPopupFreqExp
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent
import com.ss.android.ugc.aweme.poi.osp.repo.model.ExitConfirmModalData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import org.json.JSONObject
import online.lihon.tiktok.R

/**
 * 订单提交页退出二次确认弹窗 Helper。
 */
object ReconfirmPopupHelper {

    /**
     * 二次确认弹出记录。
     */
    @JvmField
    val recordLazy = LazyFactory.create<ReconfirmRecord?> {
        // The factory is typed nullable, and both the check and the later record call go through
        // ?., so a null record skips the once-only rule and records nothing.
        ReconfirmRecord()
    }

    /**
     * 离开处理。
     * - type=0：以 0 展示；[showedPdpBtn] 为 true 时对按钮派发动作
     * - 其他：以 1 展示
     */
    @JvmStatic
    fun handleLeave(builder: DialogBuilder7, entity: String, type: Int, showedPdpBtn: Boolean, callback: ReconfirmCallback) {
        // Only type 0 uses mode 0; 1 and every other value, e.g. 5, show with mode 1.
        when (type) {
            0 -> {
                builder.show(0, entity, callback)
                if (showedPdpBtn) {
                    // When no button is found, btn is null and nothing is dispatched.
                    val btn = ListUtils3.findButton(builder.buttons)
                    btn?.dispatch { }
                }
            }

            1 -> {
                builder.show(1, entity, callback)
            }

            else -> builder.show(1, entity, callback)
        }
    }

    /**
     * 拦截离开操作。
     *
     * @return true=已拦截并展示弹窗，false=未拦截
     */
    @JvmStatic
    fun interceptLeave(
        context: Context?,
        invokeLeave: () -> Unit,
        pageInfo: PoiInfo2?,
        slashPage: SlashPageHost?,
        joinScene: String,
        isReconfirmEnabled: Boolean,
    ): Boolean {
        // With no context or host the method returns false at once, so nothing is shown or
        // recorded.
        val ctx = context ?: return false
        val slashPageHost = slashPage ?: return false

        if (!isReconfirmEnabled) return false

        // joinScene is the key that selects both the price breakdown and the per-scene
        // subPriceList entry below.
        val skuKey = joinScene
        // The nullable cast accepts a missing value, but a stored value of another type would
        // throw ClassCastException.
        val skuListData = slashPageHost.getAsync(DataKey2("osp_buy_sku_info")) as SkuListData?
        val skuPrice = skuListData?.skuPrice
        val skuId = skuListData?.mobSkuIds
        val popupConfig = slashPageHost.getAsync(DataKey2("osp_exit_confirm_modal")) as ExitConfirmModalData?

        // AB 实验：未命中 → 不拦截，直接离开
        val exp = PoiOrderSubmitPopupFreqExp.modelLazy.value as PoiOrderSubmitPopupFreqExp.PoiOrderSubmitPopupFreqExpModel
        // shouldShow is compared to true, so a null flag counts as a miss.
        if (exp.shouldShow != true) {
            ErrorToaster.show { "osp reconfirm popup exp not hit" }
            return false
        }

        // 记录检查：同一用户同一 skuId 只弹一次，已弹过直接放行
        val record = recordLazy.value
        // The key is the current user id followed directly by the sku id, e.g. user 42 and sku 7
        // give "427"; a null skuId is appended as the text null.
        if (record?.isRecorded(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append((ServiceLocator3.userService as UserService2).curUserId).append(skuId)
                )
            ) == true
        ) {
            ErrorToaster.show { "osp reconfirm popup already shown" }
            return false
        }

        // 无弹窗配置 → 不拦截
        if (popupConfig == null) return false

        FeedLogger.logger.log("poi", "osp intercept leave, show reconfirm modal")

        // 提取埋点所需字段
        val priceData = slashPageHost.getAsync(DataKey2("osp_footer")) as OrderSummaryData?
        val priceBreakdown = priceData?.getPriceBreakdownData(skuKey)
        val subPriceInfo = priceBreakdown?.subPrices
        val couponData = slashPageHost.getAsync(DataKey2("osp_coupon_module")) as CouponModuleData?
        val couponTrackInfo = couponData?.couponTrackInfo
        val pageInfo2 = pageInfo
        val poiId = pageInfo2?.poiId ?: ""
        val poiDetailEnterFrom = pageInfo2?.poiDetailEnterFrom ?: ""
        val poiDetailEnterMethod = pageInfo2?.poiDetailEnterMethod ?: ""
        val pdpEnterFrom = pageInfo2?.pdpEnterFrom ?: ""
        val pdpEnterMethod = pageInfo2?.pdpEnterMethod ?: ""
        val enterFrom = pageInfo2?.enterFrom ?: ""
        val enterMethod = pageInfo2?.enterMethod ?: ""
        val collectInfo = pageInfo2?.collectInfo ?: ""
        // Empty maps stand in when pageInfo is null, so the loops below run zero times.
        val passThroughInfo = pageInfo2?.passThroughInfo ?: LinkedHashMap<String, Any?>()
        val trackInfo = pageInfo2?.trackInfo ?: LinkedHashMap<String, Any?>()
        val merchantIds = skuListData?.mobMerchantIds
        val btmPageId = pageInfo2?.btmPageId ?: ""
        val popupType = popupConfig.type

        // 组装埋点参数
        val json = JSONObject().apply {
            // Pass-through entries are added first, so the put calls that follow replace any
            // same-named entry, e.g. a pass-through enter_from becomes order_submit_page.
            for ((key, value) in passThroughInfo) {
                FragmentUtils4.putParam(key, value?.toString(), this)
            }
            put("poi_id", poiId)
            put("enter_from", "order_submit_page")
            put("poi_detail_enter_from", poiDetailEnterFrom)
            put("poi_detail_enter_method", poiDetailEnterMethod)
            put("pdp_enter_from", pdpEnterFrom)
            put("pdp_enter_method", pdpEnterMethod)
            put("order_submit_enter_from", enterFrom)
            put("order_submit_enter_method", enterMethod)
            FragmentUtils4.putInfo(collectInfo, this)
            for ((key, value) in trackInfo) {
                FragmentUtils4.putParam(key, value.toString(), this)
            }
            FragmentUtils4.putParam("merchant_ids", merchantIds, this)
            // The four price fields are added only when the sku carries price data.
            skuPrice?.let {
                FragmentUtils4.putParam("discount", it.discountNum.toString(), this)
                FragmentUtils4.putParam("discount_type", it.discountType, this)
                FragmentUtils4.putParam("currency", it.currency, this)
                FragmentUtils4.putParam("save_amount", it.saveAmount, this)
            }
            // Each sub price adds its own key to the JSON, with the amount as the value.
            subPriceInfo?.forEach { info ->
                FragmentUtils4.putParam(info.key, info.priceAmount, this)
            }
            FragmentUtils4.putParam("coupon_info", couponTrackInfo, this)
            FragmentUtils4.putParam("btm_page_id", btmPageId, this)
            FragmentUtils4.putParam("popup_type", popupType, this)
        }

        // 构建弹窗内容
        val customData = popupConfig.customData
        val currentSubPrice = customData?.subPriceList?.get(skuKey)
        // The subPriceList entry for the current scene, when present, replaces the config title
        // and rich title; all other content comes from popupConfig.
        val imgBgUrlInfo = DialogContent(
            currentSubPrice?.title ?: popupConfig.title,
            currentSubPrice?.richTextTitle ?: popupConfig.richTextTitle,
            null,
            popupConfig.richTextMsg,
            popupConfig.actionList,
            popupConfig.customData,
            popupConfig.type,
            null,
            null,
            null,
            popupConfig.lightIconUrl
        )
        // Rows come from the scene entry first and fall back to the config-wide list.
        val subPrice = currentSubPrice?.subPrices ?: customData?.subPrices

        val decoActivity = ThinDividerStyleHelper.THIN_DIVIDER_HEIGHT
        val ugPageInfo = slashPageHost.getPageInfo()
        val pageData = ThinDividerStyleHelper.extractPageData(ugPageInfo?.data)
        // Missing page data yields false, and the value is passed on to the action binder.
        val enableUgBg = pageData?.isTokopediaTheme ?: false

        val builder = DialogBuilder3(ctx)

        // 无分项价格、有文案且无有效倒计时时用普通标题/文案，否则用 discount 组件渲染弹窗内容
        val discountCustomData = imgBgUrlInfo.customData

        // Plain text is used only with no sub-price list, a message present and a countdown end of
        // null or at most 0; e.g. the same message with a future end time goes to the discount
        // view instead, as does an empty, non-null sub-price list.
        if (subPrice == null && imgBgUrlInfo.richTextMsg != null && (discountCustomData?.countDownEndTime ?: 0L) <= 0L) {
            val titleText = if (imgBgUrlInfo.richTextTitle != null) {
                RichTextRenderer(ctx).apply { render(imgBgUrlInfo?.richTextTitle, null) }.result
            } else {
                imgBgUrlInfo.title as CharSequence?
            }
            builder.setTitle(titleText)
            val msgText = RichTextRenderer(ctx).apply { render(imgBgUrlInfo?.richTextMsg, null) }.result
            builder.setMessage(msgText)
        } else {
            val discountView = DiscountContainerView(ctx)
            val discountVB = discountView.viewBinding
            val countDownData = imgBgUrlInfo?.customData
            val countDownEndTime = countDownData?.countDownEndTime
            val countDownText = countDownData?.countDownText
            // Clears any existing countdown before one is assigned below.
            discountView.countdownRunnable?.let { it.adapter.removeCallbacks(it) }
            discountView.countdownRunnable = null

            val countDownTimeInSecond = if (countDownEndTime != null && countDownEndTime > 0L) {
                // Remaining seconds are rounded up and floored at zero, e.g. an end time 2500 ms
                // ahead gives 3, while one already past gives 0.
                kotlin.math.max(0L, kotlin.math.ceil((countDownEndTime - System.currentTimeMillis()) / 1000.0).toLong())
            } else {
                0L
            }

            val titleText2 = if (imgBgUrlInfo.richTextTitle != null) {
                RichTextRenderer(discountView.context).apply { render(imgBgUrlInfo?.richTextTitle, null) }.result
            } else {
                imgBgUrlInfo.title as CharSequence?
            }
            discountVB.layoutTabs.text = titleText2

            // The countdown row shows only when 1 to 86400 seconds remain, e.g. 90000 seconds left
            // hides it.
            if (countDownEndTime == null || countDownEndTime <= 0L || countDownTimeInSecond <= 0L || countDownTimeInSecond > 86400L) {
                ViewVisibility3.hide(discountVB.dataChannel)
            } else {
                ViewVisibility3.show(discountVB.dataChannel)
                val activitySs = countDownText ?: ""
                // The text is split at the placeholder: the part before it goes to adapter and the
                // rest to activityDelegate. For example, "Ends in {s_countDown} now" gives "Ends
                // in " and " now", and text without the placeholder leaves the second part empty.
                // Each empty part hides its view and the view paired with it.
                val activitySsList = activitySs.split("{s_countDown}")
                discountVB.adapter.text = ListUtils3.firstOrNull(activitySsList) ?: ""
                if (discountVB.adapter.text.isEmpty()) {
                    ViewVisibility3.hide(discountVB.adapter)
                    ViewVisibility3.hide(discountVB.animTextStickerView)
                } else {
                    ViewVisibility3.show(discountVB.adapter)
                    ViewVisibility3.show(discountVB.animTextStickerView)
                }
                discountVB.activityDelegate.setText(activitySsList.drop(1).joinToString(""))
                if (discountVB.activityDelegate.text.isEmpty()) {
                    ViewVisibility3.hide(discountVB.activityDelegate)
                    ViewVisibility3.hide(discountVB.beforeEdit)
                } else {
                    ViewVisibility3.show(discountVB.activityDelegate)
                    ViewVisibility3.show(discountVB.beforeEdit)
                }
                // The returned runnable is kept on the view so onDetachedFromWindow can cancel it;
                // when the countdown ends, the row is hidden.
                discountView.countdownRunnable = CountdownTimer2.start(discountVB.countdownView, countDownEndTime) {
                    ViewVisibility3.hide(discountView.viewBinding.dataChannel)
                }
            }

            // A null or empty list hides the sub-price container.
            if (subPrice == null || subPrice.isEmpty()) {
                ViewVisibility3.hide(discountVB.coroutineLabel)
            } else {
                ViewVisibility3.show(discountVB.coroutineLabel)
                discountVB.coroutineLabel.apply {
                    background = GradientDrawableBuilder().apply {
                        colorAttr = R.attr.a0d
                        cornerRadius = DimenUtils.px(DpConverter.dp(8)).toFloat()
                    }.build(context)
                    // Every row but the last gets 12dp bottom padding, e.g. with three items only
                    // the first two are padded, so there is no gap under the final row.
                    subPrice.forEachIndexed { index, item ->
                        PoiDiscountItemView(context).apply {
                            setData(item)
                        }.also { discountItemView ->
                            discountVB.coroutineLabel.addView(discountItemView)
                            if (index != subPrice.size - 1) {
                                ViewPaddingUtils.updatePadding(discountItemView, 0, 0, 0, DimenUtils.px(DpConverter.dp(12)))
                            }
                        }
                    }
                }
            }

            // The dismiss listener is set only in the discount branch, the one that creates a
            // countdown view.
            builder.dismissListener = DiscountDismissListener(discountView)
        }

        val dialogDrawable: View? = when {
            // A non-empty lightIconUrl gives an image header; otherwise a type-based icon is used.
            !imgBgUrlInfo.lightIconUrl.isNullOrEmpty() -> FrameLayout(ctx).apply {
                val totalMargin = 24 // dp
                val imgHeight = 119
                // The height is the 24dp top padding plus the 119dp image, and the bottom padding
                // is 0, so the image fills the space left below the padding.
                val totalHeight = DimenUtils.px(DpConverter.dp(totalMargin)) + DimenUtils.px(DpConverter.dp(imgHeight))
                ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(-1, totalHeight))
                updatePaddingRelative(
                    start = DimenUtils.px(DpConverter.dp(16)),
                    top = DimenUtils.px(DpConverter.dp(24)),
                    end = DimenUtils.px(DpConverter.dp(16)),
                    bottom = 0
                )
                clipToPadding = true
                clipChildren = true
                SmartImageView(ctx).apply {
                    val imgHeight = 119
                    ViewUtils.applyFrameParams(this, FrameLayout.LayoutParams(
                        -1,
                        DimenUtils.px(DpConverter.dp(imgHeight))
                    ).apply {
                        gravity = android.view.Gravity.CENTER
                    })
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = false
                    // The URL is loaded into the SmartImageView with fit-center scaling.
                    val builder: IRequestCreator = ImageLoader.load(imgBgUrlInfo?.lightIconUrl)
                        .also { it.scaleType = ScaleType2.FIT_CENTER }
                    builder.into(this)
                    ViewUtils.startLoad(builder)
                }.also { addView(it) }
            }

            else -> {
                IconViewFactory(0, ctx, DrawableBuilder().apply {
                    // Both sales types share one drawable, both discount types share another, and
                    // any other or null type uses a default.
                    iconRes = when (imgBgUrlInfo?.type) {
                        "30_days_sales" -> R.drawable.ts
                        "history_sales" -> R.drawable.ts
                        "discount_ratio" -> R.drawable.vo
                        "save_amount" -> R.drawable.vo
                        else -> R.drawable.se
                    }
                }.build(ctx)).build().also { iconView ->
                    iconView.setPadding(0, DimenUtils.px(DpConverter.dp(24)), 0, 0)
                }
            }
        }

        DialogContentBinder.bind(builder, dialogDrawable)
        DialogHelper6.setup(builder) {
            ReconfirmActionBinder.bind(it, imgBgUrlInfo, invokeLeave, json, enableUgBg)
        }
        // The builder is marked not cancelable, so the dialog is meant to close through its bound
        // actions, which receive invokeLeave and the tracking JSON.
        builder.cancelable = false
        DialogShower(builder).show()
        // 弹窗曝光埋点
        EventReporter.report("reconfirm_popup_show", json, EventCallback(PageFinder.via(json.optString("btm_page_id"))))

        // 记录已弹过的 skuId
        recordLazy.value?.record(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append((ServiceLocator3.userService as UserService2).curUserId).append(skuId)
            )
        )
        // true tells the caller the leave was intercepted and the dialog is showing.
        return true
    }
}
