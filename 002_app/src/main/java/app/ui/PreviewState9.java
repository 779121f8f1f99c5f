/*
 * Abstract base with no members, extended by the singleton error and idle preview states.
 */
package app.ui;

public abstract class PreviewState9 {
}
