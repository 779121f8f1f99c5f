/*
 * Abstract base with no members for the scenery states, such as SceneryStateIdle.
 */
package app.ui;

public abstract class SceneryState {
}
