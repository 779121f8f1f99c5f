/*
 * Singleton BaseScene2 built with the key "Music_MemeSound" and null as its second argument.
 */
package app.ui;

public final class MusicMemeSoundType extends BaseScene2 {
    public static final MusicMemeSoundType INSTANCE = new MusicMemeSoundType();

    public MusicMemeSoundType() {
        super("Music_MemeSound", null);
    }
}
