/*
 * Empty final class holding no state, with one public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderB3 {
    public EmptyHolderB3() {
    }
}
