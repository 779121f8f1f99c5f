/*
 * Marker interface with no members, implemented by editor option types such as MainEditorState.
 */
package app.ui;

public interface EditorOptions {
}
