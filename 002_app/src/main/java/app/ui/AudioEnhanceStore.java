/*
 * Exposes one shared Keva repository named audio_enhance_repo, opened when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * 音频增强存储
 */
public final class AudioEnhanceStore {

    public static final Keva repo = Keva.getRepo("audio_enhance_repo");

}
