/*
 * Editor options implementation with no members, adding nothing to the interface.
 */
package app.ui;

public final class EmptyEditorOptions implements EditorOptions {
}
