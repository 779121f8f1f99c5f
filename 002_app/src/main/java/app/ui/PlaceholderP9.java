/*
 * Class with no members, fields or behaviour.
 */
package app.ui;

public final class PlaceholderP9 {}
