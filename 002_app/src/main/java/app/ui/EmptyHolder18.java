/*
 * Final class with no fields or behaviour beyond a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolder18 {

    public EmptyHolder18() {
    }
}
