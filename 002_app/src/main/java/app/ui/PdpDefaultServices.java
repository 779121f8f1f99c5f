/*
 * Single shared instance of a holder with no other members, reached via INSTANCE.
 */
package app.ui;

public final class PdpDefaultServices {

    public static final PdpDefaultServices INSTANCE = new PdpDefaultServices();
}
