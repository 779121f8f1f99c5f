/*
 * Immutable, serializable snapshot of three music detail flags, built by its companion factory.
 */
package app.ui;

import java.io.Serializable;

public final class MusicDetailState2 implements Serializable {
    public static final MusicDetailStateFactory Companion = new MusicDetailStateFactory();
    /**
     * Shared value with every flag off, returned when the detail has no music.
     */
    public static final MusicDetailState2 NONE = new MusicDetailState2(false, 0, false);
    public final boolean isPgc;
    public final int originSoundExp;
    /**
     * True when the recommend card type turns normal UI elements off. See MusicDetailStateFactory.
     */
    public final boolean disableCollect;

    public final boolean isPgc() {
        return this.isPgc;
    }

    public MusicDetailState2(boolean z, int i, boolean z2) {
        this.isPgc = z;
        this.originSoundExp = i;
        this.disableCollect = z2;
    }
}
