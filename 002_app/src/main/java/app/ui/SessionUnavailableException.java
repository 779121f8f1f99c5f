/*
 * Checked exception without a message, thrown into the no-op API's failed calls.
 */
package app.ui;

public final class SessionUnavailableException extends Exception {
}
