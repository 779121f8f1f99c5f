/*
 * A Function0 that builds a string key for a cell and post pair: the post id and the cell's hash
 * code joined by a slash. For example, aid 123 and hash 456 give 123/456. The constructor sets
 * both fields once.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public final class VideoCellKey implements Function0 {
    public final Aweme aweme;
    public final VideoViewCell cell;

    public VideoCellKey(VideoViewCell videoViewCell, Aweme aweme) {
        this.cell = videoViewCell;
        this.aweme = aweme;
    }

    @Override
    public final Object invoke() {
        VideoViewCell videoViewCell = this.cell;
        Aweme aweme = this.aweme;
        GradientDrawable gradientDrawable = VideoViewCell.bottomShadowDrawable;
        // getClass() on a null cell throws NullPointerException before any text is built.
        videoViewCell.getClass();
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(aweme.getAid());
        builder.append("/");
        builder.append(videoViewCell.hashCode());
        return StringBuilderUtils.release(builder);
    }
}
