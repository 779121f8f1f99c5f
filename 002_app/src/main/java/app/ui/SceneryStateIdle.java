/*
 * Stateless idle SceneryState, exposed as one shared INSTANCE.
 */
package app.ui;

public final class SceneryStateIdle extends SceneryState {
    public static final SceneryStateIdle INSTANCE = new SceneryStateIdle();
}
