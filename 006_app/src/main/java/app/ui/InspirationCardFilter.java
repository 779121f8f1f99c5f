/*
 * Filters inspiration cards in a feed response. filterCardItems picks items of aweme type 104
 * whose card insert info has card type 176. preloadVideos preloads those cards that carry a video.
 * filterPublished edits the feed's item list in place, removing cards whose prompt id appears in
 * PromptCache and cards that end up with no video.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardMaterial;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InspirationCardFilter extends BaseResponseFilter {
    public InspirationCardFilter() {
        super("inspiration_card_response");
    }

    /**
     * Returns a new list of the matching items in feed order, or EmptyItemList when the feed has
     * no item list; the result is never the feed's own list.
     */
    @NotNull
    public static List<Aweme> filterCardItems(FeedItemList feedItemList) {
        List<Aweme> items = feedItemList.getItems();
        if (items != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : items) {
                Aweme aweme = (Aweme) obj;
                if (aweme.getAwemeType() == 104) {
                    CardInsertInfo cardInsertInfo = aweme.getCardInsertInfo();
                    if (cardInsertInfo != null && cardInsertInfo.getCardType() == 176) {
                        arrayList.add(obj);
                    }
                }
            }
            return (List<Aweme>)arrayList;
        }
        return EmptyItemList.INSTANCE;
    }

    public final void preloadVideos(RequestParams2 requestParams2, FeedItemList feedItemList) {
        List<Aweme> filterCardItems = filterCardItems(feedItemList);
        ArrayList arrayList = new ArrayList();
        // Only cards with a non-null video are preloaded, each called with the fixed value 819200.
        for (Object obj : filterCardItems) {
            if (((Aweme) obj).getVideo() != null) {
                arrayList.add(obj);
            }
        }
        for (Aweme aweme : (ArrayList<Aweme>) arrayList) {
            AudioPreloader.preload(819200, aweme);
        }
    }

    public final void filterPublished(RequestParams2 requestParams2, FeedItemList feedItemList) {
        List<Aweme> filterCardItems = filterCardItems(feedItemList);
        if (!filterCardItems.isEmpty()) {
            // Defaults to empty, so with the setting off no card is removed by prompt id and every
            // card goes on to the video check.
            List<Aweme> list = EmptyItemList.INSTANCE ;
            if (SettingsManager2.getInstance().getBoolean(31744, "ctx2video_filter_published_card", true, true)) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : filterCardItems) {
                    Aweme aweme = (Aweme) obj;
                    CardInsertInfo cardInsertInfo = aweme.getCardInsertInfo();
                    InspirationCardMaterial parse = CardMaterialParser.parse(cardInsertInfo != null ? cardInsertInfo.getCardInsertStatus() : null);
                    String promptId = parse != null ? parse.promptId : null;
                    // A card is marked only when its status parses, has a non-empty prompt id, and
                    // that id is in PromptCache; cards whose status does not parse are kept at
                    // this stage.
                    if (promptId != null && promptId.length() != 0 && PromptCache.getAllPromptIds().contains(promptId)) {
                        arrayList.add(obj);
                    }
                }
                list = (List<Aweme>)arrayList;
            }
            if (!list.isEmpty()) {
                List<Aweme> items = feedItemList.getItems();
                if (ListUtils4.isNotEmpty(items) && items != null) {
                    // removeAll deletes matching items from the feed's live list, so the caller's
                    // FeedItemList itself shrinks.
                    items.removeAll(list);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            // Only cards that survived the prompt check are considered for video repair.
            Iterable<Aweme> minus = ListUtils3.minus((Iterable<? extends Aweme>)filterCardItems, (Iterable<? extends Aweme>)ListUtils3.toSet(list));
            Iterator<Aweme> it = minus.iterator();
            while (it.hasNext()) {
                Aweme aweme = it.next();
                CardInsertInfo cardInsertInfo2 = aweme.getCardInsertInfo();
                InspirationCardMaterial parse = CardMaterialParser.parse(cardInsertInfo2 != null ? cardInsertInfo2.getCardInsertStatus() : null);
                // Cards that already hold a video are left alone. Others get a video built from
                // the preview clip, falling back to the full clip; for example, a card with only a
                // full clip uses that clip.
                if (aweme.getVideo() == null) {
                    Video builtVideo = null;
                    if (parse != null) {
                        InspirationCardMaterial.VideoClips video = parse.video;
                        InspirationCardMaterial.Clip clip = null;
                        if (video != null) {
                            clip = video.preview;
                            if (clip == null) {
                                clip = video.full;
                            }
                        }
                        builtVideo = parse.buildVideo(clip, aweme);
                    }
                    if (builtVideo != null) {
                        aweme.setVideo(builtVideo);
                    } else {
                        // Collected when the status does not parse or buildVideo returns null,
                        // since such a card would still have no video.
                        arrayList2.add(aweme);
                    }
                }
            }
            if (!arrayList2.isEmpty()) {
                List<Aweme> items2 = feedItemList.getItems();
                if (ListUtils4.isNotEmpty(items2) && items2 != null) {
                    items2.removeAll(arrayList2);
                }
            }
        }
    }
}
