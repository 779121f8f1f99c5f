/*
 * Hook stored by SafSceneConfigBuilder; it returns a boolean for each SafResultEvent.
 */
package app.ui;

public interface SafResultInterceptor {
    boolean intercept(SafResultEvent onResultEvent);
}
