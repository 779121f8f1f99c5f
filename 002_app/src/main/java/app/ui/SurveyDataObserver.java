/*
 * Builds and shows the second-step survey view when survey data with at least one question
 * arrives. A new SurveySecondView is bound to the fragment's view model and the data, replaces
 * whatever the fragment's content container held, and enables the survey. The fragment is then
 * told the view was added and watches its layout changes.
 */
package app.ui;

import app.listener.MultiLayoutChangeListener;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.livesetting.watchlive.LivePreviewFullScreenSurveyUIFix;
import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.android.livesdk.survey.model.SurveyQuestion;

import java.util.List;

public final class SurveyDataObserver<T> implements Observer {
    public final SurveyFragment fragment;

    public SurveyDataObserver(SurveyFragment surveyFragment, int i) {
        this.fragment = surveyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SurveyData surveyData = (SurveyData) obj;
        // Null data, or a null or empty question list, leaves the current view untouched.
        if (surveyData != null) {
            List<SurveyQuestion> list = surveyData.questionList;
            if (list != null && list.size() > 0) {
                SurveyFragment surveyFragment = this.fragment;
                final SurveySecondView surveySecondView = new SurveySecondView(surveyFragment.getContext());
                surveySecondView.setSurveyViewModel(surveyFragment.surveyViewModel);
                surveySecondView.bindData(surveyData);
                ViewUtils.removeAllViews(surveyFragment.getSurveyContentContainer());
                // -1 by -1 is MATCH_PARENT in both directions; gravity 1 centres horizontally.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = 1;
                ViewUtils2.initView(surveySecondView);
                surveySecondView.setLayoutParams(layoutParams);
                surveyFragment.getSurveyContentContainer().addView(surveySecondView, layoutParams);
                surveyFragment.setSurveyEnable(true);
                if (LivePreviewFullScreenSurveyUIFix.fix()) {
                    surveyFragment.screenWidth = ScreenUtils6.getScreenWidth();
                    surveyFragment.screenHeight = ScreenUtils6.getScreenHeight();
                    // With the fix flag on, a width of 360 dp counts as small and 800 dp does not;
                    // the limit is 640 dp inclusive.
                    surveyFragment.isSmallScreen = ((float) ResourceUtils.pxToDp((int) surveyFragment.screenWidth)) <= 640.0f;
                }
                surveyFragment.onSurveyViewAdded(surveySecondView);
                surveySecondView.addOnLayoutChangeListener(new MultiLayoutChangeListener(surveyFragment, surveySecondView, 3));
            }
        }
    }
}
