/*
 * Reports a failed survey-answer post to the callback, inside a trace section.
 */
package app.ui;

import X._02vk;

public final class SurveyAnswerFailureConsumer implements _02vk {
    public final SurveyAnswerCallback callback;

    public SurveyAnswerFailureConsumer(SurveyAnswerCallbackImpl SurveyAnswerCallbackImpl) {
        this.callback = SurveyAnswerCallbackImpl;
    }

    @Override
    public final void accept(Object obj) {
        SurveyAnswerCallback callback = this.callback;
        TraceLogger.begin("LiveServiceApiImpl@eb22.postSurveyAnswer$2L");
        // A null error value skips onFailed, so the callback hears nothing in that case.
        if (obj != null) {
            callback.onFailed();
        }
        TraceLogger.end("LiveServiceApiImpl@eb22.postSurveyAnswer$2L");
    }
}
