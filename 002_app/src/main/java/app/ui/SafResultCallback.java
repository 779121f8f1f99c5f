/*
 * Receives one untyped result; SafResultDispatcher implements it, and SafSceneConfigBuilder
 * carries one into NavigationConfig.
 */
package app.ui;

public interface SafResultCallback {
    void onResult(Object resultObj);
}
