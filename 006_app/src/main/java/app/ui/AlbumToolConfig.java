/*
 * Holds the settings for an album tool: an icon resource, an icon tint attribute, whether the tool
 * starts visible, an optional starting media item, and a nested ImageResizeBuilder that owns the
 * file resource type and target max edge size. The constructor installs a built
 * ImageResizeBuilder, so the file-type and edge-size accessors can forward to it without a null
 * check. That holds unless setCreationAlbumConfig is later given null. The album method swaps that
 * nested builder for a fresh one shaped by a caller block.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumToolConfig implements Builder<AlbumToolConfig> {
    public int iconRes = 2130772246;
    public int iconTintAttrRes = 2131100652;
    public boolean initialVisible = true;
    public MediaModel initialMedia;
    public ImageResizeBuilder creationAlbumConfig;

    /**
     * Starts from a new default builder, not the current one, so earlier settings on
     * creationAlbumConfig are dropped. The block runs before buildConfig, so buildConfig sees the
     * block's values.
     */
    public final AlbumToolConfig album(Function1<? super ImageResizeBuilder, Unit> block) {
        ImageResizeBuilder builder = new ImageResizeBuilder();
        block.invoke(builder);
        builder.buildConfig();
        // Assigned only after buildConfig returns, so if the block or buildConfig throws, the
        // previous nested config stays in place.
        this.creationAlbumConfig = builder;
        return this;
    }

    public AlbumToolConfig buildConfig() {
        return this;
    }

    @Override
    public Builder build() {
        this.buildConfig();
        return this;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(int value) {
        this.iconRes = value;
    }

    public final int getIconTintAttrRes() {
        return this.iconTintAttrRes;
    }

    public final void setIconTintAttrRes(int value) {
        this.iconTintAttrRes = value;
    }

    public final boolean getInitialVisible() {
        return this.initialVisible;
    }

    public final void setInitialVisible(boolean value) {
        this.initialVisible = value;
    }

    public final MediaModel getInitialMedia() {
        return this.initialMedia;
    }

    public final void setInitialMedia(MediaModel value) {
        this.initialMedia = value;
    }

    public final ImageResizeBuilder getCreationAlbumConfig() {
        return this.creationAlbumConfig;
    }

    public final void setCreationAlbumConfig(ImageResizeBuilder value) {
        this.creationAlbumConfig = value;
    }

    /**
     * Forwards to the nested builder and throws NullPointerException if creationAlbumConfig was
     * set to null.
     */
    public final FileResourceType getFileResourceType() {
        return this.creationAlbumConfig.getFileResourceType$tools_ai_uikit_df_release();
    }

    public final void setFileResourceType(FileResourceType value) {
        this.creationAlbumConfig.setFileResourceType$tools_ai_uikit_df_release(value);
    }

    public final int getTargetMaxEdgeSize() {
        return this.creationAlbumConfig.getTargetMaxEdgeSize$tools_ai_uikit_df_release();
    }

    public final void setTargetMaxEdgeSize(int value) {
        this.creationAlbumConfig.setTargetMaxEdgeSize$tools_ai_uikit_df_release(value);
    }

    public AlbumToolConfig() {
        super();
        ImageResizeBuilder builder = new ImageResizeBuilder();
        builder.buildConfig();
        this.creationAlbumConfig = builder;
    }
}
