/*
 * Runnable that pushes the items of a captured feed list to FeedPusher with source type PROFILE,
 * and does nothing when the list is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public final class FeedItemsPusher implements Runnable {

     public FeedItemsPusher(FeedItemList feedList) {
         this.feedList = feedList;
     }
     public final FeedItemList feedList;

      @Override
       public final void run() {
        FeedItemList list = feedList;
        if (list != null)
        FeedPusher.push(list.getItems(), FeedSourceType.PROFILE, null);
       }
}
