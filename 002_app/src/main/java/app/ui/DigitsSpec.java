/*
 * Marker interface with no members, implemented by FixedDigits.
 */
package app.ui;

public interface DigitsSpec {

}
