/*
 * Empty abstract base for editor states, whose subtypes carry meaning by their type alone.
 */
package app.ui;

public abstract class EditorState2 {
}
