/*
 * Binds a recommended dish into a text-only card with the name, a thumbs-up icon and a like count.
 * onItemViewCreated builds the rounded background, finds and stores the three child views and
 * enlarges the icon's touch area. onBindItemView then only writes into those stored views, so it
 * depends on onItemViewCreated having run first. Taps on the icon and ACTION_UP on the card both
 * end in itemView.performClick.
 */
package com.ss.android.ugc.aweme.poi.detail.dishes

import X.AttrResolver
import X.DiggCountFormatter
import X.DimenUtils
import X.DpConverter
import X.GradientDrawableBuilder
import X.ViewAlphaUtils
import X.ViewInflater5
import X.ViewListenerUtils
import X.ViewTouchAreaUtils
import X.ViewUtils
import X.ViewVisibility2
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import online.lihon.tiktok.R

class RecommendDishesNoPicCell : PowerCell<PoiDetailApi.RecommendedDish>() {

    /**
     * Stays null until onItemViewCreated runs, and the safe calls in onBindItemView skip it while
     * it is null.
     */
    var nameView: TuxTextView? = null

    var iconView: TuxIconView? = null

    var likeCountView: TuxTextView? = null

    override val layoutId: Int
        get() = R.layout.e5w

    override fun onBindItemView(item: PoiDetailApi.RecommendedDish) {
        nameView?.text = item.name

        // Bind like icon and like count while preserving existing view styles
        iconView?.apply {
            // The filled icon marks a dish the current user has liked.
            val iconRes = if (item.userLiked) R.raw.icon_thumbs_up_fill else R.raw.icon_thumbs_up
            setIconRes(iconRes)
            // Forwards icon taps to itemView.performClick, so tapping the icon acts as a tap on
            // the whole card. The listener is rebound on every bind.
            ViewUtils.bindClickListener({
                itemView.performClick()
            }, this)
        }

        likeCountView?.apply {
            val count = item.likeNum
            // A count of zero or less hides the view with GONE, freeing its space, while a
            // positive count shows the formatted number.
            if (count > 0) {
                text = DiggCountFormatter.format(count)
                ViewVisibility2.show(this)
            } else {
                ViewUtils.setVisibility(View.GONE, this)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflates through ViewInflater5 when the "poi_recommend_dish" preload experiment is on,
        // and through the default PowerCell path otherwise.
        return if (SlashComponentUIPreloadExp.shouldPreload("poi_recommend_dish")) {
            ViewInflater5.inflate(parent.context, layoutId, parent)
        } else {
            super.onCreateItemView(parent)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // 设置圆角背景（使用自定义 background）
        itemView.background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.dp(16)
            color = itemView.context?.let { AttrResolver.resolveColor(R.attr.a0q, it) }
        }.build(itemView.context)

        nameView = itemView.findViewById(R.id.g9m)
        iconView = itemView.findViewById<TuxIconView>(R.id.kjy).also {
            // Grows the icon's hit area by 8, 8, 12 and 24 dp, in the argument order
            // expandTouchArea takes.
            ViewTouchAreaUtils.expandTouchArea(
                it,
                DimenUtils.toPx(DpConverter.dp(8)),
                DimenUtils.toPx(DpConverter.dp(8)),
                DimenUtils.toPx(DpConverter.dp(12)),
                DimenUtils.toPx(DpConverter.dp(24))
            )
            ViewAlphaUtils.applyPressedAlpha(it)
        }
        likeCountView = itemView.findViewById(R.id.g9h)

        // Only ACTION_UP triggers performClick and returns true. All other actions return false.
        ViewListenerUtils.doOnTouch(itemView) { action ->
            if (action == MotionEvent.ACTION_UP) itemView.performClick()
            if (action != MotionEvent.ACTION_UP) false else true
        }
    }
}
