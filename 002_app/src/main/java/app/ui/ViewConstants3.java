/*
 * Component holding one integer constant, zero, named DEFAULT_ID.
 */
package app.ui;

public final class ViewConstants3 implements ApiComponent {
    public static final int DEFAULT_ID = 0;
}
