/*
 * Bundles an item's context, feed item and display flags for its interaction area. buildLayoutInfo
 * passes it to the calculator for base height and maximum lines, and reads hasPlayListPrefix for
 * the placeholder description line. The constructor builds needsWrap around a TitleOverflowCheck
 * bound to this object, so that check reads this object's context and aweme.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedInteractionAreaInfo {
    public final Context context;
    public final Aweme aweme;
    public final boolean showingMusicTitle;
    public final boolean showingBottomBar;
    public final boolean hasPlayListPrefix;
    public final LazyValue needsWrap;

    public FeedInteractionAreaInfo(
            Context ctx,
            Aweme feedItem,
            boolean showMusic,
            boolean showBars,
            boolean hasPlaylist
    ) {
        this.context = ctx;
        this.aweme = feedItem;
        this.showingMusicTitle = showMusic;
        this.showingBottomBar = showBars;
        this.hasPlayListPrefix = hasPlaylist;
        this.needsWrap = LazyFactory.create(new TitleOverflowCheck(this));
    }

    /**
     * needsWrap is left out of the text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FeedInteractionAreaInfo(context=");
        sb.append(this.context);
        sb.append(", aweme=");
        sb.append(this.aweme);
        sb.append(", showingMusicTitle=");
        sb.append(this.showingMusicTitle);
        sb.append(", showingBottomBar=");
        sb.append(this.showingBottomBar);
        sb.append(", hasPlayListPrefix=");
        sb.append(this.hasPlayListPrefix);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
