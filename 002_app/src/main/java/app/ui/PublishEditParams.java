/*
 * Immutable bundle of a Context, a VideoPublishEditModel and two int dimensions passed as one
 * argument; width and height are stored as given, without checks.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditParams {
    public final Context context;
    public final VideoPublishEditModel model;
    public final int width;
    public final int height;

    public PublishEditParams(Context context, VideoPublishEditModel model, int width, int height) {
        this.context = context;
        this.model = model;
        this.width = width;
        this.height = height;
    }
}
