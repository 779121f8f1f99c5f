/*
 * Empty abstract base type with no members of its own; StreamComplete extends it.
 */
package app.ui;

public abstract class StreamEvent {
}
