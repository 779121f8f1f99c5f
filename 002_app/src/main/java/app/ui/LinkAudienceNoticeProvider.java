/*
 * Delegate for the "link_audience_notice" view type, inflating a layout it shares with two other
 * link providers into an AudienceNoticeViewHolder.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class LinkAudienceNoticeProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.gyc;
    }

    @Override
    public final String getViewTypeName() {
        return "link_audience_notice";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new AudienceNoticeViewHolder(view);
    }
}
