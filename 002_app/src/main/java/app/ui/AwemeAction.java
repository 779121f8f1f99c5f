/*
 * A single no-argument callback for deferred work, implemented by AwemeShowSurveyTask.
 */
package app.ui;

public interface AwemeAction {
    void run();
}
