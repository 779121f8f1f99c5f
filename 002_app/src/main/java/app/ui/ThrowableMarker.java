/*
 * Throwable subclass adding no fields or methods; only its type differs.
 */
package app.ui;

public final class ThrowableMarker extends Throwable {
}
