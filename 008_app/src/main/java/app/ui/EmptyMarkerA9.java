/*
 * Final class with no fields or methods; only its type can be used.
 */
package app.ui;

public final class EmptyMarkerA9 {
}
