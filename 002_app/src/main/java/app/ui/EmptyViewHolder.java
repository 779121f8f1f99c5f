/*
 * A view holder that adds no behaviour to SearchCsiBannerViewHolder and holds a placeholder view.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder extends SearchCsiBannerViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
