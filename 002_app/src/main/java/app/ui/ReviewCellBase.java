/*
 * Abstract class with no members, so it adds no behavior to its subclasses.
 */
package app.ui;

public abstract class ReviewCellBase {
}
