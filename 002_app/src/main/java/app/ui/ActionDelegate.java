/*
 * Delegate for the "action" item type that always inflates one fixed layout and wraps each
 * inflated view in an ActionHolder5.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class ActionDelegate extends ExtendedDelegateBase {

    @Override public final int getLayoutId() {
        return R.layout.huh;
    }

    @Override public final String getTypeName() {
        return "action";
    }

    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new ActionHolder5(view);
    }
}
