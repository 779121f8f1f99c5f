/*
 * Holder for the end-of-list row; it keeps no fields beyond the base holder.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class CoHostHistoryNoMoreViewHolder extends BaseViewHolder6<EndItem2> {

    public CoHostHistoryNoMoreViewHolder(View view) {
        super(view);
    }

    /**
     * Ignores payloads, position and item, so rebinding leaves the row as inflated.
     */
    @Override
    public void bindData(List payloads, int position, Object item) {
    }

    @Override
    public String getName() {
        return "CoHostHistoryNoMoreViewHolder";
    }
}
