/*
 * Empty final class with no fields or methods.
 */
package app.ui;

public final class RechargePlaceholder {
}
