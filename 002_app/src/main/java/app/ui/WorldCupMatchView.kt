/*
 * A constraint-layout card for one World Cup match, with the home team on the left, the score or
 * start time in the middle and the away team on the right. bind fills the flags and names, the
 * stage, either the score block or the start time, the info line or the clickable highlights row,
 * and an accessibility description. bindScore resets the scores to the largest font, fills them,
 * and posts a runnable carrying a generation number taken from updateCount. adjustScoreFont acts
 * only if that generation is still current, and then shrinks the font until the score fits its
 * half of the container.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.WorldCupMatch
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.WorldCupMatchStatus
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.WorldCupMatchTeam
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import listeners.SchemaClickListener
import lambdas.TextComparator
import lambdas.ViewPostRunnable

/**
 * 世界杯赛事列表卡片。
 *
 * 三个区域：
 *   左 = 主队（国旗 + 国家）
 *   中 = 分数 / 时间
 *   右 = 客队（国旗 + 国家）
 */
class WorldCupMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child view is found by id on first access, so it must not be read before the layout
     * holding these ids has been inflated into this view.
     */
    private val flagLeft by lazy {
        findViewById<SmartImageView>(R.id.wcm_flag_left)
    }
    private val flagRight by lazy {
        findViewById<SmartImageView>(R.id.wcm_flag_right)
    }
    private val nameLeft by lazy {
        findViewById<TuxTextView>(R.id.wcm_name_left)
    }
    private val nameRight by lazy {
        findViewById<TuxTextView>(R.id.wcm_name_right)
    }
    private val tvStage by lazy {
        findViewById<TuxTextView>(R.id.wcm_stage)
    }
    private val scoreContainer by lazy {
        findViewById<View>(R.id.wcm_score_container)
    }
    val tvScoreLeft: TuxTextView by lazy {
        findViewById<TuxTextView>(R.id.wcm_score_left)
    }
    private val tvScoreRight by lazy {
        findViewById<TuxTextView>(R.id.wcm_score_right)
    }
    private val tvPenaltyLeft by lazy {
        findViewById<TuxTextView>(R.id.wcm_penalty_left)
    }
    private val tvPenaltyRight by lazy {
        findViewById<TuxTextView>(R.id.wcm_penalty_right)
    }
    private val redCardLeft by lazy {
        findViewById<View>(R.id.wcm_red_card_left)
    }
    private val redCardRight by lazy {
        findViewById<View>(R.id.wcm_red_card_right)
    }
    private val tvRedCardLeft by lazy {
        findViewById<TuxTextView>(R.id.wcm_red_card_left_count)
    }
    private val tvRedCardRight by lazy {
        findViewById<TuxTextView>(R.id.wcm_red_card_right_count)
    }
    private val tvStartTime by lazy {
        findViewById<TuxTextView>(R.id.wcm_start_time)
    }
    private val tvDisplayInfo by lazy {
        findViewById<TuxTextView>(R.id.wcm_display_info)
    }
    private val highlightsContainer by lazy {
        findViewById<View>(R.id.wcm_highlights_container)
    }
    private val ivHighlightsIcon by lazy {
        findViewById<TuxIconView>(R.id.wcm_iv_highlights_icon)
    }
    private val tvHighlights by lazy {
        findViewById<TuxTextView>(R.id.wcm_tv_highlights)
    }

    /**
     * Generation counter bumped by each bindScore. If bindScore runs twice before the first post
     * runs, that post carries generation 1 while updateCount is 2, so adjustScoreFont returns
     * without touching the newer binding.
     */
    @JvmField
    var updateCount: Int = 0

    /**
     * Returns early when detached, when the generation is stale, or when the score block is
     * hidden. It reads laid-out widths, so it is only useful after layout has run.
     */
    fun adjustScoreFont(generation: Int) {
        if (parent == null) return

        val myGeneration = updateCount
        if (myGeneration != generation) return

        if (scoreContainer.visibility != View.VISIBLE) return

        val metrics = resources.displayMetrics
        val density = metrics.density

        val viewportWidth = scoreContainer.width

        // Each score gets one half of the score container; for example, a 300 px container gives
        // 150 px per side.
        val sideMax = viewportWidth / 2

        // Space used by the penalty text and red-card strip. The larger of the two sides is taken
        // so that both scores share one budget.
        val maxPenaltyHalf = Math.max(
            measureSideWidth(tvPenaltyLeft, redCardLeft, density),
            measureSideWidth(tvPenaltyRight, redCardRight, density)
        )

        val leftText = tvScoreLeft.text.toString()
        val rightText = tvScoreRight.text.toString()

        // 依次尝试：(Tux 字体, 测量字号 sp, 比分间距 dp)
        val alternatives = listOf(
            Triple(123, 32, 12),
            Triple(13, 24, 12),
            Triple(23, 20, 12),
            Triple(33, 17, 12),
            Triple(33, 17, 2)
        )

        // Measuring uses a copy of the score view's paint, so changing textSize here leaves the
        // view's own paint alone.
        val paint = TextPaint(tvScoreLeft.paint)

        // These defaults equal the last alternative, so if no option fits, the smallest font with
        // a 2 dp gap is applied anyway.
        var chosenFont = 33
        var chosenMarginDp = 2

        // Only one of the two score strings, the one TextComparator ranks first or equal, is
        // measured against the budget.
        val loserText = if (TextComparator(7).compare(leftText, rightText) >= 0) leftText else rightText

        // Example at density 2 with a 300 px container and no penalty or red card: the first
        // option allows 150 - 30 = 120 px at a 64 px text size. If the text measures 130 px, the
        // 48 px option is tried against the same 120 px.
        for ((fontId, textSizeSp, marginDp) in alternatives) {
            val textSizePx = textSizeSp * density
            paint.textSize = textSizePx
            val scoreWidth = paint.measureText(loserText)

            // The extra 3 dp matches what setScoreMarginDp adds, so the margin measured here is
            // the one that will be set.
            val crossSideMarginPx = ((marginDp + 3) * density).toInt()

            val totalSidePadding = crossSideMarginPx + maxPenaltyHalf
            val maxScoreForThisAlt = sideMax - totalSidePadding

            if (scoreWidth <= maxScoreForThisAlt) {
                chosenFont = fontId
                chosenMarginDp = marginDp

                // 默认字体和间距已经生效，无需再设置
                if (fontId == 123 && marginDp == 12) {
                    return
                }

                break
            }
        }

        // Both scores get the same font so they stay the same size.
        tvScoreLeft.setTuxFont(chosenFont)
        tvScoreRight.setTuxFont(chosenFont)

        setScoreMarginDp(chosenMarginDp)
    }

    /**
     * Sets the inner gap of each score to marginDp plus 3 dp: the end margin of the left score and
     * the start margin of the right one. Views whose layout params are not ChildLayoutParams are
     * left unchanged.
     */
    private fun setScoreMarginDp(marginDp: Int) {
        val density = resources.displayMetrics.density
        val marginPx = ((marginDp + 3) * density).toInt()

        val leftLp = tvScoreLeft.layoutParams
        if (leftLp is ChildLayoutParams) {
            val params = leftLp as ViewGroup.MarginLayoutParams
            params.marginEnd = marginPx
            ViewUtils.applyLayoutParams(tvScoreLeft, params)
        }

        val rightLp = tvScoreRight.layoutParams
        if (rightLp is ChildLayoutParams) {
            val params = rightLp as ViewGroup.MarginLayoutParams
            params.marginStart = marginPx
            ViewUtils.applyLayoutParams(tvScoreRight, params)
        }
    }

    /**
     * Every branch below sets visibility, clickability and listeners in both directions, so
     * binding a card again overwrites all state left from the previous match.
     */
    fun bind(match: WorldCupMatch, avatarClickHandler: AwS559S0100000_25_I1) {
        bindTeam(match.homeTeam, flagLeft, nameLeft)
        bindTeam(match.awayTeam, flagRight, nameRight)

        tvStage.text = match.stage ?: ""

        // A null status is treated as UNKNOWN and so takes the start-time branch.
        val status = match.status ?: WorldCupMatchStatus.UNKNOWN
        when (status) {
            WorldCupMatchStatus.FINISHED -> {
                bindScore(match)
                ViewUtils.updateVisibility(tvStartTime, View.GONE)
            }

            WorldCupMatchStatus.IN_PROGRESS -> {
                bindScore(match)
                ViewUtils.updateVisibility(tvStartTime, View.GONE)
            }

            else -> {
                // Hiding the score block here also makes any runnable already posted by an earlier
                // bindScore stop at adjustScoreFont's visibility check.
                ViewUtils.setVisibility(8, scoreContainer)
                val startTime = match.startTime ?: ""
                ViewUtils.updateVisibility(tvStartTime, if (startTime.isEmpty()) View.GONE else View.VISIBLE)
                tvStartTime.text = startTime
            }
        }

        val displayInfo = match.displayInfo
        // Blank info hides both the info line and the highlights row. For a finished match the
        // info becomes the highlights label. Otherwise it becomes the info line, emphasised while
        // the match is in progress and muted for any other status.
        if (!displayInfo.isNullOrBlank()) {
            if (status == WorldCupMatchStatus.FINISHED) {
                ViewUtils.updateVisibility(tvDisplayInfo, View.GONE)

                ViewUtils.setVisibility(0, highlightsContainer)
                tvHighlights.text = displayInfo
                val accentColor = context.getColor(R.color.highlights_icon_tint)
                ivHighlightsIcon.setTintColor(accentColor)
            } else {
                ViewUtils.setVisibility(8, highlightsContainer)

                ViewUtils.updateVisibility(tvDisplayInfo, View.VISIBLE)
                tvDisplayInfo.text = displayInfo
                if (status == WorldCupMatchStatus.IN_PROGRESS) {
                    tvDisplayInfo.setTuxFont(72)
                    tvDisplayInfo.setTextColorRes(R.attr.textColorEmphasis)
                } else {
                    tvDisplayInfo.setTuxFont(71)
                    tvDisplayInfo.setTextColorRes(R.attr.textColorMuted)
                }
            }
        } else {
            ViewUtils.updateVisibility(tvDisplayInfo, View.GONE)
            ViewUtils.setVisibility(8, highlightsContainer)
        }

        // The card itself takes no clicks and its listener is cleared; only the highlights row can
        // be clickable.
        isClickable = false
        isFocusable = false

        val isDebug = AppContextHolder6.instance.isOffline()
        if (isDebug) {
            ViewInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(null)

        val searchSchema = match.searchSchema
        val displayInfoForHighlights = match.displayInfo
        // The highlights row is clickable only for a finished match that has both a search schema
        // and display info. In every other case its listener is cleared.
        if (status == WorldCupMatchStatus.FINISHED
            && !searchSchema.isNullOrBlank()
            && !displayInfoForHighlights.isNullOrBlank()
        ) {
            highlightsContainer.isClickable = true
            highlightsContainer.isFocusable = true
            val clickListener = SchemaClickListener(avatarClickHandler, searchSchema, 1)
            ViewUtils.setClickListener(clickListener, highlightsContainer)
        } else {
            highlightsContainer.isClickable = false
            highlightsContainer.isFocusable = false
            ViewUtils.setClickListener(null, highlightsContainer)
        }

        val homeName = match.homeTeam?.regionName ?: ""
        val awayName = match.awayTeam?.regionName ?: ""
        val statusName = match.status?.name ?: ""
        // Missing names or status become empty strings, giving text such as "Match between A and ,
        // status ".
        contentDescription = StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("Match between ").append(homeName)
                .append(" and ").append(awayName).append(", status ").append(statusName)
        )
    }

    /**
     * Each call takes a new generation and resets both scores to font 123 with a 12 dp gap, which
     * adjustScoreFont treats as already applied. It then fills the scores, penalties and red
     * cards, and posts a runnable carrying the generation on tvScoreLeft.
     */
    fun bindScore(match: WorldCupMatch) {
        val generation = ++updateCount

        tvScoreLeft.setTuxFont(123)
        tvScoreRight.setTuxFont(123)
        setScoreMarginDp(12)

        ViewUtils.setVisibility(0, scoreContainer)

        // A missing score is shown as empty text but counts as 0 when the colours are chosen.
        val scoreLeft = match.homeTeam?.score ?: null
        val scoreRight = match.awayTeam?.score ?: null

        tvScoreLeft.text = scoreLeft?.toString() ?: ""
        tvScoreRight.text = scoreRight?.toString() ?: ""

        // Colour compares goals plus penalty goals. For example, 1+4 against 1+3 gives 5 and 4, so
        // home is emphasised and away muted; on a tie both sides are emphasised.
        val homeVal = (scoreLeft ?: 0) + (match.homeTeam?.penaltyScore ?: 0)
        val awayVal = (scoreRight ?: 0) + (match.awayTeam?.penaltyScore ?: 0)

        val leftColor = if (homeVal >= awayVal) R.attr.textColorEmphasis else R.attr.textColorMuted
        val rightColor = if (awayVal >= homeVal) R.attr.textColorEmphasis else R.attr.textColorMuted

        tvScoreLeft.setTextColorRes(leftColor)
        tvPenaltyLeft.setTextColorRes(leftColor)
        tvScoreRight.setTextColorRes(rightColor)
        tvPenaltyRight.setTextColorRes(rightColor)

        // Only a true hasPenaltyShootout shows the penalty texts. Null or false hides them, which
        // also removes them from the side width that adjustScoreFont measures.
        if (match.hasPenaltyShootout == true) {
            bindPenaltyScore(match.homeTeam, tvPenaltyLeft)
            bindPenaltyScore(match.awayTeam, tvPenaltyRight)
        } else {
            ViewUtils.updateVisibility(tvPenaltyLeft, View.GONE)
            ViewUtils.updateVisibility(tvPenaltyRight, View.GONE)
        }

        bindRedCards(match.homeTeam, redCardLeft, tvRedCardLeft)
        bindRedCards(match.awayTeam, redCardRight, tvRedCardRight)

        HandlerHook.viewPost(
            tvScoreLeft,
            ViewPostRunnable(generation, this, 9)
        )
    }

    companion object {

        /**
         * A null team hides the flag and clears the name. Otherwise the flag URL is chosen by dark
         * mode and loaded into the flag view.
         */
        @JvmStatic
        fun bindTeam(
            team: WorldCupMatchTeam?,
            flagView: SmartImageView,
            nameView: TuxTextView
        ) {
            if (team == null) {
                ViewUtils.changeVisibility(View.GONE, flagView)
                nameView.text = ""
                return
            }
            nameView.text = team.regionName ?: ""
            ViewUtils.changeVisibility(View.VISIBLE, flagView)

            val darkUrl = if (DarkModeChecker.isDarkMode(flagView.context)) {
                team.darkRegionFlag
            } else {
                team.lightRegionFlag
            }
            val request = ImageRequestBuilder2(
                "poi_detail",
                "poi_wc_list_national_flag",
                ImageConfig4(flagView.context, ImageFallback.FALLBACK_13_PX, ImageRoundingConfig(0f), null)
            )
                .load(UrlModelConverter.convert(darkUrl))
            request.params.setCallerTag("PoiWorldCupMatchItemView")
            request.into(flagView)
            request.display()
        }

        /**
         * Adds up the widths of whichever views are visible, each plus 6 dp of spacing. At density
         * 2, a 20 px penalty text with a hidden strip gives 32.
         */
        @JvmStatic
        fun measureSideWidth(
            score: TuxTextView,
            redCard: View,
            density: Float
        ): Int {
            var width = 0
            if (score.visibility == View.VISIBLE) {
                width += score.width + (6 * density).toInt()
            }
            if (redCard.visibility == View.VISIBLE) {
                width += redCard.width + (6 * density).toInt()
            }
            return width
        }

        @JvmStatic
        fun bindPenaltyScore(team: WorldCupMatchTeam?, tv: TuxTextView) {
            val score = team?.penaltyScore ?: 0
            ViewUtils.updateVisibility(tv, View.VISIBLE)
            tv.text = StringBuilderUtils.release(
                StringBuilderUtils.acquire().append('(').append(score).append(')')
            )
        }

        @JvmStatic
        fun bindRedCards(
            team: WorldCupMatchTeam?,
            strip: View,
            tv: TuxTextView
        ) {
            val count = team?.redCards ?: 0
            if (count > 0) {
                ViewUtils.setVisibility(0, strip)
                tv.text = count.toString()
            } else {
                ViewUtils.setVisibility(8, strip)
            }
        }
    }
}
