/*
 * Chooses the text source for an edit model: image albums get ImageAlbumTextSource, text videos
 * get VideoTextSource, and anything else gets DefaultTextSource. Each call builds a new source
 * bound to the given model.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * [原理] 工厂模式：根据模式选择不同的SourceProvider
 */
public final class TextSourceFactory {
    public static final TextSourceFactory INSTANCE = new TextSourceFactory();

    @NonNull
    public static InspirationLabelProvider create(VideoPublishEditModel model) {
        // The album check comes first, so a model that reports both album and text video gets the
        // album source.
        if (EditModelUtils.isImageAlbum(model)) {
            return new ImageAlbumTextSource(model);
        } else if (EditModelUtils.isTextVideo(model)) {
            return new VideoTextSource(model);
        } else {
            return new DefaultTextSource(model);
        }
    }
}
