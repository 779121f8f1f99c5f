/*
 * Builds one "video_receive" event map for each non-ad Aweme in a list and hands the batch to
 * FeedVideoReceiveTask, launched on the IO dispatcher in AppCoroutineScope. A first loop drops
 * ads, and a second maps each remaining item to string fields, so building happens on the caller's
 * thread and only logging runs in the task.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FeedVideoReceiveReporter {
    /**
     * The list must be non-null and hold only Aweme; feedPageType is copied into every event as a
     * string.
     */
    public static void reportFeedVideosReceive(int feedPageType, List list) {
        ArrayList awemes = new ArrayList();
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (!((Aweme) next).isAd()) {
                awemes.add(next);
            }
        }
        ArrayList events = new ArrayList(CollectionUtils.sizeOrDefault(awemes, 10));
        Iterator awemeIterator = awemes.iterator();
        while (awemeIterator.hasNext()) {
            Aweme aweme = (Aweme) awemeIterator.next();
            HashMap event = new HashMap();
            String aid = aweme.getAid();
            String imprType = "";
            // A null aid becomes an empty string, so aweme_id is never null.
            if (aid == null) {
                aid = "";
            }
            event.put("aweme_id", aid);
            event.put("aweme_type", String.valueOf(aweme.getAwemeType()));
            // A distributeType of 1 gives "short", 2 gives "long_direct" and 3 gives
            // "long_with_short"; any other value, such as 0, leaves impr_type empty.
            int distributeType = aweme.getDistributeType();
            if (distributeType != 1) {
                if (distributeType != 2) {
                    if (distributeType == 3) {
                        imprType = "long_with_short";
                    }
                } else {
                    imprType = "long_direct";
                }
            } else {
                imprType = "short";
            }
            event.put("impr_type", imprType);
            event.put("feed_page_type", String.valueOf(feedPageType));
            events.add(event);
        }
        // An empty list or a list of only ads still launches a task, with an empty event list.
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, Dispatchers2.IO, null, new FeedVideoReceiveTask(events, null), 2);
    }
}
