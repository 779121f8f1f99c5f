/*
 * Empty final class that declares no members or behavior.
 */
package app.ui;

public final class UnusedMarkerB {
}
