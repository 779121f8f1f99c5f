/*
 * Holds one mutable listener that MusicDetailContinuation reads; DEFAULT comes from
 * MusicHolderInit.
 */
package app.ui;

public final class MusicHolder {
    public static final MusicHolder DEFAULT = MusicHolderInit.INSTANCE;
    public MusicSelectListener listener;
}
