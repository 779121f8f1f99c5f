/*
 * Declares the feedback ability for the bot page, which shows feedback for a view with string
 * parameters, either with a flag or with a callback.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability;

import app.ui.Ability2;
import app.ui.FeedbackCallback;

import android.view.View;

import java.util.Map;

public interface TakoFeedbackAbility extends Ability2 {
    void showFeedback(View view, Map<String, String> map, boolean flag);

    void showFeedbackWithCallback(View view, Map<String, String> map, FeedbackCallback feedbackCallback);
}
