/*
 * Editor state with no fields, exposed as one shared instance.
 */
package app.ui;

public final class EmptyEditorState extends EditorState2 {
    public static final EmptyEditorState INSTANCE = new EmptyEditorState();
}
