/*
 * Supplies the child view with id R.id.bhe under the holder's featureEnabledCache, looking it up
 * again on each invoke.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class HeaderViewLookupB extends Lambda implements Function0<View> {
    public final ArchiveBannerViewHolder holder;

    public HeaderViewLookupB(ArchiveBannerViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public View invoke() {
        // findViewById yields null if the child is absent, so the result may be null.
        return this.holder.featureEnabledCache.findViewById(R.id.bhe);
    }
}
