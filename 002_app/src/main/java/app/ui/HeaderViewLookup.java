/*
 * Supplies the child view with id R.id.bhf under the holder's featureEnabledCache, looking it up
 * again on each invoke.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class HeaderViewLookup extends Lambda implements Function0<View> {
    public final ArchiveBannerViewHolder holder;

    public HeaderViewLookup(ArchiveBannerViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public View invoke() {
        // findViewById returns null when no such child exists, so callers must handle a null view.
        return this.holder.featureEnabledCache.findViewById(R.id.bhf);
    }
}
