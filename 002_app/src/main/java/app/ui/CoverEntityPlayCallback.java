/*
 * Applies a cover picked in a sheet to a cover entity through the shared play-entity helpers. Each
 * change sits between startEditing and finishEditing in mode 2, for the given co-host session and
 * play element.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.CoverConfig;
import com.bytedance.android.live.effect.playentity.CoverEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class CoverEntityPlayCallback implements CoverSheetContract {
    public final CoverEntity coverEntity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;

    public CoverEntityPlayCallback(CoverEntity coverEntity, CoHostSession coHostSession, PlayElement playElement) {
        this.coverEntity = coverEntity;
        this.coHostSession = coHostSession;
        this.playElement = playElement;
    }

    @Override
    public final void onCoverChanged(String coverUrl, String coverUri) {
        // A null or empty URL skips the config update, but editing is still finished below, so the
        // sheet can close without changing the cover.
        if (!(coverUrl == null || coverUrl.length() == 0)) {
            CoverEntity coverEntity = this.coverEntity;
            CoverConfig coverConfig = new CoverConfig();
            coverConfig.coverUrl = coverUrl;
            // A null URI becomes an empty string; only the URL decides whether the config is
            // applied.
            if (coverUri == null) {
                coverUri = "";
            }
            coverConfig.coverUri = coverUri;
            PlayEntityUtilKt.applyConfig(coverEntity, coverConfig, this.coHostSession, this.playElement, true);
        }
        // This runs on every cover change, whether or not a config was applied, and matches the
        // mode 2 used in onShow.
        PlayEntityUtilKt.finishEditing(this.coverEntity, 2, this.coHostSession, this.playElement);
    }

    @Override
    public final void onShow() {
        PlayEntityUtilKt.startEditing(this.coverEntity, 2, this.coHostSession, this.playElement, true);
    }
}
