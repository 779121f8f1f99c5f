/*
 * Contract for a bulletin list screen's state. It is read for paging and loading and updated
 * through setters for refreshing, empty and status code.
 */
package app.ui;

public interface BulletinViewState {
    BulletinChannelType getPageInfo();

    boolean isLoading();

    MutableStateHolder getFooterState();

    Object getLatestItem();

    boolean hasMore();

    void setRefreshing(Boolean bool);

    void setStatusCode(int i);

    ProfileInfoState getErrorState();

    void setEmpty(boolean z);
}
