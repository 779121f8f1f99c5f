/*
 * Binds one POI row of an AOI leaderboard card from an AoiLeaderboardPoiItem's poiCard.
 * onViewCreated runs once per view: it paints the card background, tags the view, and wires a
 * click and a one-time exposure that both report through onDelegateTunnelListener. onBind then
 * fills the cover image, name, leaderboard rank view, recommend score and tag description, and
 * shows or hides each part based on the card's data. Rows are reused, so every bind sets each
 * view's text, visibility and listeners again instead of relying on what an earlier item left.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.poicell

import android.view.View
import app.ui.AoiLeaderboardPoiItem
import app.ui.AssemBindable
import app.ui.BackgroundBuilder
import app.ui.CollectInfoUtils
import app.ui.ColorResolver
import app.ui.ColorUtils
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ImageFallback
import app.ui.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.ImageRoundingConfig
import app.ui.ImageScaleType
import app.ui.ImageTrackInfo
import app.ui.LazyCardBinding
import app.ui.PoiAoiLeaderboardPoiItemLayoutBinding
import app.ui.PoiRankListStyles
import app.ui.PoiRankListTrackParams
import app.ui.ReusedItem
import app.ui.ScoreDisplayStyle
import app.ui.ScoreResolver
import app.ui.ScoreStateEmpty
import app.ui.ScoreStateHidden
import app.ui.ScoreStateStar
import app.ui.ScoreStateUnavailable
import app.ui.TagTypeEnum
import app.ui.ViewExposureUtil
import app.ui.ViewUtils
import app.ui.ViewVisibilityApplier
import app.ui.VisibilityMode
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import online.lihon.tiktok.R

/**
 * POI row inside an AOI leaderboard card: cover image, name, leaderboard tag,
 * recommend score and leaderboard tag description.
 */
class AoiLeaderboardPoiReusedAssem : ReusedUISlotAssem<AoiLeaderboardPoiReusedAssem>(), AssemBindable {

    /**
     * The binding is created by the LazyCardBinding delegate from containerView. Its first read is
     * in onViewCreated, which runs once the item view exists.
     */
    private val viewBinding: PoiAoiLeaderboardPoiItemLayoutBinding by LazyCardBinding {
        PoiAoiLeaderboardPoiItemLayoutBinding.bind(containerView)
    }

    override fun onRecycled() {}

    override fun onPreBind(item: Any?) {}

