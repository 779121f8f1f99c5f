/*
 * Empty final class; only a public no-argument constructor is declared.
 */
package app.ui;

public final class EmptyMarker9 {

    public EmptyMarker9() {
    }
}
