/*
 * Function0 that calls Keva.getRepo for the ttlive_preview_repo repository on each invoke; no repo
 * is held here.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PreviewKevaRepoProvider extends Lambda implements Function0<Keva> {

    public PreviewKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        return Keva.getRepo("ttlive_preview_repo");
    }
}
