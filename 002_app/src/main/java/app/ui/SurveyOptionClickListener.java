/*
 * Click handler for one option in a SurveySecondView. A click dismisses the other options, shows
 * the clicked view as selected, and records the option as the view model's selected option and in
 * its selected set. If the survey is not version 3, or the option has no follow-up questions, the
 * submit button is shown, enabled and made fully opaque. Otherwise the button is hidden, the
 * second question is prepared, the entry time is stamped, and the whole view fades out over 500 ms
 * with a listener that receives the option.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.android.livesdk.survey.model.SurveyOption;
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;

import java.util.List;
import java.util.Set;

public final class SurveyOptionClickListener extends ClickListenerBase {
    public final SurveyOption mOption;
    public final SurveySecondView surveyView;

    public SurveyOptionClickListener(SurveySecondView surveyView, SurveyOption option) {
        super(1000L);
        this.surveyView = surveyView;
        mOption = option;
    }

    @Override
    public final void onClick(View view) {
        // Other options are dismissed before this one is marked, so only the clicked option looks
        // selected.
        surveyView.dismissOthers();
        if (view != null) {
            view.setBackgroundResource(SurveyDrawableHelper.getDrawableRes(true));
        }
        SurveyViewModel viewModel = surveyView.viewModel;
        if (viewModel != null) {
            viewModel.mSelectedOption = mOption;
            Set<SurveyOption> mSelectedOptionSet = viewModel.mSelectedOptionSet;
            // A null selected set still leaves mSelectedOption updated.
            if (mSelectedOptionSet != null) {
                mSelectedOptionSet.add(mOption);
            }
        }
        SurveyViewModel viewModel2 = surveyView.viewModel;
        SurveyData surveyDataV2;
        // A missing view model or survey data counts as not version 3 and takes the plain submit
        // path.
        boolean z = viewModel2 != null && (surveyDataV2 = viewModel2.surveyData) != null && surveyDataV2.surveyVersion == 3L;
        if (!z) {
            // Visibility 0 is View.VISIBLE.
            ViewUtils.setVisibility(surveyView.getSubmitBtn(), 0);
            surveyView.getSubmitBtn().setEnabled(true);
            ViewUtils.setAlpha(surveyView.getSubmitBtn(), 1.0f);
            return;
        }
        List<SurveySecondQuestion> list = mOption.secondList;
        // A null or empty follow-up list behaves like a survey without second questions.
        if (list == null || list.isEmpty()) {
            ViewUtils.setVisibility(surveyView.getSubmitBtn(), 0);
            surveyView.getSubmitBtn().setEnabled(true);
            ViewUtils.setAlpha(surveyView.getSubmitBtn(), 1.0f);
        } else {
            // 4 is View.INVISIBLE, so the button is hidden but keeps its space in the layout.
            ViewUtils.setVisibility(surveyView.getSubmitBtn(), 4);
            SurveyViewModel viewModel3 = surveyView.viewModel;
            if (viewModel3 != null) {
                viewModel3.prepareSecondQuestion();
            }
            SurveyViewModel viewModel4 = surveyView.viewModel;
            if (viewModel4 != null) {
                // The monotonic elapsed clock is used, so wall-clock changes do not shift the
                // stamp.
                viewModel4.enterTimeOnSecondQuestion = SystemClock.elapsedRealtime();
            }
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500L);
            // fillAfter keeps the view at alpha 0 once the fade ends.
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(
                    new SurveyOptionAnimationListener(surveyView, mOption));
            surveyView.startAnimation(alphaAnimation);
        }
    }
}
