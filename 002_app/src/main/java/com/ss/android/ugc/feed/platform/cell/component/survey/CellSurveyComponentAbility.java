/*
 * Ability for controlling a cell's survey: binding it with a change listener, showing, hiding and
 * dismissing it, handling clicks, and querying whether it can show or is showing.
 */
package com.ss.android.ugc.feed.platform.cell.component.survey;

import helpers.Ability2;
import app.ui.CellChangeListener;

public interface CellSurveyComponentAbility extends Ability2 {
    void dismissSurvey();

    boolean canShowSurvey();

    void bindSurvey(CellChangeListener cellChangeListener);

    void hideSurvey();

    void onSurveyClick();

    void showSurvey();

    boolean isSurveyShowing();
}
