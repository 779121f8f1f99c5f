/*
 * Mutable builder for two draft-button flags, set through plain setters or through chaining
 * methods that return the same instance; build does no validation and returns the builder itself.
 */
package app.ui;

public final class DraftButtonConfigBuilder implements Builder<DraftButtonConfigBuilder> {
    /**
     * Starts true, while showDraftButton starts false; only the setter or the chaining method
     * changes either one.
     */
    public boolean draftButtonEnabled = true;
    public boolean showDraftButton;

    public final boolean getDraftButtonEnabled() {
        return this.draftButtonEnabled;
    }

    public final boolean getShowDraftButton() {
        return this.showDraftButton;
    }

    public final void setDraftButtonEnabled(boolean z) {
        this.draftButtonEnabled = z;
    }

    public final void setShowDraftButton(boolean z) {
        this.showDraftButton = z;
    }

    public final DraftButtonConfigBuilder draftButtonEnabled(boolean z) {
        this.draftButtonEnabled = z;
        return this;
    }

    public final DraftButtonConfigBuilder showDraftButton(boolean z) {
        this.showDraftButton = z;
        return this;
    }

    @Override
    public Builder build() {
        buildConfig();
        return this;
    }

    public DraftButtonConfigBuilder buildConfig() {
        return this;
    }
}
