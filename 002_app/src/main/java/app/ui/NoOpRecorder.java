/*
 * ScriptMarker with no members of its own, so it adds no behaviour.
 */
package app.ui;

public final class NoOpRecorder implements ScriptMarker {
}
