/*
 * Shows a place's review summary (score, score range, rating, review count and up to three author
 * avatars) inside an inflated layout, and sets tap handlers on the view and its arrow icon.
 * bindSummary drives everything: it skips repeat binds for the same poiId and requestId, fills the
 * text, and calls updateSummaryPanelVisibility and getRateBar, which both pick the rating widget
 * from the experiment's ratingBar value. It then chooses between an avatar stack and an inline
 * count. pageFinder is built from this view by one of two strategies, chosen once at construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.experiment.TtlsStandardUiExperiment
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AwS22S2200000_25_I1
import online.lihon.tiktok.R

class PoiReviewSummaryView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated first, into this view, because every findViewById below runs during construction
     * against its result.
     */
    private val contentView: View = ViewUtils.inflate(context, R.layout.edt, this)
    private val scoreText: TuxTextView = contentView.findViewById(R.id.s9q)
    private val scoreRangeText: TuxTextView = contentView.findViewById(R.id.s9s)
    private val ratingBar: RatingView2 = contentView.findViewById(R.id.s9r)
    private val summaryPanel: ReviewScoreBar = contentView.findViewById(R.id.s_1)
    private val arrowIcon: TuxIconView = contentView.findViewById(R.id.s9t)
    private val avatarStack: AvatarStackView = contentView.findViewById(R.id.s9j)
    private val reviewCountText: TuxTextView = contentView.findViewById(R.id.s9u)
    private val reviewCountInlineText: TuxTextView = contentView.findViewById(R.id.s9v)
    private val verticalDivider: View = contentView.findViewById(R.id.vertical_divider)
    /**
     * Read once per instance: a negative value selects the lazy holder for pageFinder, and any
     * other value selects the manual cache in cachedPageFinder.
     */
    private val featureFlag = FeatureFlags52.pageFinderMode
    private val pageFinderLazy = if (featureFlag < 0) LazyFactory.create { PageFinder.via(this) } else null
    private var cachedPageFinder: PageFinder? = null
    /**
     * pageFinderLazy is non-null only when featureFlag is negative, so the cast runs only on that
     * path; the other path creates PageFinder.via(this) on first access and returns the cached
     * instance afterwards.
     */
    val pageFinder: PageFinder
        get() = if (featureFlag < 0) {
            pageFinderLazy?.value as PageFinder
        } else {
            cachedPageFinder ?: PageFinder.via(this).also {
                cachedPageFinder = it
            }
        }

    private var score: Double? = null
    /**
     * With lastRequestId, this is the key of the last bind; bindSummary ignores a call that
     * repeats both values.
     */
    private var lastPoiId: String? = null
    private var lastRequestId: String? = null

    /**
     * Runs after the property initializers above, so summaryPanel is already found when its
     * tracking params and the initial panel and rating-bar visibility are set.
     */
    init {
        val panel = summaryPanel
        panel.setTrackParams(EventParams14("poi_secondary_reviews_page", "review_summary_panel", null))
        updateSummaryPanelVisibility()
    }

    /**
     * Returns a new wrapper around this view on each call: SummaryPanelRateBar when the
     * experiment's ratingBar is 1 and RatingViewRateBar for any other value, matching the widget
     * that updateSummaryPanelVisibility shows.
     */
    private fun getRateBar(): RateBar? {
        return when {
            TtlsStandardUiExperiment.uiConfig.value.ratingBar == 1 -> SummaryPanelRateBar(this)
            else -> RatingViewRateBar(this)
        }
    }

    /**
     * Toggles summaryPanel against ratingBar. With ratingBar == 1 the panel becomes VISIBLE and
     * the rating bar gets 8; otherwise the rating bar gets 0 and the panel becomes GONE. Each
     * panel change reports its old and new visibility to VisibilityMonitor.
     */
    fun updateSummaryPanelVisibility() {
        val showPanel = TtlsStandardUiExperiment.uiConfig.value.ratingBar == 1
        if (showPanel) {
            val panel = summaryPanel
            val oldVisibility = panel.visibility
            panel.visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, panel)
            ViewUtils.setRatingVisibility(ratingBar, 8)
        } else {
            ViewUtils.setRatingVisibility(ratingBar, 0)
            val panel = summaryPanel
            val oldVisibility = panel.visibility
            panel.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, panel)
        }
    }

    fun bindSummary(summary: PoiReviewsApi.PoiReviewSummaryModel, poiId: String?, requestId: String?) {
        // Compares both ids, so a new summary with the same poiId and requestId is ignored, while
        // a change in either id rebinds.
        if (lastPoiId == poiId && lastRequestId == requestId) {
            return
        }
        lastPoiId = poiId
        lastRequestId = requestId
        score = summary.score
        // The font size is set on every bind before the text; a null score leaves the previous
        // score text in place.
        scoreText.setFontSize(40.0f)
        summary.score?.let { scoreValue ->
            scoreText.setText(DiggCountFormatter.format(scoreValue, null))
        }
        scoreRangeText.setText(summary.scoreRangeDisplay)
        // Re-evaluated on each bind so the visible widget follows the current experiment value.
        updateSummaryPanelVisibility()
        // A null score ends binding here, so the rate bar, review count, click handlers and
        // avatars keep whatever an earlier bind set; for example, a score of 4.5 reaches setScore
        // as 4.5f.
        val score = summary.score?.toFloat() ?: return
        getRateBar()?.setScore(score)
        reviewCountText.setText(summary.totalCountDisplay)
        // The whole view and arrowIcon get the same handler type, built from identical arguments
        // and differing only in the final 0 or 1.
        ClickUtils.setOnClick(this, AwS22S2200000_25_I1(poiId, requestId, summary, this, 0))
        ViewUtils.setArrowDelegate(arrowIcon, SummaryArrowDelegate(poiId, requestId, summary, this))
        ClickUtils.setOnClick(arrowIcon, AwS22S2200000_25_I1(poiId, requestId, summary, this, 1))
        val authors = summary.reviewSummaryAuthors
        // A null or empty list, or one or two authors, takes the inline-count layout, while three
        // or more take the avatar stack; for example, two authors hide the stack and five show it.
        if (authors.isNullOrEmpty() || summary.reviewSummaryAuthors.size <= 2) {
            ViewUtils.setAvatarsVisibility(avatarStack, 8)
            ViewUtils.setTextVisibility(reviewCountText, 8)
            ViewUtils.setTextVisibility(reviewCountInlineText, 0)
            reviewCountInlineText.setText(summary.totalCountDisplay)
            // The divider's end is anchored to the inline count. If the params are not
            // ConstraintLayoutParams, lp is null, no anchor is set and null is passed on.
            val layoutParams = verticalDivider.layoutParams
            val lp = layoutParams as? ConstraintLayoutParams
            lp?.endToStart = R.id.s9v
            ViewUtils.updateLayoutParams(verticalDivider, lp)
        } else {
            // Both branches fill three slots from authors 0 to 2, so authors beyond the third are
            // not displayed.
            if (summary.reviewSummaryAuthors.size <= 3) {
                avatarStack.setTotalCount(3)
                AvatarStackView.setAvatar(
                    avatarStack,
                    0,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 0)?.avatarThumb?.getUrlList()),
                    "avatar0",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
                AvatarStackView.setAvatar(
                    avatarStack,
                    1,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 1)?.avatarThumb?.getUrlList()),
                    "avatar1",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
                AvatarStackView.setAvatar(
                    avatarStack,
                    2,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 2)?.avatarThumb?.getUrlList()),
                    "avatar1",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
            } else {
                avatarStack.setTotalCount(3)
                AvatarStackView.setAvatar(
                    avatarStack,
                    0,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 0)?.avatarThumb?.getUrlList()),
                    "avatar0",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
                AvatarStackView.setAvatar(
                    avatarStack,
                    1,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 1)?.avatarThumb?.getUrlList()),
                    "avatar1",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
                AvatarStackView.setAvatar(
                    avatarStack,
                    2,
                    ImageUrlList(ListProtector.get(summary.reviewSummaryAuthors, 2)?.avatarThumb?.getUrlList()),
                    "avatar2",
                    null,
                    null,
                    false,
                    null,
                    2040
                )
            }
        }
    }
}
