/*
 * Ability for the landscape feed's load-more footer. It enables it, sets its visibility, shows or
 * hides loading, shows an error and reports whether loading is in progress.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

public interface LandscapeLoadMoreAbility extends Ability2 {
    void hideLoadMoreLoading();

    boolean isLoadingMore();

    void setLoadMoreEnabled(boolean z);

    void setLoadMoreVisible(boolean z);

    void showLoadMoreError(Exception exc);

    void showLoadMoreLoading();
}
