/*
 * Final class with no members, state or behaviour.
 */
package app.ui;

public final class PlaceholderU {
}
