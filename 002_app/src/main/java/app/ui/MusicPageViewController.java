/*
 * Page contract that toggles the visibility of the empty, error, header, loading and notice parts
 * and turns swipe on or off.
 */
package app.ui;

public interface MusicPageViewController extends PageAbility {
    @Override
    String getEnterMethod();

    void setEmptyVisible(boolean z);

    void setErrorVisible(boolean z);

    void setHeaderVisible(boolean z);

    void setLoadingVisible(boolean z);

    void setNoticeVisible(boolean z);

    void setSwipeEnabled(boolean z);
}