    /**
     * Payloads are ignored, so a partial update always does a full rebind of the item.
     */
    override fun onBindWithPayloads(item: ReusedItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.poi_aoi_leaderboard_poi_item_layout

    override fun onViewCreated(itemView: View) {
        // Marks the row as "poi_card" under the transmit_collector_phase_container tag key.
        itemView.setTag(R.id.transmit_collector_phase_container, "poi_card")
        viewBinding.cardContainer.apply {
            val ctx = context
            val radius = DimensionUtils.dpToPx(8)
            // Only the bottom corners get the 8 dp radius, and isRtlAware is set on the builder.
            // The colour is chosen once, when the view is created, not on each bind.
            background = BackgroundBuilder().apply {
                color = if (ColorResolver.isDarkMode(ctx)) {
                    DARK_BACKGROUND_COLOR
                } else {
                    LIGHT_BACKGROUND_COLOR
                }
                bottomLeftRadius = radius
                bottomRightRadius = radius
                isRtlAware = true
            }.build(ctx)
        }

        // The click and exposure handlers read only the current view holder, so they are set up
        // once here and still work for whatever item is bound later.
        ViewUtils.setClickAction({
            onDelegateTunnelListener(
                RoiQos(
                    event = "poi_cell_click",
                    itemViewHolder = this,
                    itemView = itemView,
                ),
            )
        }, itemView)
        // Sends "poi_cell_show" once for this view. "poi_cell_click" is sent on each click.
        ViewExposureUtil.doOnExposureOneTime(itemView) {
            onDelegateTunnelListener(
                RoiQos(
                    event = "poi_cell_show",
                    itemViewHolder = this,
                    targetView = this.itemView,
                ),
            )
        }
    }

    override fun canBind(data: Any): Boolean = true

    override fun onBind(item: Any) {
        // Callers must pass an AoiLeaderboardPoiItem. canBind accepts anything, so any other type
        // throws ClassCastException at this cast.
        item as AoiLeaderboardPoiItem
        val poiCard = item.poiCard

        // The image is requested at 60 x 80 dp, rounded to whole pixels, with 6 dp rounded corners
        // and a 26 px fallback.
        val imageBuilder = ImageRequestBuilder(
            "poi_detail",
            "aoi_leaderboard_card",
            ImageRequestOptions(
                viewBinding.avatarView.context,
                ImageFallback.FALLBACK_26_PX,
                ImageRoundingConfig(DimensionUtils.dpToPx(6)),
                Pair(
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(60)),
                    DensityUtils.roundToInt(DimensionUtils.dpToPx(80)),
                ),
            ),
        )
        imageBuilder.trackInfo = ImageTrackInfo(poiCard?.poiId)
        // A null cover becomes an empty string, so a request is still built and submitted for
        // every bind.
        val imageRequest = imageBuilder.load(poiCard?.coverImg ?: "")
        imageRequest.config.scaleType = ImageScaleType.CENTER_CROP
        imageRequest.config.setBizTag("poi_aoi_leaderboard")
        // into() attaches the target view before submit() starts the load.
        imageRequest.into(viewBinding.avatarView)
        imageRequest.submit()

        viewBinding.aiLivePhotoApi.text = poiCard?.poiName ?: ""

        // Takes the first tag whose tagType is the leaderboard content type. If there are no tags
        // or no such tag, leaderboardInfo is null and the rank view is hidden below.
        val leaderboardInfo = poiCard?.poiTags
            ?.firstOrNull { it.tagType == TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_LEADERBOARD.value }
            ?.tagContent?.leaderboardInfo

        val rankListView = viewBinding.diContainer
        val rankListStyle = PoiRankListStyles.DEFAULT
        val rankListParams = linkedMapOf<String, String>()
        // Copies the leaderboard's collectInfo into the tracking params map.
        CollectInfoUtils.fillParams(leaderboardInfo?.collectInfo, rankListParams)
        val rankListTrackParams = PoiRankListTrackParams("poi_detail_page", "aoi_leaderboard_card", rankListParams)
        // A blank or missing poiId is passed on as null instead of an empty string.
        val rankListPoiId = poiCard?.poiId?.takeIf { it.isNotBlank() }
        if (rankListView != null) {
            if (leaderboardInfo != null) {
                // No sibling views to hide for this card.
                for (hiddenView in emptyList<View?>()) {
                    if (hiddenView != null) {
                        ViewUtils.applyVisibility(View.GONE, hiddenView)
                    }
                }
                ViewUtils.setVisibility(View.VISIBLE, rankListView)
                rankListView.bind(
                    leaderboardInfo,
                    rankListStyle,
                    false,
                    rankListTrackParams,
                    rankListPoiId,
                    extraParams = emptyMap(),
                )
                // Listeners are cleared in both branches so a reused row does not keep handlers
                // from an earlier item.
                rankListView.setOnLeaderboardClickListener(null)
                rankListView.setOnImageFailedListener(null)
                rankListView.visibility
            } else {
                // Hiding is not enough on its own. The listeners are reset here too, because the
                // view may still carry them from its last bind.
                ViewUtils.setVisibility(View.GONE, rankListView)
                rankListView.setOnLeaderboardClickListener(null)
                rankListView.setOnImageFailedListener(null)
            }
        }

        val recScoreView = viewBinding.recScoreView
        val recommendScore = poiCard?.recommendScore
        val scoreStyle = ScoreDisplayStyle
        val recScoreParams = linkedMapOf<String, String>()
        // Score tracking params come from the score's own collectInfo, not from the leaderboard's.
        CollectInfoUtils.fillParams(poiCard?.recommendScore?.collectInfo, recScoreParams)
        val recScoreTrackParams = PoiRankListTrackParams("poi_detail_page", "aoi_leaderboard_card", recScoreParams)
        val recScorePoiId = poiCard?.poiId?.takeIf { it.isNotBlank() }
        val fallback = VisibilityMode.GONE
        if (recScoreView != null) {
            // resolve() maps the recommend score to one of four states. Only ScoreStateStar shows
            // the view and binds a score.
            when (val scoreState = ScoreResolver.resolve(recommendScore)) {
                is ScoreStateStar -> {
                    for (hiddenView in emptyList<View?>()) {
                        if (hiddenView != null) {
                            ViewUtils.applyVisibility(View.GONE, hiddenView)
                        }
                    }
                    // The view is made visible before bindScore, so a row that an earlier bind had
                    // hidden shows again.
                    ViewUtils.updateVisibility(recScoreView, View.VISIBLE)
                    recScoreView.bindScore(scoreState.score, scoreStyle, false, recScoreTrackParams, recScorePoiId)
                    recScoreView.setOnRecScoreClickListener(null)
                }

                is ScoreStateUnavailable -> {
                    for (hiddenView in emptyList<View?>()) {
                        if (hiddenView != null) {
                            ViewUtils.applyVisibility(View.GONE, hiddenView)
                        }
                    }
                    for (hiddenView in emptyList<View?>()) {
                        if (hiddenView != null) {
                            ViewUtils.applyVisibility(View.GONE, hiddenView)
                        }
                    }
                    // fallback is VisibilityMode.GONE, so an unavailable score hides the view and
                    // clears its bubble.
                    ViewUtils.updateVisibility(recScoreView, ViewVisibilityApplier.toViewVisibility(fallback))
                    recScoreView.resetRecScoreBubble()
                    recScoreView.setOnRecScoreClickListener(null)
                }

                ScoreStateEmpty -> {
                    for (hiddenView in emptyList<View?>()) {
                        if (hiddenView != null) {
                            ViewUtils.applyVisibility(View.GONE, hiddenView)
                        }
                    }
                    for (hiddenView in emptyList<View?>()) {
                        if (hiddenView != null) {
                            ViewUtils.applyVisibility(View.GONE, hiddenView)
                        }
                    }
                    // An empty score is handled the same way as an unavailable one: the view is
                    // hidden, the bubble is reset and the click listener is cleared.
                    ViewUtils.updateVisibility(recScoreView, ViewVisibilityApplier.toViewVisibility(fallback))
                    recScoreView.resetRecScoreBubble()
                    recScoreView.setOnRecScoreClickListener(null)
                }

                ScoreStateHidden -> {
                    // A hidden score hides the view and resets the bubble. Unlike the other
                    // states, it leaves the click listener as it is.
                    ViewUtils.updateVisibility(recScoreView, View.GONE)
                    recScoreView.resetRecScoreBubble()
                }
            }
        }

        // The description text is always written, even when it is hidden, so a reused row never
        // shows stale text.
        val tagDesc = poiCard?.aoiLeaderboardTagDesc
        viewBinding.editStickerScene.apply {
            text = tagDesc ?: ""
            ViewUtils.applyVisibility(
                if (tagDesc.isNullOrBlank()) {
                    // A null, empty or whitespace-only description hides the view. For example, "
                    // " is treated as blank and gives GONE.
                    View.GONE
                } else {
                    View.VISIBLE
                },
                this,
            )
        }
    }

    override fun unBind() {}

    companion object {
        /**
         * The background colours for light and dark mode are parsed once per class and shared by
         * all rows.
         */
        private val LIGHT_BACKGROUND_COLOR = ColorUtils.parseColor("#EEDACF")
        private val DARK_BACKGROUND_COLOR = ColorUtils.parseColor("#594D46")
    }
}
