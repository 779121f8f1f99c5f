/*
 * An empty final class with no members; it can serve only as a type.
 */
package app.ui;

public final class EmptyHolderOne2 {
}
