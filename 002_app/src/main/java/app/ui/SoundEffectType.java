/*
 * Singleton tab key built with the fixed key string SoundEffect.
 */
package app.ui;

public final class SoundEffectType extends TabKey2 {
    public static final SoundEffectType INSTANCE = new SoundEffectType();

    public SoundEffectType() {
        super("SoundEffect");
    }
}
