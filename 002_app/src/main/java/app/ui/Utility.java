/*
 * Final class declared without any fields or methods.
 */
package app.ui;

public final class Utility {
}
