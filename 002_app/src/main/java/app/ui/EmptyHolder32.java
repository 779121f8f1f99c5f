/*
 * Declares an empty final class that holds no fields or methods.
 */
package app.ui;

public final class EmptyHolder32 {
}
