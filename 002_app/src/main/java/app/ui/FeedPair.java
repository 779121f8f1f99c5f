package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * A list of awemes together with a list of feed items.
 */
public final class FeedPair {
    public final List<Aweme> awemeList;
    public final List<ListItem> itemList;

    /**
     * The casts only change the element type. The given lists are kept, not copied.
     */
    public FeedPair(List<? extends Aweme> awemeList, List<? extends ListItem> itemList) {
        this.awemeList = (List<Aweme>) awemeList;
        this.itemList = (List<ListItem>) itemList;
    }
}
