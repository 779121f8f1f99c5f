/*
 * Holds a single setting, whether a tool starts visible, which defaults to true. buildConfig and
 * build check nothing and return the same instance.
 */
package app.ui;

public final class VisibilityConfig implements Builder<VisibilityConfig> {
    public boolean initialVisible = true;

    public VisibilityConfig buildConfig() {
        return this;
    }

    @Override
    public Builder build() {
        this.buildConfig();
        return this;
    }

    public final boolean getInitialVisible() {
        return this.initialVisible;
    }

    public final void setInitialVisible(boolean value) {
        this.initialVisible = value;
    }
}
