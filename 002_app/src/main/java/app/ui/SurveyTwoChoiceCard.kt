/*
 * Base for survey cards that show one question with two answer buttons and a close icon. render
 * fills the title and buttons from the view model's current question and records a bracketed label
 * for each option. The card itself is the click listener for both buttons and the close icon.
 * onClick turns a tap into the selected option, then either opens the second-level question or
 * submits the answer and finishes the card.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.exp.LivePreviewExtraCardDetail
import online.lihon.tiktok.R

abstract class SurveyTwoChoiceCard(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : SurveyBaseCard(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Each lookup runs once, on first read, and the view it finds is cached; the private getters
     * below read through these.
     */
    val titleTvLazy = lazy { findViewById<TuxTextView>(R.id.d8m) }
    val closeIvLazy = lazy { findViewById<TuxIconView>(R.id.e_p) }
    val firstBtnLazy = lazy { findViewById<ActionButton2>(R.id.cx4) }
    val secondBtnLazy = lazy { findViewById<ActionButton2>(R.id.d1o) }

    private val titleTv: TuxTextView get() = titleTvLazy.value
    private val closeIv: TuxIconView get() = closeIvLazy.value
    private val firstBtn: ActionButton2 get() = firstBtnLazy.value
    private val secondBtn: ActionButton2 get() = secondBtnLazy.value

    private fun setStandardStyle(button: ActionButton2) {
        button.updateStyle {
            it.cornerStyle = ButtonCornerStyle.STANDARD
        }
    }

    override fun render() {
        // Without a view model nothing is drawn, not even the corner style or the close icon
        // decoration below.
        val vm = surveyViewModel ?: return
        val question = vm.currentQuestion

        if (question != null) {
            // Apply theme
            GestureViewTags.applyStyle(closeIv, ThemeHolder2.closeIconStyle.value)
            GestureViewTags.applyStyle(firstBtn, ThemeHolder2.firstButtonStyle.value)
            GestureViewTags.applyStyle(secondBtn, ThemeHolder2.secondButtonStyle.value)

            // Title
            titleTv.text = question.title

            // Options
            if (question.optionList.size >= 2) {
                // Only the first two options are used, and only when at least two exist; with
                // fewer, the buttons keep whatever text and listeners they had. Indexes are
                // 1-based, so the first option gets index 1 and the label "[1]" under its
                // optionId.
                val opt1 = ListProtector.get(question.optionList, 0)
                opt1.index = 1
                vm.optionIndexMap[opt1.optionId] = "[1]"
                firstBtn.text = opt1.content
                ViewUtils.bindClick(firstBtn, this)

                val opt2 = ListProtector.get(question.optionList, 1)
                opt2.index = 2
                vm.optionIndexMap[opt2.optionId] = "[2]"
                secondBtn.text = opt2.content
                ViewUtils.bindClick(secondBtn, this)
            }

            // Offline mode
            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this)
            }

            // Clears any card-level listener, so taps on the card body do nothing; Android still
            // marks the view clickable.
            setOnClickListener(null)
            ViewUtils.bindCloseClick(closeIv, this)
        }

        // Button corner style from the card detail
        val cardDetail: LivePreviewExtraCardDetail? = ExtraCardHelper.getCardDetail(ExtraCardType.LIVE_SURVEY_CARD)
        // This runs even when there is no current question; a null detail or a false flag leaves
        // the corner style unchanged.
        if (cardDetail?.optButtonCorner == true) {
            setStandardStyle(firstBtn)
            setStandardStyle(secondBtn)
        }

        SurveyBaseCard.decorateCloseIcon(closeIv)
    }

    override fun onClick(view: View?) {
        val vm = surveyViewModel
        // The previous pick is cleared on every click, including a tap on the close icon.
        vm?.currentOption = null

        when (val id = view?.id) {
            R.id.e_p -> {
                // Close button
                if (surveyViewModel != null) {
                    finishWithReason("user_close")
                }
            }
            R.id.cx4, R.id.d1o -> {
                // Option button - select the corresponding option
                val option = if (id == R.id.cx4) 0 else 1
                val clickedVm = surveyViewModel ?: return
                val question = clickedVm.currentQuestion ?: return
                val optionList = question.optionList ?: return
                val selectedOption = ListProtector.get(optionList, option) ?: return
                clickedVm.currentOption = selectedOption
                clickedVm.selectedOptions.add(selectedOption)

                // Second-level question is shown only for survey version 5
                if (!selectedOption.secondList.isNullOrEmpty() && surveyViewModel?.surveyData?.surveyVersion == 5L) {
                    showSecondQuestion()
                    return
                }

                surveyViewModel?.submitAnswer()
                finishWithReason("submit")
            }
        }
    }
}
