/*
 * Survey card that asks one question, answered by picking a star rating. render numbers the
 * options, styles the stars and close icon, and attaches a StarRatingListener, which calls back
 * into scheduleSingleSubmit or scheduleMultiSubmit. Those set a pending flag and then run or post
 * one of two task objects, with a delay chosen from the survey version. finishWithReason acts on
 * whichever flags are still set before finishing, and reset clears them.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import lambdas.CardClickListener
import lambdas.CardRunnable
import online.lihon.tiktok.R

class SurveyRatingCard(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : SurveyBaseCard(context, attrs, defStyleAttr) {

    val titleTvLazy = lazy { findViewById<TuxTextView>(R.id.d8m) }
    val closeIvLazy = lazy { findViewById<TuxIconView>(R.id.e_p) }
    val ratingStarLazy = lazy { findViewById<RatingStarView>(R.id.i49) }

    private val titleTv: TuxTextView get() = titleTvLazy.value
    private val closeIv: TuxIconView get() = closeIvLazy.value
    private val ratingStar: RatingStarView get() = ratingStarLazy.value

    init {
        val inflater = ViewUtils.getLayoutInflater(context)
        ViewUtils.inflate(inflater, R.layout.djx, this, true)

        val bgColor = AttrResolver.resolveColor(R.attr.zz, context)
        // No background is set at all when the color attribute does not resolve, even where a
        // custom card background exists.
        if (bgColor != null) {
            val xpType = ExtraCardType.LIVE_SURVEY_CARD
            if (ExtraCardHelper.hasCustomBackground(xpType)) {
                val bgRes = R.attr.zz
                background = ExtraCardHelper.createBackground(xpType, getContext(), DpConverter.dpToPx(12), bgRes)
            } else {
                background = GradientDrawable().apply {
                    cornerRadius = DpConverter.dpToPx(12).toFloat()
                    setColor(bgColor)
                }
            }
        }
    }

    val submitSingleTask = CardRunnable(this, 210)
    val submitMultiTask = CardRunnable(this, 209)

    /**
     * Set when a pick schedules work and cleared by finishWithReason and reset; they tell
     * finishWithReason what still has to happen.
     */
    var pendingSingle = false
    var pendingMulti = false

    private fun getDelay(): Long {
        val vm = surveyViewModel
        // Version 4 waits 1000 ms and version 5 reads the light survey delay setting. Any other
        // version, or no view model, gives 0, and then the schedule methods run their task at
        // once.
        return if (vm?.surveyData?.surveyVersion == 4L) 1000L
        else if (vm?.surveyData?.surveyVersion == 5L) LightSurveyDelayConfig.delay()
        else 0L
    }

    override fun onStateChange(state: Int) {
        // No state handling for this card
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val bottom = DimenUtils.dpToPxInt(8)
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            DimenUtils.dpToPxInt(12).let { m ->
                marginStart = m
                marginEnd = m
            }
            bottomMargin = bottom
        }
    }

    override fun finishWithReason(reason: String) {
        // Closing while a pick is flagged still acts on it: a single pick is submitted, and a pick
        // with sub-options calls showSecondQuestion, before the card finishes.
        if (pendingSingle) {
            surveyViewModel?.submitAnswer()
        }
        if (pendingMulti) {
            showSecondQuestion()
        }
        // Cleared before super, so a later finish or reset does not act on the same pick again.
        pendingSingle = false
        pendingMulti = false
        super.finishWithReason(reason)
    }

    override fun render() {
        val vm = surveyViewModel ?: return
        val question = vm.currentQuestion

        if (question != null) {
            // Option index
            question.optionList.size.let { count ->
                for (i in 0 until count) {
                    val option = ListProtector.get(question.optionList, i)
                    if (option != null) {
                        // Indexes are 1-based; with three options the labels are "[1]", "[2]" and
                        // "[3]", keyed by optionId.
                        option.index = i + 1
                        val optIndex = option.index
                        vm.optionIndexMap[option.optionId] = StringBuilderUtils.build(StringBuilderUtils.obtain().append('[').append(optIndex).append(']'))
                    }
                }
            }

            // Apply theme
            GestureViewTags.applyStyle(closeIv, ThemeHolder2.closeIconStyle.value)
            GestureViewTags.applyStyle(ratingStar, ThemeHolder2.ratingStarStyle.value)

            // Title
            titleTv.text = question.title

            // Close button
            ViewUtils.bindCloseClick(closeIv, CardClickListener(this, 184))

            // Star rating callback
            ratingStar.setValue(0)
            // The stars are set back to zero before the listener is attached, so each render
            // starts unrated.
            ratingStar.setOnValueSelectedListener(StarRatingListener(question, vm, this))

            // Offline mode
            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this)
            }

            setOnClickListener(null)
        }

        SurveyBaseCard.decorateCloseIcon(closeIv)
    }

    fun scheduleMultiSubmit() {
        pendingMulti = true
        val delay = getDelay()
        if (delay > 0L) {
            // Clears every pending callback and message on the card's handler, so an earlier
            // pick's task cannot fire after this one.
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(delay, uiHandler, submitMultiTask)
        } else {
            submitMultiTask.run()
        }
    }

    fun scheduleSingleSubmit() {
        // Works like scheduleMultiSubmit but flags and posts the single-submit task.
        pendingSingle = true
        val delay = getDelay()
        if (delay > 0L) {
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(delay, uiHandler, submitSingleTask)
        } else {
            submitSingleTask.run()
        }
    }

    override fun reset() {
        super.reset()
        pendingSingle = false
        pendingMulti = false
    }
}
