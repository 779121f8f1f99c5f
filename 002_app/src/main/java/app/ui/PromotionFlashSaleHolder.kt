/*
 * Renders a product page's flash sale promotion card and drives its countdown. bind styles the
 * card's views and wires the click to open the promotion detail. When the sale's start and end
 * times are valid, bind adds the holder as a listener on a countdown timer shared per activity id
 * and launches that timer's countdown in the timer's own scope. The timer then calls invoke with
 * the milliseconds left, and invoke shows either a day count or an hour, minute and second clock.
 * Removal from the timer is queued in the view model's release callbacks.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Implementing (Long) -> Unit lets the holder itself sit in a timer's listener list and receive
 * the remaining milliseconds through invoke.
 */
class PromotionFlashSaleHolder(group: ViewGroup, private val viewModel: SeaPdpViewModel) : BaseFeedHolder(
    HolderView(
        group.context
    )
), (Long) -> Unit {

    /**
     * Set on the first bind, so the tracker events below are sent only once per holder instance
     * and not again on rebinds.
     */
    private var countdownStarted: Boolean = false

    private val pdpViewModel = viewModel

    override fun bind(feed: Feed, pressPosition: Int) {
        // If the card has no promotion data or no flash sale info, the views are left as they
        // were.
        val promotionData = feed.card?.pdpShopPromotionData ?: return
        val flashSaleInfo = promotionData.flashSaleInfo ?: return

        itemView.findViewById<TextView>(R.id.title).text = flashSaleInfo.title
        itemView.findViewById<TuxIconView>(R.id.kfs)
            .setTintColorRes(R.attr.gu)
        itemView.findViewById<TuxTextView>(R.id.title)
            .setTextColorRes(R.attr.gu)

        val background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.gs
            strokeWidth = ScreenUtils.defaultStrokeWidth
            strokeColorAttr = R.attr.gt
            cornerRadius = DensityUtils.dpToPx(8).toFloat()
        }.build(itemView.context)
        itemView.findViewById<View>(R.id.isx).background = background

        val startTime = flashSaleInfo.startTime?.toLongOrNull()
        val endTime = flashSaleInfo.endTime?.toLongOrNull()
        // No countdown starts when either time is missing or not a number, or when the start is
        // later than the end.
        if (startTime != null && endTime != null && startTime <= endTime) {
            // A missing activity id falls back to one common key, so all such sales share the same
            // timer.
            val activityId = flashSaleInfo.activityId ?: ""
            // One shared timer per flash sale activity
            val timer = FlashSaleCountdownTimer.instances.getOrPut(activityId) {
                FlashSaleCountdownTimer(activityId)
            }
            // This check keeps a rebind of the same holder from adding it twice, which would make
            // it handle every tick twice.
            if (!(timer.listeners as ArrayList<(Long) -> Unit>).contains(this)) {
                (timer.listeners as ArrayList<(Long) -> Unit>).add(this)
            }
            val countdown = VoucherCountdown(0, startTime, endTime, null, false, null, null)
            timer.isRunning = true
            // runCountdown receives the start and end times and runs in the timer's scope, not in
            // a scope tied to this view.
            timer.scope.launch { timer.runCountdown(countdown) }
            // Detach from the shared timer later unless the leak fix is switched off
            if (!EcomStoreFgYkSettings.model.value.disableList.contains("fix_pdp_shop_leak_revert")) {
                (viewModel.releaseCallbacks as ArrayList<() -> Unit>).add { timer.unsubscribe(this) }
            }
        }

        val ykBg = GradientDrawable().apply {
            val color =
                AttrResolver.resolveColor(R.attr.gz, itemView.context)
            // If the attribute resolves to no color, the drawable gets neither a fill nor a
            // stroke.
            if (color != null) {
                setColor(color)
                // Draws a dashed 1dp line, with 2dp dashes and 4dp gaps, in the resolved color.
                setStroke(DensityUtils.dpToPx(1).toInt(), color, DensityUtils.dpToPx(2), DensityUtils.dpToPx(4))
            }
            shape = GradientDrawable.LINE
        }
        itemView.findViewById<View>(R.id.gaw).background = ykBg

        listOf<TuxTextView>(
            itemView.findViewById(R.id.tv_hour),
            itemView.findViewById(R.id.tv_minute),
            itemView.findViewById<TuxTextView>(R.id.tv_second)
        ).forEach {
            val bg = GradientDrawableBuilder().apply {
                cornerRadius = DensityUtils.dpToPx(4)
                colorAttr = R.attr.a0q
            }.build(itemView.context)
            it.setBackground(bg)
        }
        listOf<View>(
            itemView.findViewById(R.id.gf2),
            itemView.findViewById(R.id.gf3),
            itemView.findViewById<View>(R.id.gf4),
            itemView.findViewById(R.id.gf5),
        ).forEach {
            val bg = GradientDrawableBuilder().apply {
                cornerRadius = DensityUtils.dpToPx(2)
                colorAttr = R.attr.a0n
            }.build(itemView.context)
            it.setBackground(bg)
        }

        ViewUtils.bindClickListener({
            // The activity id is read at click time from the promotion data captured during bind.
            FlexRouterUtils("aweme://ecommerce/promotion/detail")
                .withInt("promotion_type", 2)
                .withString("promotion_id", promotionData.flashSaleInfo?.activityId)
                .open(itemView.context)
        }, itemView)

        if (!countdownStarted) {
            countdownStarted = true
            if (pdpViewModel.trackerParams != null) {
                MutableLiveDataUtils.sendEmpty(pdpViewModel.trackerParams)
            }
            if (pdpViewModel.trackerParams != null) {
                MutableLiveDataUtils.sendEmpty(pdpViewModel.trackerParams)
            }
        }
    }

    /**
     * Worked example: 3,725,000 ms gives 3725 s, 62 min, 1 h and 0 days, so the clock reads
     * 01:02:05. At 86,400,000 ms, which is one day, or more, only the day text is shown.
     */
    override fun invoke(millisUntilFinished: Long) {
        // When zero or less time is left, the clock stays visible at 00:00:00 instead of being
        // hidden.
        if (millisUntilFinished <= 0) {
            ViewUtils.setVisibility(
                View.VISIBLE,
                itemView.findViewById<LinearLayout>(R.id.z3j)
            )
            ViewUtils.updateVisibility(itemView.findViewById<TuxTextView>(R.id.tv_longtime), View.GONE)
            itemView.findViewById<TextView>(R.id.tv_hour).text = "00"
            itemView.findViewById<TextView>(R.id.tv_minute).text = "00"
            itemView.findViewById<TextView>(R.id.tv_second).text = "00"
        } else {
            var seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            if (days >= 1) {
                ViewUtils.setVisibility(View.GONE, itemView.findViewById<LinearLayout>(R.id.z3j))
                ViewUtils.updateVisibility(
                    itemView.findViewById<TuxTextView>(R.id.tv_longtime),
                    View.VISIBLE
                )
                // The whole day count picks the plural form and also fills the string's
                // placeholder.
                itemView.findViewById<TextView>(R.id.tv_longtime).text =
                    itemView.context.resources.getQuantityString(
                        2131755321, days.toInt(), days
                    )
            } else {
                // Split the remainder below one hour into minutes and seconds
                seconds -= hours * 60 * 60
                val minutes2 = seconds / 60 % 60
                seconds = seconds - minutes2 * 60

                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<LinearLayout>(R.id.z3j))
                ViewUtils.updateVisibility(
                    itemView.findViewById<TuxTextView>(R.id.tv_longtime),
                    View.GONE
                )
                // Because days is zero in this branch, hours is below 24 and fits in two digits.
                itemView.findViewById<TextView>(R.id.tv_hour).text =
                    if (hours < 10) "0$hours" else hours.toString()
                itemView.findViewById<TextView>(R.id.tv_minute).text =
                    if (minutes2 < 10) "0$minutes2" else minutes2.toString()
                itemView.findViewById<TextView>(R.id.tv_second).text =
                    if (seconds < 10) "0$seconds" else seconds.toString()
            }
        }
    }
}
