/*
 * Checked exception with no fields; callers must declare or catch it.
 */
package app.ui;

public final class InternalFailureException extends Exception {
}
