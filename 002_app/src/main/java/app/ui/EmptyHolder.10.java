/*
 * Final class with no fields or methods.
 */
package app.ui;

public final class EmptyHolder {
}
