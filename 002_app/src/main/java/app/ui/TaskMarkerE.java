/*
 * An empty final class with no members; only its type can be used.
 */
package app.ui;

public final class TaskMarkerE {
}
