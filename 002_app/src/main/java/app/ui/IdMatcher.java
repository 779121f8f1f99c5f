/*
 * Matches a view whose id equals one fixed resource id, read once at construction.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class IdMatcher implements ViewMatcher {

    public final int viewId;

    public IdMatcher() {
        this.viewId = R.id.l06;
    }

    @Override
    public boolean matches(View view) {
        return (view.getId() == viewId);
    }
}
