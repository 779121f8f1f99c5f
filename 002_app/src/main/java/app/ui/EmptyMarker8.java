/*
 * Final class with no members, carrying no state or behavior.
 */
package app.ui;

public final class EmptyMarker8 {

}
