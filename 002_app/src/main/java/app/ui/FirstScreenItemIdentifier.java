/*
 * A single-method contract for an item to supply its unique first-screen id.
 */
package app.ui;

public interface FirstScreenItemIdentifier {
    String uniqueItemIdForFirstScreen();
}
