/*
 * Declares an empty abstract base class with no members; IdleSearchState extends it.
 */
package app.ui;

public abstract class SearchStatus {
}
