/*
 * Empty final class with no members, fields or methods to call.
 */
package app.ui;

public final class AnchorPlaceholder {
}
