/*
 * Declares a final class that holds nothing and does nothing.
 */
package app.ui;

public final class EmptyStateHolder4 {
}
