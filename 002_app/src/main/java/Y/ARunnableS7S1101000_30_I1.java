/*
 * Runs one of two deferred tasks, chosen by kind, each using a target, a count and a string. Kind
 * 0 brings a sticker detail list in line with a draft count. It stores the count on the
 * presenter's StickerPropAwemeList, then updates or removes the first FeedItemMarker2 in the
 * adapter. If no marker is found and the count is positive with a non-empty url, it inserts a new
 * one at the top. Kind 1 passes the count and string to the anti-crawler node along with the top
 * activity, or clears the node's inProgress flag when there is no top activity.
 */
package Y;

import android.app.Activity;

import X.ActivityProvider;
import X.AntiCrawlerNode;
import X.AwemeDataSourceRegistry;
import X.ExceptionFilter;
import X.FeedItemMarker2;
import X.ListAdapterHolder;
import X.StickerDetailAwemeListAdapter;
import X.TraceLogger;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.prop.fragment.StickerDetailAwemeListFramgent;
import com.ss.android.ugc.aweme.prop.model.StickerPropAwemeList;

import java.util.ArrayList;

public class ARunnableS7S1101000_30_I1 implements Runnable {
    public final int kind;
    public Object target;
    /**
     * For kind 0 this is the draft count; for kind 1 it is passed unchanged to handleAntiCrawler.
     */
    public int count;
    public String text;

    public ARunnableS7S1101000_30_I1(Object obj, int count, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.count = count;
        this.text = str;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StickerDetailAwemeListFramgent fragment = (StickerDetailAwemeListFramgent) this.target;
                int count = this.count;
                String url = this.text;
                fragment.getClass();
                TraceLogger.begin("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
                // A detached fragment is left untouched. This early return ends the trace itself
                // because it skips the end call at the bottom of the branch.
                if (fragment.isDetached()) {
                    TraceLogger.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
                    return;
                }
                try {
                    AwemeDataSourceRegistry registry = fragment.presenter.featureEnabledCache;
                    // The count is stored only when the data is a StickerPropAwemeList; other data
                    // types are left as they are.
                    if (registry != null && ((ListAdapterHolder) registry).getData() instanceof StickerPropAwemeList) {
                        ((StickerPropAwemeList) fragment.presenter.featureEnabledCache.getData()).draftCount = count;
                    }
                    StickerDetailAwemeListAdapter adapter = fragment.listAdapter;
                    if (adapter != null) {
                        if (adapter.mmItems != null) {
                            int i = 0;
                            while (true) {
                                if (i >= fragment.listAdapter.mmItems.size()) {
                                    break;
                                }
                                // Only the first FeedItemMarker2 found is handled, and the scan
                                // stops there.
                                if (ListProtector.get(fragment.listAdapter.mmItems, i) instanceof FeedItemMarker2) {
                                    if (i >= 0) {
                                        // Update the existing draft entry, or drop it when no drafts are left
                                        if (count > 0) {
                                            ((FeedItemMarker2) fragment.listAdapter.mmItems.get(i)).shouldUpdate = true;
                                            ((FeedItemMarker2) fragment.listAdapter.mmItems.get(i)).setCount(count);
                                            fragment.listAdapter.notifyItemChanged(i);
                                        } else {
                                            // Example: with items [marker, A, B] and count 0,
                                            // index 0 is removed and onItemRemoved(0) is called,
                                            // leaving [A, B]. With count 3, the marker gets count
                                            // 3 and shouldUpdate, and only item 0 is rebound.
                                            fragment.listAdapter.mmItems.remove(i);
                                            fragment.onItemRemoved(i);
                                        }
                                        // Returning here skips the insert step below, so an
                                        // existing marker is not joined by a second one.
                                        TraceLogger.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
                                        return;
                                    } else {
                                        break;
                                    }
                                }
                                i++;
                            }
                        }
                    }
                    // Reached when the scan found no marker. The new marker goes at index 0, with
                    // the url as the only entry in its list.
                    if (count > 0) {
                        if (url != null) {
                            if (!url.isEmpty()) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(url);
                                fragment.listAdapter.mmItems.add(0, new FeedItemMarker2(list, "effect_detail", count));
                                // The whole list is rebound after the insert, not just the new
                                // item.
                                fragment.listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failed draft refresh is ignored
                }
                TraceLogger.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
                return;
            }
            case 1: {
                TraceLogger.begin("AntiCrawlerNode@c051.doAntiCrawler$1$1");
                try {
                    AntiCrawlerNode node = (AntiCrawlerNode) this.target;
                    int i = this.count;
                    String str = this.text;
                    Activity activity = ActivityProvider.getTopActivity();
                    // Without a top activity nothing is handled, and the node's inProgress flag is
                    // reset to false rather than left set.
                    if (activity != null) {
                        node.handleAntiCrawler(i, activity, str);
                    } else {
                        node.inProgress.set(false);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("AntiCrawlerNode@c051.doAntiCrawler$1$1");
                return;
            }
        }
    }
}
