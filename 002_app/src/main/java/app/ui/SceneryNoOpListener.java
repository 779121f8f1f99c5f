/*
 * Shared singleton of the empty SceneryModeListener interface, with no behavior.
 */
package app.ui;

public final class SceneryNoOpListener implements SceneryModeListener {

  public static final SceneryNoOpListener INSTANCE = new SceneryNoOpListener();
}
