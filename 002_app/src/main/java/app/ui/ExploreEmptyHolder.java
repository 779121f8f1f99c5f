/*
 * Final class with no members, holding no state or behavior.
 */
package app.ui;

public final class ExploreEmptyHolder {
}
