/*
 * Binds one RankingItem into a row showing rank, nickname, abbreviated score, a circular avatar
 * and a performing indicator. Each view comes from a _02pL field whose value is cast to its view
 * type on every bind, so the layout must supply views of those types. Colours come from theme
 * attributes, with fixed fallbacks.
 */
package com.bytedance.android.livesdk.grouplive.inroomranking.panel.items

import X.ImageLoader
import X.LiveResourceUrls
import X.RankingItem
import X.ThemeAttrUtils
import X.ViewUtils
import X.WebpBinder
import X._02pL
import X._03xh
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R
import java.util.Locale

class PanelRankingCell : PowerCell<RankingItem>() {

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.gwx)

    val rankView: _02pL<*> = _03xh.LIZ(AwS525S0100000_22_I1(this, 155))

    /**
     * Despite its name, this view receives the item's nickname.
     */
    val countView: _02pL<*> = _03xh.LIZ(AwS525S0100000_22_I1(this, 157))

    /**
     * Despite its name, this view shows the formatted score.
     */
    val performingIconView: _02pL<*> = _03xh.LIZ(AwS525S0100000_22_I1(this, 156))

    /**
     * Shown only while the item is performing, together with bindView.
     */
    val performingAnimView: _02pL<*> = _03xh.LIZ(AwS525S0100000_22_I1(this, 154))

    val bindView: _02pL<*> = _03xh.LIZ(AwS525S0100000_22_I1(this, 153))

    override fun onBindItemView(item: RankingItem) {
        super.onBindItemView(item)

        // A negative rank means the item has no rank and is shown as "-". A rank of zero still
        // prints "0".
        val isRankEmpty = item.rank < 0

        val rankText = rankView.value as TextView
        rankText.text = if (isRankEmpty) "-" else item.rank.toString()
        val rankColor = ThemeAttrUtils.getColor(R.attr.f4u, (rankView.value as View).context)
        rankText.setTextColor(rankColor ?: -592138)
        ViewUtils.visible(rankText)

        val countText = countView.value as TextView
        countText.text = item.nickname
        val countColor = ThemeAttrUtils.getColor(R.attr.f4u, (countView.value as View).context)
        countText.setTextColor(countColor ?: -592138)

        val scoreText = performingIconView.value as TextView
        // Scores are abbreviated to one decimal by magnitude: 950 gives "950", 1234 gives "1.2K"
        // and 2500000 gives "2.5M". Locale.US keeps a dot as the decimal separator. A negative
        // score falls into the first branch and prints unchanged.
        scoreText.text = item.score.let { memberCnt ->
            when {
                memberCnt < 1000L -> memberCnt.toString()
                memberCnt < 1000000L -> String.format(Locale.US, "%.1fK", memberCnt / 1000.0)
                memberCnt < 1000000000L -> String.format(Locale.US, "%.1fM", memberCnt / 1000000.0)
                else -> String.format(Locale.US, "%.1fB", memberCnt / 1000000000.0)
            }
        }
        // The score uses a different theme attribute and fallback colour than the rank and
        // nickname.
        val scoreColor = ThemeAttrUtils.getColor(R.attr.f4x, (performingIconView.value as View).context)
        scoreText.setTextColor(scoreColor ?: -1711276033)

        // The avatar request uses a circle crop, a placeholder and the view's current width and
        // height. It is skipped when the layout has no qtd view.
        val avatarImageView = itemView.findViewById<View>(R.id.qtd)
        if (avatarImageView != null) {
            val requestBuilder = ImageLoader.getInstance().with(item.avatar)
            requestBuilder.circle = true
            val width = avatarImageView.width
            val height = avatarImageView.height
            requestBuilder.width = width
            requestBuilder.height = height
            requestBuilder.placeHolder = R.drawable.eqa
            requestBuilder.load(avatarImageView)
        }

        // When ViewUtils.isNotTrue holds for the performing flag, both performing views are
        // hidden. Otherwise the animated webp icon is bound and both views are shown.
        if (ViewUtils.isNotTrue(item.performing)) {
            ViewUtils.gone(performingAnimView.value as View)
            ViewUtils.gone(bindView.value as View)
        } else {
            ViewUtils.visible(performingAnimView.value as View)
            val iconUrl = LiveResourceUrls.get(
                "tiktok_live_interaction_normal_4",
                "ttlive_group_live_ranking_panel_performing_icon.webp",
            )
            WebpBinder.bindWebp(bindView.value as View, iconUrl, null, true)
            ViewUtils.visible(bindView.value as View)
        }
    }
}
