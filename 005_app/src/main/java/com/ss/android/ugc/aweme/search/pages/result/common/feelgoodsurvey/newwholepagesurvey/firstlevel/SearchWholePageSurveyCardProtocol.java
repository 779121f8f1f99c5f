/*
 * Turns a search mix-feed entry into a whole-page survey card. It reports a survey only when the
 * entry's feedback card carries a questionnaire. It wraps that questionnaire in a survey model and
 * picks emoji or star styling from a setting. Title and cell class are reported as null, and the
 * card's view comes from the assem that createAssem returns, alongside a fixed whole-page card
 * config.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel;

import X._02qW;
import X._02qc;

import app.ui.CardDataType;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.CardConfigType;
import app.ui.CardCellItem;
import app.ui.CardConfig2;
import app.ui.WholePageSurveySettings;
import app.ui.SurveyStyle;
import app.ui.WholePageSurveyCardConfig;
import app.ui.WholePageSurveyItem;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeedbackCard;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchWholePageSurveyCardProtocol implements ISearchCardProtocol<SearchMixFeed> {
    public final _02qc dataType = _02qW.LIZ(SearchMixFeed.class);
    public final CardConfig2<SearchMixFeed> config = new WholePageSurveyCardConfig();

    @Override
    public final CardDataType<SearchMixFeed> getDataType() {
        return (CardDataType) dataType;
    }

    @Override
    public final String getCardTitle() {
        return null;
    }

    @Override
    public final Class<? extends PowerCell<? extends ListItem>> getCellClass() {
        return null;
    }

    @Override
    public final boolean hasSurvey(CardConfigType cardData) {
        SearchMixFeed searchMixFeed = (SearchMixFeed) cardData;
        FeedbackCard feedbackCard = searchMixFeed.getFeedbackCard();
        // Both the feedback card and its questionnaire must be non-null; a feedback card without a
        // questionnaire gives false.
        if (feedbackCard != null && feedbackCard.questionnaire != null) {
            return true;
        }
        return false;
    }

    @Override
    public final CardCellItem createViewData(CardConfigType cardData) {
        FeelgoodSurveyQuestionnaire questionnaire;
        SearchMixFeed searchMixFeed = (SearchMixFeed) cardData;
        FeedbackCard feedbackCard = searchMixFeed.getFeedbackCard();
        // createViewData does not require hasSurvey to have passed: a missing feedback card still
        // yields a model, wrapping a null questionnaire.
        if (feedbackCard != null) {
            questionnaire = feedbackCard.questionnaire;
        }
        else {
            questionnaire = null;
        }
        FeelgoodSurveyModel feelgoodSurveyModel = new FeelgoodSurveyModel(questionnaire);
        // Only a surveyStyle value of exactly 1 selects the emoji style; any other value, such as
        // 0 or 2, falls through to the star style.
        if (((Number) WholePageSurveySettings.surveyStyle.getValue()).intValue() == 1) {
            return new WholePageSurveyItem(searchMixFeed, feelgoodSurveyModel, SurveyStyle.EMOJI_SURVEY);
        }
        return new WholePageSurveyItem(searchMixFeed, feelgoodSurveyModel, SurveyStyle.STAR_SURVEY);
    }

    @Override
    public final ReusedUIAssem<? extends ChatContentType> createAssem() {
        return new SearchWholePageSurveyCardAssem();
    }

    @Override
    public final CardConfig2<SearchMixFeed> getConfig() {
        return config;
    }
}
