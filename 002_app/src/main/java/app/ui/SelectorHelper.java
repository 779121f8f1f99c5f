/*
 * An empty class with no state or behaviour. SelectorController creates one when it is
 * constructed.
 */
package app.ui;

public final class SelectorHelper {
}
