/*
 * Empty marker interface; SceneryNoOpListener implements it as a singleton.
 */
package app.ui;

public interface SceneryModeListener {
}
