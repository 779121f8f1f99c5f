/*
 * Renders a deals entrance cell on a product page: three rich-text lines, then a row of promotion
 * cards rebuilt on each bind. onBind reads a USDealsEntranceVO, fills the title, subtitle and
 * action text through bindRichText, empties the card container and the view model's promotion card
 * cache, then makes one CardView per promotion card and adds it to the container. Each card is
 * wired to an action chosen by its biz type, gets a click handler and its left, middle and right
 * areas, and may be styled from its card config. View lookups are cached in nullable fields after
 * the first find.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimationConfig6
import app.ui.CampaignNavigator
import app.ui.CardArea
import app.ui.CardModel
import app.ui.CardType
import app.ui.CardView
import app.ui.CouponVoucherAction
import app.ui.CustomColorResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.JsonUtils3
import app.ui.PdpBizType
import app.ui.PdpResourcePreloader
import app.ui.RichTextBuilder
import app.ui.TaskPopupAction
import app.ui.ViewBinder6
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import online.lihon.tiktok.R

/**
 * Uses the given view when one is passed; otherwise inflates the asg layout into the parent
 * without attaching it.
 */
class PdpDealsEntranceVH(group: ViewGroup, view: View?): AbsFullSpanVH(view ?: PdpResourcePreloader.inflate(group.context, R.layout.asg, group, false)) {
    var titleView: TuxTextView? = null

    var subTitleView: TuxTextView? = null

    var seeAllView: TuxTextView? = null

    var cardContainer: LinearLayout? = null

    /**
     * Resolved on first access from the item view and adapter, then reused for later binds.
     */
    val viewModel = lazy { PdpViewModel.getFrom(itemView, adapter) }

    override fun onBind(item: Any) {
        item as USDealsEntranceVO
        // Each text view is looked up once and kept in its field, so later binds skip
        // findViewById.
        bindRichText(titleView ?: itemView.findViewById<TuxTextView>(R.id.ttv_coupon_promotion_title_v2).also { titleView = it }, item.title, item)
        bindRichText(subTitleView ?: itemView.findViewById<TuxTextView>(R.id.ttv_coupon_promotion_sub_title_v2).also { subTitleView = it }, item.subTitle, item)
        bindRichText(seeAllView ?: itemView.findViewById<TuxTextView>(R.id.ttv_coupon_promotion_see_all_v2).also { seeAllView = it }, item.actionText, item)
        val context = itemView.context
        // Drop the cards of a previous bind before adding the new ones
        ViewUtils.removeAllChildren(cardContainer ?: getContentView()?.findViewById<LinearLayout>(R.id.o2f)?.apply { cardContainer = this })
        // Clears the shared promotion card cache so it does not carry entries from an earlier
        // bind; the non-null assertion throws if no view model was found.
        viewModel.value!!.promotionCardCache.items.clear()
        item.cardList?.forEach { cardVO ->
            val cardModel = CardModel(context)
            // A card with no type is treated as a promotion card.
            cardModel.type = cardVO.cardType ?: CardType.CARD_PROMOTION.value
            val viewReuseParent = HashMap<String, Any>()
            // Only promotion cards are built; cards of any other type add no view to the row.
            if (cardModel.type == CardType.CARD_PROMOTION.value) {
                val cardView = CardView(context, viewReuseParent)
                // Shadows the lazy field with its nullable value, so the handlers below call
                // through a possibly null view model.
                val viewModel = viewModel.value
                when(cardVO.bizType) {
                    PdpBizType.BIZ_TYPE_COUPON.value -> {
                        // Falls back to the biz type number as text when the action carries no
                        // voucher type id.
                        val voucherTypeId = cardVO.action?.extraInfo?.voucherInfo?.voucherTypeId ?: cardVO.bizType.toString()
                        ViewBinder6.bind(cardView, CouponVoucherAction(), { updateVoucher(voucherTypeId) }, { updateCard(cardVO, viewModel) })
                    }
                    PdpBizType.BIZ_TYPE_CAMPAIGN.value -> {
                        ViewBinder6.bind(cardView, CampaignNavigator(), { updateCampaign(cardVO) }, { updateCard(cardVO) })
                    }
                    PdpBizType.BIZ_TYPE_TASK.value -> {
                        // Task cards do nothing when there is no tracker or video session.
                        viewModel?.pdpTracker?.let { pdpTracker ->
                            val daInfo = cardVO.daInfo
                            pdpTracker.getVideoSession()?.let {
                                TaskPopupAction().execute(it, { pdpTracker.reportTask(1, daInfo) })
                            }
                        }
                    }
                }
                // Every promotion card forwards its click to the view model, whatever its biz
                // type.
                ViewUtils.setClickListener({ viewModel?.onCardClick(cardVO) }, cardView)
                with(cardView) {
                    bindArea(CardArea.LEFT, cardVO.areas?.left, viewModel)
                    bindArea(CardArea.MIDDLE, cardVO.areas?.middle, viewModel)
                    bindArea(CardArea.RIGHT, cardVO.areas?.right, viewModel)
                    // Without a card config the card keeps its default background.
                    cardVO.cardConfig?.let { cardEntranceConfig ->
                        val bgColor = cardEntranceConfig.backgroundColor?.let { CustomColorResolver.resolve(it, cardView.context, true) }

                        val borderColor = cardEntranceConfig.borderStyle?.borderColor?.let { CustomColorResolver.resolve(it, cardView.context, true) }

                        val borderWidth = cardEntranceConfig.borderStyle?.borderWidth?.let { DimenUtils.toIntPxFloorNoZero(DpConverter.toPxFloat(it)) }

                        val borderRadius = cardEntranceConfig.borderStyle?.borderRadius

                        // The background carries the fill colour and corner radius; the border
                        // goes on the first child's foreground below.
                        background = GradientDrawable().apply {
                            bgColor?.let { setColor(it) }
                            // Radius values are in dp and are only applied when positive, so 0 or
                            // a negative value leaves square corners.
                            borderRadius?.let { if (it > 0) cornerRadius = DpConverter.toPxFloat(it) }
                        }

                        getChildAt(0)?.let { child ->
                            child.foreground = GradientDrawable().apply {
                                borderRadius?.let { if (it > 0) cornerRadius = DpConverter.toPxFloat(it) }
                                // A zero width draws no stroke; a width with no border colour
                                // draws a transparent stroke.
                                borderWidth?.let { if(it != 0) setStroke(it, borderColor ?: Color.TRANSPARENT) }
                            }
                        }
                    }
                }
                (cardContainer ?: getContentView()?.findViewById<LinearLayout>(R.id.o2f)?.apply { cardContainer = this })!!.addView(cardView)
            }
        }
        // Null when the item has no da_info string.
        val trackParams = item.daInfo?.let { JsonUtils3.toMapSafe(it) }
        ViewBinder6.bind(itemView, AnimationConfig6(), { arrayOf(0.1f) }, { onELEnterScreen(trackParams) })
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Adds nothing to the base class handling.
        super.onStateChanged(owner, event)
    }

    fun bindRichText(textView: TuxTextView, richText: ECRichText?, item: USDealsEntranceVO) {
        // A null rich text leaves the view's current text in place rather than clearing it.
        if(richText == null) return
        val builder = RichTextBuilder(textView, "PdpCouponPromotion_content")
        // Any clickable span in the text reports a deals entrance click for the whole item.
        builder.appendRichText(richText, { viewModel.value?.onDealsEntranceClick(item) })
        textView.text = builder.result
    }
}
