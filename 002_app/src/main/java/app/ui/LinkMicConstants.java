/*
 * Declares an empty final class with no constants, fields or methods.
 */
package app.ui;

public final class LinkMicConstants {
}
