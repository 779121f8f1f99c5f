/*
 * Receives a survey answer's outcome: a server status code, or a failure without one.
 */
package app.ui;

public interface SurveyAnswerCallback {
    void onResult(int statusCode);

    void onFailed();
}
