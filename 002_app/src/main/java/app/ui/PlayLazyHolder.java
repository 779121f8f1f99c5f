/*
 * LongDataKey subtype typed to PlayRuntimeState values, with no members.
 */
package app.ui;

public final class PlayLazyHolder extends LongDataKey<PlayRuntimeState> {
}
