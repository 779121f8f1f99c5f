/*
 * Implements the AI theater callback with an empty handler, so events are ignored.
 */
package app.ui;

public final class NoOpAiTheaterCallback implements AiTheaterCallback {
    public final void onEvent() {}
}
