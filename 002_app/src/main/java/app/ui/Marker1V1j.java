/*
 * Empty final class with only the implicit no-argument constructor.
 */
package app.ui;

public final class Marker1V1j {
}
