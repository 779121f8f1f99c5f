/*
 * A mutable holder for an empty-state icon and a loading text that are set through setters. Both
 * build and buildConfig return the same instance unchanged.
 */
package app.ui;

public final class EmptyStateConfig implements Builder<EmptyStateConfig> {
    public int emptyIcon;
    public String loadingText;

    @Override
    public Builder build() {
        // buildConfig only returns this, so build returns the object with whatever values the
        // setters left.
        buildConfig();
        return this;
    }

    public final int getEmptyIcon() {
        return emptyIcon;
    }

    public final String getLoadingText() {
        return loadingText;
    }

    public final void setEmptyIcon(int icon) {
        this.emptyIcon = icon;
    }

    public final void setLoadingText(String text) {
        this.loadingText = text;
    }

    public EmptyStateConfig buildConfig() {
        return this;
    }
}
