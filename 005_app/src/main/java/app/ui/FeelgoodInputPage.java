/*
 * Survey page variant whose option list uses the input-style adapter and which, outside the legacy
 * flag, sets up a tappable hint view inside the inflated page. Before handing off to the base
 * page's binding, bindView may rewrite the show data: for a rating question it replaces the option
 * text with the one-based option index. After binding, it finds the hint view, styles it with a
 * rounded background and an icon placed by layout direction, and attaches a touch listener built
 * from two lazy values. setSubmitEnabled then reuses that stored hint view by showing or hiding
 * it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodPageConfig;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeelgoodInputPage extends FeelgoodPageBase {
    /**
     * Set only by bindView on the non-legacy path when the hint view is found; it stays null
     * otherwise, so setSubmitEnabled then has nothing to toggle.
     */
    public TuxTextView hintView;

    /**
     * Under the legacy flag the base behaviour applies; otherwise enabling shows the hint view (0,
     * VISIBLE) and disabling hides it (8, GONE), and nothing happens before bindView has stored
     * the view.
     */
    @Override
    public final void setSubmitEnabled(boolean z) {
        if (FeelgoodLegacyFlag.isEnabled()) {
            super.setSubmitEnabled(z);
            return;
        }
        TuxTextView tuxTextView = this.hintView;
        if (tuxTextView != null) {
            ViewUtils.setVisibility(z ? 0 : 8, tuxTextView);
        }
    }

    @Override
    public final OptionAdapterBase createOptionAdapter(Context context, ArrayList<FeelgoodOptionData> arrayList) {
        return new InputOptionAdapter(context, arrayList);
    }

    /**
     * Any null along valueType, surveyModel and questionnaire skips the text rewrite, but the base
     * binding below still runs.
     */
    @Override
    public final void bindView(ViewStub viewStub, Context context, TypedValueHolder showData, Aweme aweme, ISearchContextAbility iSearchContextAbility, ExtraParams extraParams) {
        SurveyShowParams surveyShowParams = showData.valueType;
        if (surveyShowParams != null) {
            FeelgoodSurveyModel feelgoodSurveyModel = surveyShowParams.surveyModel;
            if (feelgoodSurveyModel != null) {
                FeelgoodSurveyQuestionnaire feelgoodSurveyQuestionnaire = feelgoodSurveyModel.questionnaire;
                if (feelgoodSurveyQuestionnaire != null) {
                    // Default question, used unless the ad-survey branch below finds a choice
                    // question.
                    FeelgoodSurveyQuestion feelgoodSurveyQuestion = QuestionnaireUtils.getSurveyQuestion(feelgoodSurveyQuestionnaire);
                    // With the ad-survey flag only the first page config is consulted; getOrNull
                    // yields null for an empty page list, which skips the scan.
                    if (AdSurveyFlags.isEnabled() && feelgoodSurveyQuestionnaire.showConfig != null && feelgoodSurveyQuestionnaire.showConfig.pageConfig != null) {
                        FeelgoodPageConfig feelgoodPageConfig = (FeelgoodPageConfig) ListUtils3.getOrNull(0, feelgoodSurveyQuestionnaire.showConfig.pageConfig);
                        if (feelgoodPageConfig != null && feelgoodPageConfig.questionList != null) {
                            Iterator<FeelgoodSurveyQuestion> it = feelgoodPageConfig.questionList.iterator();
                            FeelgoodSurveyQuestion choiceQuestion;
                            // Scans for the first question typed as rating or single choice;
                            // reaching the end leaves choiceQuestion null.
                            while (true) {
                                if (!it.hasNext()) {
                                    choiceQuestion = null;
                                    break;
                                }
                                choiceQuestion = it.next();
                                if ((choiceQuestion.questionType != null && choiceQuestion.questionType.intValue() == QuestionType.RATING_CHOICE.getType()) || (choiceQuestion.questionType != null && choiceQuestion.questionType.intValue() == QuestionType.SINGLE_CHOICE.getType())) {
                                    break;
                                }
                            }
                            // Without a rating or single choice question the default one is kept
                            if (choiceQuestion != null) {
                                feelgoodSurveyQuestion = choiceQuestion;
                            }
                        }
                    }
                    // Only rating questions rewrite the text, so a single-choice question picked
                    // above keeps its own option text.
                    if (feelgoodSurveyQuestion != null && feelgoodSurveyQuestion.questionType != null && feelgoodSurveyQuestion.questionType.intValue() == QuestionType.RATING_CHOICE.getType()) {
                        // Rating labels are one-based: optionIndex 0 becomes "1" and optionIndex 4
                        // becomes "5".
                        showData.optionText = String.valueOf(showData.optionIndex + 1);
                    }
                }
            }
        }
        // Runs after the rewrite, so the base page binds the adjusted optionText; the hint setup
        // below reads pageView afterwards and stops if it is still null.
        super.bindView(viewStub, context, showData, aweme, iSearchContextAbility, extraParams);
        if (!FeelgoodLegacyFlag.isEnabled() && context != null) {
            View view = this.pageView;
            if (view == null) {
                return;
            }
            // A missing page view or hint view ends the setup quietly and leaves hintView as it
            // was.
            TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.b6s);
            if (tuxTextView == null) {
                return;
            }
            this.hintView = tuxTextView;
            tuxTextView.setHint(context.getString(2131837061));
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.backgroundColor = 2131100594;
            gradientDrawableBuilder.cornerRadius = DimensionUtils.dp((Integer) 10);
            ((View) tuxTextView).setBackground(gradientDrawableBuilder.build(context));
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = 2130774440;
            iconDrawableBuilder.width = DensityUtils.toPx(DimensionUtils.dp((Number) 14));
            iconDrawableBuilder.height = DensityUtils.toPx(DimensionUtils.dp((Number) 14));
            iconDrawableBuilder.color = 2131100655;
            TuxIconDrawable build = iconDrawableBuilder.build(context);
            // The inset is 12 dp on the outer side and 2 dp toward the text: left 12 and right 2
            // in left-to-right layouts, swapped for right-to-left, where the icon sits on the
            // right.
            InsetDrawable insetDrawable = RtlUtils.isRtl(context) ? new InsetDrawable(build, DensityUtils.toPx(DimensionUtils.dp((Integer) 2)), 0, DensityUtils.toPx(DimensionUtils.dp((Integer) 12)), 0) : new InsetDrawable(build, DensityUtils.toPx(DimensionUtils.dp((Integer) 12)), 0, DensityUtils.toPx(DimensionUtils.dp((Integer) 2)), 0);
            // Puts the icon at the start side: the right drawable for right-to-left, the left
            // drawable otherwise.
            if (RtlUtils.isRtl(context)) {
                ((AppCompatTextView) tuxTextView).setCompoundDrawablesWithIntrinsicBounds(null, null, insetDrawable, null);
            } else {
                ((AppCompatTextView) tuxTextView).setCompoundDrawablesWithIntrinsicBounds(insetDrawable, null, null, null);
            }
            // Extends the hint's touch area by a 10 dp amount.
            ViewAlphaUtils.setTouchArea(tuxTextView, DimensionUtils.dp((Integer) 10));
            // The formatter receives the provider's lazy value, not its result, and the touch
            // listener gets both, so one provider instance is reached directly and through the
            // formatter.
            LazyValue create = LazyFactory.create(new HintTextProvider(context, tuxTextView));
            LazyValue lazyValue = LazyFactory.create(new HintTextFormatter(context, create));
            ViewUtils.setTouchListener(tuxTextView, new SearchInputSheetClickListener(tuxTextView, context, lazyValue, create));
        }
    }

    /**
     * This page holds nothing that needs releasing.
     */
    @Override
    public final void onRelease() {
    }
}
