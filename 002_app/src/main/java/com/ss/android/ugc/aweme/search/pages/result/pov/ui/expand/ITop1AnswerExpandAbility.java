/*
 * Declares an ability that binds an AnswerExpandState and can collapse it again.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand;

import app.ui.Ability2;
import app.ui.AnswerExpandState;

public interface ITop1AnswerExpandAbility extends Ability2 {

    void bindAnswerState(AnswerExpandState answerExpandState);

    void collapse();
}
