/*
 * An empty abstract class with no members, so subclasses get only the type from it.
 */
package app.ui;

public abstract class AbstractPlaceholder {
}
