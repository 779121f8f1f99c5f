/*
 * Final class with no declared fields or methods.
 */
package app.ui;

public final class PlaceholderS3 {
}
