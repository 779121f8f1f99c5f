/*
 * Decides whether a satisfaction survey may be shown and builds what it needs. requestSurvey
 * checks the model's survey ID against an allow-list, collects a token from the fragment's search
 * metadata, and parses both the JSON and the questionnaire's custom text. It then dispatches a
 * visibility payload to the fragment's app container. A feature flag, read once at construction,
 * chooses whether the allow-list comes from a lazily built value or from a config singleton cached
 * in surveyIds. dismissSurvey dispatches a payload with null params instead.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.viewmodel;

import X._02td;

import app.ui.StringBuilderUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.StringUtils2;
import app.ui.ListUtils2;
import app.ui.GsonProvider2;
import app.ui.AppContainer;
import app.ui.SearchModelUtils;
import app.ui.FeelgoodSurveyListener;
import app.ui.SearchMetaInfo;
import app.ui.FeatureFlags9;
import app.ui.SurveyViewModel2;
import app.ui.VisibilityPayload;
import app.ui.FeelgoodSurveyParams;
import app.ui.SingletonHolder9;
import app.ui.SurveyShowParams;
import app.ui.SurveyIdsInitializer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.n;
import com.google.gson.s;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.CustomText;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.config.SearchUsefulnessSurveyConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSatisfactionSurveyVM extends ViewModel implements FeelgoodSurveyListener, SurveyViewModel2 {
    public List surveyIds;
    public final Gson gson;
    public SurveyShowParams feed;
    public final int featureFlag = FeatureFlags9.value;
    /**
     * lazySurveyIds exists only when the flag is negative. Otherwise it stays null, and
     * requestSurvey never reads it because it checks the same flag first.
     */
    public final LazyValue lazySurveyIds = featureFlag < 0 ? LazyFactory.create(new SurveyIdsInitializer()) : null;

    public SearchSatisfactionSurveyVM() {
        this.gson = GsonProvider2.getInstance().getGson();
    }

    @Override
    public final void requestSurvey(Fragment fragment, n json, FeelgoodSurveyModel feelgoodSurveyModel, Map<String, String> map) {
        Iterable allowedSurveyIds;
        // Without a model there is no survey ID to check, so nothing is dispatched.
        if (feelgoodSurveyModel == null) {
            return;
        }
        if (featureFlag < 0) {
            allowedSurveyIds = (Iterable) lazySurveyIds.getValue();
        }
        else {
            List list = surveyIds;
            // The first call on the non-lazy path resolves the IDs from the config singleton and
            // caches them. If the config or its list is null, _02td.INSTANCE is cached instead, so
            // later calls never read the config again.
            if (list == null) {
                SearchUsefulnessSurveyConfig config = (SearchUsefulnessSurveyConfig) SingletonHolder9.config.getValue();
                if (config != null) {
                    List configuredIds = config.surveyId;
                    list = configuredIds != null ? configuredIds : _02td.INSTANCE;
                }
                else {
                    list = _02td.INSTANCE;
                }
                surveyIds = list;
            }
            allowedSurveyIds = list;
        }
        FeelgoodSurveyQuestionnaire questionnaire = feelgoodSurveyModel.questionnaire;
        // Stops unless ListUtils2.contains accepts the questionnaire's surveyID against the
        // allowed IDs; a null questionnaire passes a null ID to that check.
        if (!ListUtils2.contains(questionnaire != null ? questionnaire.surveyID : null, allowedSurveyIds)) {
            return;
        }
        SearchMetaInfo searchMetaInfo = SearchModelUtils.getMetaInfo(fragment);
        HashMap tokenMap;
        // token_type and token come from the fragment's feelGoodToken map. Missing meta info, a
        // missing map, or a value that is not a String each turn the part into null.
        Object tokenTypeObj = searchMetaInfo != null && (tokenMap = searchMetaInfo.feelGoodToken) != null ? tokenMap.get("token_type") : null;
        String tokenType = tokenTypeObj instanceof String ? (String) tokenTypeObj : null;
        HashMap tokenMap2;
        Object tokenObj = searchMetaInfo != null && (tokenMap2 = searchMetaInfo.feelGoodToken) != null ? tokenMap2.get("token") : null;
        // If either part is empty or null, the submit token is null; for example, type "t1" with
        // token "abc" gives "t1 abc".
        String token = tokenObj instanceof String ? (String) tokenObj : null;
        // Submitted token has the form "<token_type> <token>"
        String feelGoodTokenForSubmit = StringUtils2.isNotEmpty(token) && StringUtils2.isNotEmpty(tokenType)
                ? StringBuilderUtils.release(StringBuilderUtils.obtain().append(tokenType).append(' ').append(token)) : null;
        FeelgoodSurveyModel responseModel;
        try {
            Gson gson = this.gson;
            // The passed JSON is parsed into a new model, separate from feelgoodSurveyModel. If
            // gson is null or fromJson throws s, responseModel is null, and the payload is still
            // dispatched with it.
            responseModel = gson != null ? (FeelgoodSurveyModel) GsonProtectorUtils.fromJson(gson, json, FeelgoodSurveyModel.class) : null;
        }
        catch (s unused) {
            responseModel = null;
        }
        CustomText customText = null;
        FeelgoodSurveyQuestionnaire modelQuestionnaire = feelgoodSurveyModel.questionnaire;
        if (modelQuestionnaire != null) {
            // customText is held as a JSON string inside the questionnaire and is decoded on its
            // own. A throw of s leaves customText null without stopping the request.
            String customTextJson = modelQuestionnaire.customText;
            if (customTextJson != null) {
                try {
                    Gson gson = this.gson;
                    if (gson != null) {
                        customText = (CustomText) GsonProtectorUtils.fromJson(gson, customTextJson, CustomText.class);
                    }
                }
                catch (s ignored) {
                }
            }
        }
        // The caller's map is passed through unchanged, next to the parsed model, the combined
        // token and the custom text.
        AppContainer.of(fragment).dispatch(new VisibilityPayload(new FeelgoodSurveyParams(responseModel, feelGoodTokenForSubmit, map, customText)));
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("Feelgood request success, questionnaire = ").append(json));
    }

    public final void dismissSurvey(Fragment fragment) {
        // A payload with null params is the signal used to hide the survey.
        AppContainer.of(fragment).dispatch(new VisibilityPayload(null));
    }

    @Override
    public final void clearState() {
    }

    public final SurveyShowParams getFeed() {
        // feed is not read by requestSurvey; it is only stored and returned through these
        // accessors.
        return this.feed;
    }

    public final void setFeed(SurveyShowParams feed) {
        this.feed = feed;
    }
}
