/*
 * Fieldless ResultState4 subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class EmptyResult4 extends ResultState4 {
    public static final EmptyResult4 INSTANCE = new EmptyResult4();
}
