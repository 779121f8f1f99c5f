/*
 * Holds one eagerly created instance of an otherwise empty class.
 */
package app.ui;

public final class ImEmptyFactory {

    public static final ImEmptyFactory INSTANCE = new ImEmptyFactory();
}
