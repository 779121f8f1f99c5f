/*
 * Abstract base type for text filters, with no members of its own.
 */
package app.ui;

public abstract class TextFilter {
}
