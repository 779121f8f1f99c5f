/*
 * Delegate pairing a fixed layout with a PublicAreaCardViewHolder, with no view type name of its
 * own.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class PublicAreaCardProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.gya;
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new PublicAreaCardViewHolder(view);
    }
}
