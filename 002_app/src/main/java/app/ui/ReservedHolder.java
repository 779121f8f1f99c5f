/*
 * Empty final class with only a public no-argument constructor, holding no state.
 */
package app.ui;

public final class ReservedHolder {
    public ReservedHolder() { }
}
