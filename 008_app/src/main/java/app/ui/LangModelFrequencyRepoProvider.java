/*
 * Supplies the Keva repository named "lang_model_download_frequency", fetching it by name through
 * Keva.getRepo on each invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class LangModelFrequencyRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("lang_model_download_frequency");
    }

    public LangModelFrequencyRepoProvider() {
        super(0);
    }
}
