/*
 * Holds a scene source that starts as UNKNOWN until reassigned.
 */
package app.ui;

public final class EditSourceState implements DramaBlockHierarchy {
	public SceneType4 source;

	public EditSourceState() {
		this.source = SceneType4.UNKNOWN;
	}
}
