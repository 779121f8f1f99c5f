/*
 * Declares an empty public interface that has no members.
 */
package app.ui;

public interface PlaceholderI {
}
