package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

/**
 * Delegate pairing a fixed layout with a ClearableViewHolder, with no view type name of its own.
 */
public final class TipProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.h08;
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new ClearableViewHolder(view);
    }
}
