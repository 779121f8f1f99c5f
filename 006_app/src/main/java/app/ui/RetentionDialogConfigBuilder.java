/*
 * Mutable builder for the retention dialog options: whether to show it, a title, and dialog text
 * given either directly or through a provider function. Each field has a getter, a setter and a
 * chaining method that returns the same instance. build does no validation and returns the
 * builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RetentionDialogConfigBuilder implements Builder<RetentionDialogConfigBuilder> {
    public RetentionDialogTextConfig retentionDialogTextConfig;
    /**
     * Kept apart from retentionDialogTextConfig; setting one does not clear the other, so both can
     * be non-null at once.
     */
    public Function0<RetentionDialogTextConfig> retentionDialogTextConfigProvider;
    /**
     * Defaults to true; only the setter or the chaining method changes it.
     */
    public boolean shouldShowRetentionDialog = true;
    /**
     * Null until titleContent or setTitleContent stores a value; the CharSequence is stored as
     * passed.
     */
    public CharSequence titleContent;

    public final RetentionDialogTextConfig getRetentionDialogTextConfig() {
        return this.retentionDialogTextConfig;
    }

    public final Function0<RetentionDialogTextConfig> getRetentionDialogTextConfigProvider() {
        return this.retentionDialogTextConfigProvider;
    }

    public final boolean getShouldShowRetentionDialog() {
        return this.shouldShowRetentionDialog;
    }

    public final void setRetentionDialogTextConfig(RetentionDialogTextConfig retentionDialogTextConfig) {
        this.retentionDialogTextConfig = retentionDialogTextConfig;
    }

    public final void setRetentionDialogTextConfigProvider(Function0<RetentionDialogTextConfig> function0) {
        this.retentionDialogTextConfigProvider = function0;
    }

    public final void setShouldShowRetentionDialog(boolean z) {
        this.shouldShowRetentionDialog = z;
    }

    public final void setTitleContent(CharSequence charSequence) {
        this.titleContent = charSequence;
    }

    public final RetentionDialogConfigBuilder shouldShowRetentionDialog(boolean z) {
        this.shouldShowRetentionDialog = z;
        return this;
    }

    public final CharSequence getTitleContent() {
        return this.titleContent;
    }

    public final RetentionDialogConfigBuilder titleContent(CharSequence charSequence) {
        this.titleContent = charSequence;
        return this;
    }

    public final RetentionDialogConfigBuilder retentionDialogTextConfig(RetentionDialogTextConfig retentionDialogTextConfig) {
        this.retentionDialogTextConfig = retentionDialogTextConfig;
        return this;
    }

    public final RetentionDialogConfigBuilder retentionDialogTextConfigProvider(Function0<RetentionDialogTextConfig> function0) {
        this.retentionDialogTextConfigProvider = function0;
        return this;
    }

    @Override
    public Builder build() {
        buildConfig();
        return this;
    }

    /**
     * Returns this without checks; build delegates here.
     */
    public RetentionDialogConfigBuilder buildConfig() {
        return this;
    }
}
