/*
 * Turns survey-answer outcomes into reports through SurveyResultReporter, always tagged
 * "live_server". A status code of 0 counts as success and is reported with an empty code. Any
 * other code, or a failure, is reported as unsuccessful.
 */
package app.ui;

import android.content.Context;

public final class SurveyAnswerCallbackImpl implements SurveyAnswerCallback {
    public final Context context;

    public SurveyAnswerCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(int statusCode) {
        // For example, status 0 reports "" with true.
        if (statusCode == 0) {
            SurveyResultReporter helper = SurveyResultReporter.INSTANCE;
            Context context = this.context;
            helper.getClass();
            SurveyResultReporter.report(context, "", "live_server", true);
            return;
        }
        SurveyResultReporter helper = SurveyResultReporter.INSTANCE;
        Context context = this.context;
        // For example, status 7 reports the code "7" with false.
        String code = String.valueOf(statusCode);
        helper.getClass();
        SurveyResultReporter.report(context, code, "live_server", false);
    }

    @Override
    public final void onFailed() {
        SurveyResultReporter helper = SurveyResultReporter.INSTANCE;
        Context context = this.context;
        helper.getClass();
        // There is no status code here, so an empty code is sent with false.
        SurveyResultReporter.report(context, "", "live_server", false);
    }
}
