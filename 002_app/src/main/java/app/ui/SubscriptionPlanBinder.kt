/*
 * Renders subscription plans as one inflated row per plan inside a container and keeps those rows
 * across calls. bind first rebuilds the rows only when the ordered list of base plan ids differs
 * from the last call. It then fills each row's texts from the price maps and finally marks the
 * selected row, loading its image only when the URL changed. planViews and planIds hold the state
 * shared between calls, so the rows stay tied to the ids they were built for.
 */
package app.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import online.lihon.tiktok.R

class SubscriptionPlanBinder() {
    val itemMargin: Int = R.dimen.b5
    /**
     * Rows are keyed by base plan id. Plans with no price share the empty-string key, and plans
     * with the same id keep only the last inflated row here.
     */
    private val planViews = mutableMapOf<String, View>()
    private var planIds: List<String> = emptyList()

    fun bind(
        container: ViewGroup,
        plans: List<VipSubscriptionPurchaseOption>,
        selectedPlanId: String?,
        selectedImageModel: UrlModel?,
        prices: Map<String, String>,
        originalPrices: Map<String, String>,
        onPlanSelected: (String) -> Unit
    ) {
        val itemIds = plans.map { it.price?.basePlanId.orEmpty() }
        // Identical ids keep the existing rows, including the click listeners created with them,
        // so a different onPlanSelected passed later is not attached.
        if (itemIds != planIds) {
            container.removeAllViews()
            planViews.clear()
            planIds = itemIds
            val inflater = LayoutInflater.from(container.context)
            for (plan in plans) {
                val planId = plan.price?.basePlanId.orEmpty()
                val itemView = inflater.inflate(R.layout.bju, container, false).also {
                    planViews[planId] = it
                    it.clipToOutline = true
                    it.outlineProvider = RoundRectOutlineProvider(this@SubscriptionPlanBinder)
                    it.setOnClickListener { onPlanSelected(planId) }
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the first row gets no top margin; the others get 8dp in pixels, for
                        // example 22 on a screen with density 2.75.
                        topMargin = if (container.childCount == 0) {
                            0
                        } else {
                            (container.resources.displayMetrics.density * 8f).toInt()
                        }
                    }
                    it.layoutParams = params
                    container.addView(it)
                }
            }
        }
        for (plan in plans) {
            val planId = plan.price?.basePlanId.orEmpty()
            val view = planViews[planId]
            if (view != null) {
                view.findViewById<TextView>(R.id.vip_plan_name).text = applyTags(view.context, plan.title)
                val price = prices[planId].orEmpty()
                val originalPrice = originalPrices[planId].orEmpty()
                view.findViewById<TextView>(R.id.vip_plan_price).text = price
                view.findViewById<TextView>(R.id.vip_plan_original_price).run {
                    // Hidden when blank or equal to the current price; a missing map entry counts
                    // as blank.
                    val visible = originalPrice.isNotBlank() && originalPrice != price
                    visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = originalPrice
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                view.findViewById<TextView>(R.id.vip_plan_discount_badge).run {
                    visibility = if (plan.isBest == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = view.context.getString(R.string.d1_)
                }
                view.findViewById<TextView>(R.id.vip_plan_price_desc).run {
                    val formatted = applyTags(view.context, plan.desc)
                    val nextBillingDateSeconds = plan.nextBillingDate
                    // nextBillingDate holds seconds and is converted to milliseconds for Date;
                    // zero or negative yields an empty date.
                    val nextBillingDate = if (nextBillingDateSeconds > 0) {
                        DateFormat.getDateInstance(
                            DateFormat.MEDIUM,
                            Locale.getDefault()
                        ).format(Date(nextBillingDateSeconds * 1000))
                    } else {
                        ""
                    } 
                    val desc = formatted
                        .replace("{s_amount1}", price)
                        .replace("{s_amount2}", originalPrice)
                        .replace("{s_amount}", originalPrice)
                        .replace("{s_currency}", "")
                        .replace("{s_date}", nextBillingDate)
                    // The description line is hidden when the text is empty once the placeholders
                    // are filled.
                    val visible = desc.isNotEmpty()
                    visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = desc
                }
            }
        }
        for ((planId, itemView) in planViews) {
            val selected = planId == selectedPlanId
            itemView.isSelected = selected
            // Unselected rows, and a selected row without an image model, go back to the plain
            // background. Their URL tag is cleared so a later selection loads the image again.
            if (!selected) {
                itemView.setBackgroundResource(R.drawable.bhe)
                itemView.foreground = null
                itemView.setTag(R.id.vip_plan_name, null)
                continue
            }
            if (selectedImageModel == null) {
                itemView.setBackgroundResource(R.drawable.bhe)
                itemView.foreground = null
                itemView.setTag(R.id.vip_plan_name, null)
                continue
            }
            itemView.foreground = itemView.context.getDrawable(R.drawable.bhf)
            // uri is read inside runCatching; if it is null or throws, the first entry of urlList
            // is used, else an empty string.
            val url = runCatching {
                selectedImageModel.uri
            }.getOrNull() ?: selectedImageModel.urlList?.let { ListUtils3.firstUrl(it) }.orEmpty()
            val loadedUrl = itemView.getTag(R.id.vip_plan_name) as? String
            // The URL tag, stored under the vip_plan_name id as key, stops an already loaded image
            // from loading again. An empty URL never matches, so it loads every time.
            if (url.isNotEmpty() && url == loadedUrl) {
                continue
            }
            itemView.setTag(R.id.vip_plan_name, url)
            ImageLoader4.load(selectedImageModel, 0, 0, BitmapPoster(itemView))
        }
    }
}
