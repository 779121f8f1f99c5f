/*
 * Empty final class with no fields and a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderD {
    public EmptyHolderD() {
    }
}
