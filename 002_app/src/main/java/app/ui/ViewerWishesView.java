/*
 * View contract for the viewer wishes screen. It covers switching between loading, content and
 * failure states, binding and refreshing list data, showing a countdown and exposing its lifecycle
 * owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface ViewerWishesView {
    LifecycleOwner getLifecycleOwner();

    void bindData(ViewerWishesInfo viewerWishesInfo, ViewerWishesItem viewerWishesItem);

    void clearList();

    void hideLoading();

    void hideProgress();

    boolean isLoading();

    void refreshList();

    void setCountdown(long j);

    void setEnabled(boolean z);

    void showContent();

    void showEmpty();

    void showError();

    void showNoNetwork();

    void showProgress();

    void showRetry();
}
