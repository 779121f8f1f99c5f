/*
 * Final class with no fields or methods; only its type is usable.
 */
package app.ui;

public final class EmptyHolder10 {
}
