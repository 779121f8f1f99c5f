/*
 * Fluent builder that holds a file resource type and a maximum edge size for image resizing. build
 * and buildSelf both return this same instance, which then hands the settings to whoever reads the
 * getters.
 */
package app.ui;

public final class ImageResizeBuilder implements Builder<ImageResizeBuilder> {
    /**
     * Stays null until set through the fluent method or the setter.
     */
    public FileResourceType fileResourceType;
    /**
     * Defaults to 1920; the fluent method and the setter both write this same field.
     */
    public int targetMaxEdgeSize = 1920;

    @Override
    public Builder build() {
        buildSelf();
        return this;
    }

    public final FileResourceType getFileResourceType$tools_ai_uikit_df_release() {
        return this.fileResourceType;
    }

    public final int getTargetMaxEdgeSize$tools_ai_uikit_df_release() {
        return this.targetMaxEdgeSize;
    }

    public final ImageResizeBuilder fileResourceType(FileResourceType fileResourceType) {
        this.fileResourceType = fileResourceType;
        return this;
    }

    public final void setFileResourceType$tools_ai_uikit_df_release(FileResourceType fileResourceType) {
        this.fileResourceType = fileResourceType;
    }

    public final void setTargetMaxEdgeSize$tools_ai_uikit_df_release(int i) {
        this.targetMaxEdgeSize = i;
    }

    public final ImageResizeBuilder targetMaxEdgeSize(int i) {
        this.targetMaxEdgeSize = i;
        return this;
    }

    /**
     * build calls this before returning; here it does nothing beyond returning this.
     */
    public ImageResizeBuilder buildSelf() {
        return this;
    }
}
