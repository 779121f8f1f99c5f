/*
 * Click handler for the survey card that branches on the clicked view's id and does nothing for
 * any other id. One id resets the presenter to the first question, clears the input answer and the
 * selection, and plays a 100 ms alpha animation on the extra stub. The other builds an answer for
 * the current question, caches it under the item's aid, sends a submit event and a toast, restores
 * submit state and may notify the search context. Both branches read and write shared
 * InnerFlowSurveyView fields and the static SearchSurveyState.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerDataContent;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class FeelgoodSurveyClickListener implements View.OnClickListener {
    public final InnerFlowSurveyView presenter;

    @Override
    public final void onClick(final View view) {
        final int id = view.getId();

        if (id == 2114060372) {
            // Back clicked: return to the first question
            InnerFlowSurveyView p = this.presenter;
            // isMainSurvey set to true makes the next submit use the first question and
            // selectedIndex; the empty input answer is what that submit will send as input_answer.
            p.isMainSurvey = true;
            SearchSurveyState.inputAnswer = "";
            p.selectedIndex = -1;

            CardInflater scene = p.scene;
            if (scene != null) {
                scene.reset();
            }

            ViewStub stub = p.extraStub;
            // Without a stub nothing is animated, and the adapter keeps its own selectedIndex even
            // though the presenter's index is already -1.
            if (stub != null) {
                // The fade listener reads the same 1.0-to-0.0 value, so the buttons and label fade
                // along with the stub while the option list and title rise to full alpha.
                // FeelgoodStubAnimListener completes the swap when the animation ends.
                ValueAnimator backAnimator = ObjectAnimator.ofFloat(stub, View.ALPHA, 1.0f, 0.0f);
                backAnimator.setDuration(100L);
                ValueAnimator.AnimatorUpdateListener updateL1 = new FeelgoodFadeInUpdateListener(p);
                backAnimator.addUpdateListener(updateL1);
                Animator.AnimatorListener listener = new FeelgoodStubAnimListener(stub, p);
                backAnimator.addListener(listener);
                ViewUtils.startAnimator(backAnimator);
                p.selectedIndex = -1;
                FeelgoodOptionAdapter adapter = p.optionAdapter;
                if (adapter != null) {
                    // The adapter holds its own copy of the selection, so that copy is set to -1
                    // as well and the list is redrawn.
                    adapter.selectedIndex = -1;
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (id == 2131399773) {
            // Submit button clicked
            InnerFlowSurveyView p = this.presenter;
            FeelgoodSurveyModel model = p.surveyModel;
            if (model != null) {
                FeelgoodSurveyQuestionnaire questionnaire = model.questionnaire;
                if (questionnaire != null) {
                    FeelgoodSurveyQuestion question;
                    // On the first question the answer targets the questionnaire's first question.
                    // On a follow-up it targets the question keyed by the chosen option, and a
                    // null option gives a null key.
                    if (p.isMainSurvey) {
                        question = QuestionnaireUtils.getFirstQuestion(questionnaire);
                    } else {
                        FeelgoodOptionData sel = p.selectedOption;
                        String key = sel != null ? sel.optionKey : null;
                        question = QuestionnaireUtils.getQuestionByKey(questionnaire, key);
                    }

                    FeelgoodOptionData selectedData = null;
                    // The option is picked by position: selectedIndex into the first question's
                    // options, or subSelectedIndex into the follow-up options. A null options list
                    // leaves selectedData null.
                    if (p.isMainSurvey) {
                        List<FeelgoodOptionData> options = QuestionnaireUtils.getFirstOptions(questionnaire);
                        if (options != null) {
                            selectedData = ListUtils3.getOrNull(p.selectedIndex, options);
                        }
                    } else {
                        FeelgoodOptionData sel = p.selectedOption;
                        String key = sel != null ? sel.optionKey : null;
                        List<FeelgoodOptionData> options = QuestionnaireUtils.getOptionsByKey(questionnaire, key);
                        if (options != null) {
                            selectedData = ListUtils3.getOrNull(p.subSelectedIndex, options);
                        }
                    }

                    AnswerCacheEntry cacheEntry = new AnswerCacheEntry();

                    int qType;
                    String qKey;
                    Integer typeVal = question != null ? question.questionType : null;
                    // Missing data still yields an answer: with no question, the type falls back
                    // to the value of QuestionType.INVALID and the key to an empty string.
                    if (typeVal != null) {
                        qType = typeVal;
                    } else {
                        qType = QuestionType.INVALID.getType();
                    }
                    if (question != null) {
                        String questionKey = question.questionKey;
                        qKey = questionKey != null ? questionKey : "";
                    } else {
                        qKey = "";
                    }

                    AnswerDataContent dataContent = new AnswerDataContent(selectedData);
                    AnswerData answerData = new AnswerData(qType, qKey, dataContent, p.selectedIndex);
                    cacheEntry.answer = answerData;
                    cacheEntry.ready = true;

                    LazyValue<AnswerCache> holder = AnswerCache.lazyCache;
                    AnswerCache cache = AnswerCacheAccessor.get();
                    Aweme aweme = p.aweme;
                    // The entry is cached under the item's aid. With no aweme or a null aid it is
                    // dropped, yet the tracking and the event below still run.
                    if (aweme != null) {
                        String aid = aweme.getAid();
                        if (aid != null) {
                            cache.store.put(aid, cacheEntry);
                        }
                    }

                    long startTime = p.startTimeMillis;
                    long duration = 0L;
                    // A startTimeMillis of -1 or lower counts as unset and reports 0. Otherwise,
                    // for a start of 1000 and a clock of 4500, the duration is 3500 ms.
                    if (startTime > -1L) {
                        duration = System.currentTimeMillis() - startTime;
                    }
                    Aweme aweme2 = p.aweme;
                    FeelgoodAnswerTracker.trackDuration(aweme2, duration);
                    FeedbackCardSubmitEvent event = new FeedbackCardSubmitEvent();
                    FeelgoodSurveyModel model2 = p.surveyModel;
                    FeelgoodSurveyQuestionnaire qr2 = model2 != null ? model2.questionnaire : null;
                    FeelgoodAnswerSource answerSource;
                    // The answer source and the dispatcher both depend on the step. The first
                    // question uses the shared default source and a text value holding the
                    // keyword, while a follow-up uses searchId and a choice dispatcher. Null
                    // strings become empty strings in each case.
                    if (p.isMainSurvey) {
                        answerSource = FeelgoodDefaultAnswerSource.INSTANCE;
                    } else {
                        String kw = p.searchId;
                        String kwNonNull = kw == null ? "" : kw;
                        answerSource = new FeelgoodSearchAnswerSource(kwNonNull);
                    }
                    event.setAnswerSource(qr2, answerSource);
                    FeelgoodSurveyModel model3 = p.surveyModel;
                    FeelgoodSurveyQuestionnaire qr3 = model3 != null ? model3.questionnaire : null;
                    FeelgoodAnswerDispatcher dispatcher;
                    if (p.isMainSurvey) {
                        String v = p.searchKeyword;
                        String vNonNull = v != null ? v : "";
                        dispatcher = new SurveyTextValue(vNonNull);
                    } else {
                        String kw2 = p.searchKeyword;
                        if (kw2 == null) {
                            kw2 = "";
                        }
                        String sid = p.searchId;
                        String sidNonNull = sid != null ? sid : "";
                        // Only the single subSelectedIndex is sent, as a one-element set.
                        Set<Integer> indices = Collections.singleton(p.subSelectedIndex);
                        dispatcher = new FeelgoodChoiceAnswerDispatcher(kw2, sidNonNull, indices);
                    }

                    event.setDispatcher(qr3, dispatcher);
                    String inputAnswer = SearchSurveyState.inputAnswer;
                    event.put("input_answer", inputAnswer);
                    // This duration is measured from the static FeelgoodSurveyTimer.startMillis,
                    // not from the presenter's startTimeMillis used above. A boxed long is never
                    // null, so the string is always added; a start of 10000 and a clock of 12500
                    // give "2500".
                    long now = System.currentTimeMillis();
                    long start = FeelgoodSurveyTimer.startMillis;
                    long dur = now - start;
                    Long durLong = dur;
                    if (durLong != null) {
                        String durStr = durLong.toString();
                        event.put("duration", durStr);
                    }

                    p.trackSubmit(event);
                    event.send();
                    // The toast is anchored on the clicked view and shown for 2000 ms, with fixed
                    // resource ids for its text, icon and colour.
                    ToastBuilder toast = new ToastBuilder(view);
                    toast.setTextRes(2131847203);
                    toast.setIconRes(2130774967);
                    toast.setTextColorRes(2131100610);
                    toast.setDuration(2000L);
                    toast.show();
                }
            }
            // The steps from here on run even when the model or questionnaire is missing: submit
            // is re-enabled, and the adapter's submitting flag is cleared and the list redrawn.
            p.setSubmitEnabled(true);
            FeelgoodOptionAdapter adapter = p.optionAdapter;
            if (adapter != null) {
                adapter.submitting = false;
                adapter.notifyDataSetChanged();
            }

            View root = p.rootView;
            Aweme aweme3 = p.aweme;
            // The detail ability is resolved from the root view's fragment only while the cached
            // value is null. A result that is not an IDetailBaseAbility stays null, so the lookup
            // repeats on later clicks.
            if (p.detailAbility == null) {
                IFeedFragmentAbility fragAbility;
                if (root != null) {
                    fragAbility = AbilityResolver.resolve(FragmentUtils2.findFragment(root, null));
                } else {
                    fragAbility = null;
                }
                p.detailAbility = fragAbility instanceof IDetailBaseAbility ? (IDetailBaseAbility) fragAbility : null;
            }

            IDetailBaseAbility detailAbility = p.detailAbility;
            if (detailAbility != null) {
                String aid2 = aweme3 != null ? aweme3.getAid() : null;
                boolean isCurrentAweme = detailAbility.isCurrentAweme(aid2);
                // The search context is told only when the item exists and the detail ability
                // reports its aid as the current one. The payload wraps a newly constructed
                // SearchInnerSurveyExtraData.
                if (isCurrentAweme && aweme3 != null) {
                    ISearchContextAbility searchAb = AppContext2.getSearchAbility(aweme3);
                    if (searchAb != null) {
                        SearchInnerSurveyExtraData data = new SearchInnerSurveyExtraData();
                        RotationPayload payload = new RotationPayload(data);
                        searchAb.sendEvent(payload);
                    }
                }
            }
            // submitted is set at the end of every submit click, including clicks where no answer
            // was built.
            SearchSurveyState.submitted = true;
        }
    }

    public FeelgoodSurveyClickListener(InnerFlowSurveyView presenter) {
        this.presenter = presenter;
    }
}
