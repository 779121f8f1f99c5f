/*
 * Renders a repayment result into the result page; only a SUCCESS status changes anything. The
 * operation type picks the status icon and label, then the title, subtitle, retry click, notice,
 * and primary and secondary buttons are filled in. The retry button's variant depends on whether
 * either action button is visible. Optional popup content opens a bottom sheet through the router.
 * Optional banner material of type PromotionBanner is scaled to the screen width, loaded into the
 * repayment assem's banner view and made visible.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.PrimaryAction
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.RepaymentRetAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.RetryAction
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.SecondaryAction
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.MarketingPromotionBanner
import kotlin.math.roundToInt

class RepaymentResultRenderer(
    private val itemView: View,
    private val repaymentAssem: RepaymentRetAssem
) : Function2<UIAssem, RepaymentResult, Unit> {

    /**
     * Any other status returns without touching a view, so everything keeps its previous state.
     */
    override fun invoke(assem: UIAssem, result: RepaymentResult) {
        if (result.status == ResultStatus.SUCCESS) {
            when (result.type) {
                RepaymentOperation.ALL -> {
                    // ALL, PARTLY and LATER each choose their own icon. ALL and PARTLY share one
                    // label string, while LATER uses another.
                    val icon = IconDrawableBuilder().apply { iconRes = 2130968898 }.build(itemView.context)
                    // Each !! lookup throws NullPointerException if LJJIZ() returns null or the id
                    // is absent, which aborts the rest of the render.
                    assem.LJJIZ()?.findViewById<ImageView>(1325727827)!!.setImageDrawable(icon)
                    assem.LJJIZ()?.findViewById<TextView>(1325727826)!!.text =
                        itemView.context.getString(2131841316)
                }
                RepaymentOperation.PARTLY -> {
                    val icon = IconDrawableBuilder().apply { iconRes = 2130968897 }.build(itemView.context)
                    assem.LJJIZ()?.findViewById<ImageView>(1325727827)!!.setImageDrawable(icon)
                    assem.LJJIZ()?.findViewById<TextView>(1325727826)!!.text =
                        itemView.context.getString(2131841316)
                }
                RepaymentOperation.LATER -> {
                    val icon = IconDrawableBuilder().apply { iconRes = 2130968896 }.build(itemView.context)
                    assem.LJJIZ()?.findViewById<ImageView>(1325727827)!!.setImageDrawable(icon)
                    assem.LJJIZ()?.findViewById<TextView>(1325727826)!!.text =
                        itemView.context.getString(2131841314)
                }
            }
            // The title is set every time. A null subtitle leaves the subtitle view's previous
            // text in place.
            assem.LJJIZ()?.findViewById<TextView>(1325727845)!!.text = result.title
            result.subtitle?.let {
                assem.LJJIZ()?.findViewById<TextView>(1325727844)!!.text = it
            }
            (assem.LJJIZ()?.findViewById<ActionButton>(1325727826)).onClick(RetryAction(assem, repaymentAssem))

            // Together with the null check below, this always sets the notice visibility.
            // VisibilityMonitor receives both the previous and the new value.
            result.notice?.let {
                assem.LJJIZ()?.findViewById<NoticeLayout>(1325727789)!!.bind(it)
                val noticeView = assem.LJJIZ()?.findViewById<View>(1325727789)!!
                val oldVisibility = noticeView.visibility
                noticeView.visibility = View.VISIBLE
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, noticeView)
            }
            if (result.notice == null) {
                val noticeView = assem.LJJIZ()?.findViewById<View>(1325727789)!!
                val oldVisibility = noticeView.visibility
                noticeView.visibility = View.GONE
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, noticeView)
            }
            // primaryVisible and secondaryVisible are nullable; only true shows a button and wires
            // its click.
            if (result.primaryVisible == true) {
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727824)).updateVisibility(View.VISIBLE)
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727824)).onClick(PrimaryAction(assem, repaymentAssem))
            } else {
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727824)).updateVisibility(View.GONE)
            }
            if (result.secondaryVisible == true) {
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727825)).updateVisibility(View.VISIBLE)
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727825)).onClick(SecondaryAction(assem, repaymentAssem))
                // The loading state is applied only while the secondary button is shown.
                assem.LJJIZ()?.findViewById<ActionButton>(1325727825)!!.setLoading(result.loading)
            } else {
                (assem.LJJIZ()?.findViewById<ActionButton>(1325727825)).updateVisibility(View.GONE)
            }
            // Variant 0 is used only when neither action button is shown; any visible action
            // switches the retry button to variant 1.
            if (result.primaryVisible != true && result.secondaryVisible != true) {
                assem.LJJIZ()?.findViewById<ActionButton>(1325727826)!!.setButtonVariant(0)
            } else {
                assem.LJJIZ()?.findViewById<ActionButton>(1325727826)!!.setButtonVariant(1)
            }
            // Query parameters are appended in order: popup_content (JSON, URI-encoded), page_id,
            // previous_page_id (empty when unknown), track_param and need_decode=1. The sheet
            // opens on every successful render that carries popup content.
            result.popupContent?.let {
                val uri = Uri.parse("//bnpl/bottom_sheet")
                val withPage = uri
                    .appendQuery("popup_content", Uri.encode(JsonUtil.toJson(it)))
                    .appendQuery("page_id", "bnpl_repayment_result")
                val previousPageId = repaymentAssem.pageParams().pageId
                val withPreviousPage = withPage.appendQuery("previous_page_id", previousPageId ?: "")
                val trackParam = JsonUtil.toJson(
                    mapOf(
                        "obj_id" to "{1, enable;2, close}}",
                        "popup_id" to "enable_auto_repayment"
                    )
                )
                val target = withPreviousPage
                    .appendQuery("track_param", trackParam ?: "")
                    .appendQuery("need_decode", "1")
                // The assem must also be an AssemHost, or this cast throws.
                SmartRouter.buildRoute((assem as AssemHost).context, target.buildUpon().build().toString()).open()
            }
            val bannerMaterial = result.bannerMaterial
            if (bannerMaterial != null) {
                val assemM = repaymentAssem
                // A banner that is already visible is left alone, so a re-render does not reload
                // or resize it.
                if (assemM.bannerView().visibility != View.VISIBLE) {
                    // Any parse, cast or layout exception is swallowed and the banner keeps its
                    // previous state, because the runCatching result is discarded.
                    runCatching {
                        // Only the PromotionBanner material type is handled; other types do
                        // nothing.
                        if (bannerMaterial.materialType == "PromotionBanner") {
                            val promotionBanner = JsonUtil.fromJson(
                                bannerMaterial.materialContent,
                                MarketingPromotionBanner::class.java
                            )
                            val layoutParams = assemM.bannerView().layoutParams

                            val host = FragmentFinder.find(assem)
                            // Without a host fragment, the light image is used.
                            val imageUrl = if (host != null && host.isDark) {
                                promotionBanner.bannerImage?.dark?.imageUrl
                            } else {
                                promotionBanner.bannerImage?.light?.imageUrl
                            }
                            // A null or empty URL leaves the banner not visible and its size
                            // unchanged.
                            if (!imageUrl.isNullOrEmpty()) {
                                val startParams = assemM.bannerView().layoutParams
                                val marginStart =
                                    if (startParams is ViewGroup.MarginLayoutParams) startParams.marginStart else 0
                                val endParams = assemM.bannerView().layoutParams
                                val marginEnd =
                                    if (endParams is ViewGroup.MarginLayoutParams) endParams.marginEnd else 0
                                // Fit the banner into the available width, keeping its aspect ratio.
                                var scaleWidth = ScreenUtils.width((assem as AssemHost).context) -
                                        (marginStart + marginEnd)

                                val realWidth = promotionBanner.bannerImage?.width?.dp()?.roundToInt() ?: 0
                                // The banner is shrunk to fit but never enlarged. With a screen
                                // width of 1080 and margins 16 + 16, the available width is 1048.
                                // An image 900 wide then keeps 900, while one 1200 wide is held to
                                // 1048.
                                if (realWidth <= scaleWidth) {
                                    scaleWidth = promotionBanner.bannerImage?.width?.dp()?.roundToInt() ?: 0
                                }
                                // Height keeps the image's aspect ratio. For example, 300 × 1048 /
                                // 1200 = 262. A missing width gives realWidth 0, so scaleWidth and
                                // height both become 0.
                                val height =
                                    (promotionBanner.bannerImage?.height?.dp() ?: 0f) * scaleWidth /
                                            (promotionBanner.bannerImage?.width?.dp() ?: 1f)
                                // This layoutParams object is the one read before the size was
                                // computed; it is changed in place.
                                layoutParams.height = height.toInt()
                                layoutParams.width = scaleWidth
                                setViewVisibility(View.VISIBLE, assemM.bannerView())
                                // The request is bound to the banner view before load() starts it.
                                val request = ImageLoader.load(imageUrl)
                                request.into(assemM.bannerView())
                                request.load()
                                assemM.bannerView().onLayout(BannerLayoutAction(promotionBanner, assem, assemM))
                            }
                        }
                    }
                }
            } else {
                setViewVisibility(View.GONE, repaymentAssem.bannerView())
            }
        }
    }
}
