/*
 * StateHandler that declares nothing of its own, so it has only the behaviour StateHandler itself
 * defines.
 */
package app.ui;

public final class NoOpStateHandler implements StateHandler {
}
