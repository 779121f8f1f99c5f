/*
 * Delegate for the "link_guide" view type, inflating the shared link layout into a
 * LinkMicGuideViewHolder.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class LinkGuideProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.gyc;
    }

    @Override
    public final String getViewTypeName() {
        return "link_guide";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new LinkMicGuideViewHolder(view);
    }
}
