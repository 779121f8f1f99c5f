/*
 * Immutable bundle of what one effect download needs: the effect, a position, a tag, a path, extra
 * Bundle data and a force-refresh flag.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadRequest {
    public final boolean forceRefresh;
    public final Effect effect;
    public final String path;
    public final int position;
    public final Bundle extras;
    public final String tag;

    /**
     * The arguments come in the order effect, position, tag, path, extras, forceRefresh, which
     * differs from the field order.
     */
    public EffectDownloadRequest(Effect effect2, int i, String str, String str2, Bundle bundle, boolean z) {
        this.effect = effect2;
        this.position = i;
        this.tag = str;
        this.path = str2;
        this.extras = bundle;
        this.forceRefresh = z;
    }
}
