/*
 * Empty final class with no members; it declares nothing to call.
 */
package app.ui;

public final class OrderUtils {
}
