/*
 * Holds no state and does nothing; only a public no-argument constructor is declared.
 */
package app.ui;

public final class ReservedHolder2 {
    public ReservedHolder2() {
    }
}
