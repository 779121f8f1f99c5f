/*
 * Declares nothing; instances carry no state or behavior.
 */
package app.ui;

public final class ResourceListPlaceholder {
}
