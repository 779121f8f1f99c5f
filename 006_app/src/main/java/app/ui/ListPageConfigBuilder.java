/*
 * Mutable configuration for a list page: titles, empty-state texts, a grid span count and three
 * display flags, each with a getter and setter. build returns this same instance rather than a
 * copy, so setter calls made afterwards still change the built object. The view holder provider
 * accessors hold nothing: the getter returns null and the setter ignores its argument.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ListPageConfigBuilder implements Builder<ListPageConfigBuilder> {
    /**
     * The header title and description default to null, unlike the other texts, which default to
     * empty strings, so readers of those two getters can receive null.
     */
    public String headerTitle = null;
    public String topTitle = "";
    public String headerDescription = null;
    public String emptyTitle = "";
    public String emptyDesc = "";
    /**
     * Defaults to three columns. The setter accepts any int without checks, including zero or a
     * negative value.
     */
    public int spanCount = 3;
    /**
     * Load-more and both item display flags are on unless turned off.
     */
    public boolean enableLoadMore = true;
    public boolean showItemAvatar = true;
    public boolean showItemImageIcon = true;

    public ListPageConfigBuilder(){}

    @NonNull
    @Override
    public ListPageConfigBuilder build() {
        return this;
    }

    @Nullable
    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(@Nullable String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Nullable
    public String getHeaderDescription() {
        return headerDescription;
    }

    public void setHeaderDescription(@Nullable String headerDescription) {
        this.headerDescription = headerDescription;
    }

    @NonNull
    public String getEmptyTitle() {
        return emptyTitle;
    }

    public void setEmptyTitle(@NonNull String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    @NonNull
    public String getEmptyDesc() {
        return emptyDesc;
    }

    public void setEmptyDesc(@NonNull String emptyDesc) {
        this.emptyDesc = emptyDesc;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public boolean getEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public boolean getShowItemAvatar() {
        return showItemAvatar;
    }

    public void setShowItemAvatar(boolean showItemAvatar) {
        this.showItemAvatar = showItemAvatar;
    }

    public boolean getShowItemImageIcon() {
        return showItemImageIcon;
    }

    public void setShowItemImageIcon(boolean showItemImageIcon) {
        this.showItemImageIcon = showItemImageIcon;
    }

    @Nullable
    public ViewHolderProvider getViewHolderProvider() {
        // Always null, whatever was passed to the setter.
        return null;
    }

    public void setViewHolderProvider(@Nullable ViewHolderProvider viewHolderProvider) {
    }

    /**
     * Carries no null annotation and defaults to an empty string; the setter also accepts null.
     */
    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
