/*
 * Defines a satisfaction-survey card that applies only when the show params carry a post in photo
 * mode. The params object itself is returned as the cell's view data. Title and cell class are
 * reported as null. The view comes from the photo assem made by createAssem, with a fixed photo
 * card config.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.ui;

import X._02qW;
import X._02qc;

import app.ui.CardDataType;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.CardConfigType;
import app.ui.CardCellItem;
import app.ui.CardConfig2;
import app.ui.SurveyShowParams;
import app.ui.SatisfactionSurveyPhotoCardConfig;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;

public final class SearchSatisfactionSurveyPhotoProtocol implements ISearchCardProtocol<SurveyShowParams> {
    public final _02qc dataType = _02qW.LIZ(SurveyShowParams.class);
    public final CardConfig2<SurveyShowParams> config = new SatisfactionSurveyPhotoCardConfig();

    @Override
    public final CardDataType<SurveyShowParams> getDataType() {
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
        SurveyShowParams surveyShowParams = (SurveyShowParams) cardData;
        // A null aweme returns false at once, so isPhotoMode is only called with a non-null post.
        if (surveyShowParams.aweme != null && AwemeExtKt.isPhotoMode(surveyShowParams.aweme)) {
            return true;
        }
        return false;
    }

    @Override
    public final CardCellItem createViewData(CardConfigType cardData) {
        SurveyShowParams surveyShowParams = (SurveyShowParams) cardData;
        // No conversion happens: the same params instance serves as the cell item.
        return surveyShowParams;
    }

    @Override
    public final ReusedUIAssem<? extends ChatContentType> createAssem() {
        return new SearchSatisfactionSurveyPhotoAssem();
    }

    @Override
    public final CardConfig2<SurveyShowParams> getConfig() {
        return config;
    }
}
