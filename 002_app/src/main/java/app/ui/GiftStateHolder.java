/*
 * Mutable flag holder whose enabled field starts true and can be changed.
 */
package app.ui;

public final class GiftStateHolder {
    public static final int NONE = 0;
    public boolean enabled = true;
}
