/*
 * Final class with an empty body and only the default constructor.
 */
package app.ui;

public final class PlaceholderStubC {
}
