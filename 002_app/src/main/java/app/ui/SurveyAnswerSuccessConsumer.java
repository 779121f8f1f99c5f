/*
 * Forwards a successful survey-answer response to the callback by passing along its status code,
 * inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import X._02vk;

public final class SurveyAnswerSuccessConsumer implements _02vk {
    public final SurveyAnswerCallback callback;

    public SurveyAnswerSuccessConsumer(SurveyAnswerCallbackImpl SurveyAnswerCallbackImpl) {
        this.callback = SurveyAnswerCallbackImpl;
    }

    @Override
    public final void accept(Object obj) {
        SurveyAnswerCallback callback = this.callback;
        // Any value that is not a BaseResponse fails this cast before the callback runs.
        BaseResponse response = (BaseResponse) obj;
        TraceLogger.begin("LiveServiceApiImpl@eb22.postSurveyAnswer$1L");
        callback.onResult(response.statusCode);
        TraceLogger.end("LiveServiceApiImpl@eb22.postSurveyAnswer$1L");
    }
}
