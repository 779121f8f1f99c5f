/*
 * Creates the MusicHolder instance that MusicHolder.DEFAULT refers to, once when the class loads.
 */
package app.ui;

public final class MusicHolderInit {
    public static final MusicHolder INSTANCE;

    static {
        INSTANCE = new MusicHolder();
    }
}
