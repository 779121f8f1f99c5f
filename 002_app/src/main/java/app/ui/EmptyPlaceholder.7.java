/*
 * Final class without fields or methods; it holds no state.
 */
package app.ui;

public final class EmptyPlaceholder {
}
